package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

/**
 * Song list button: opens the list of solved songs.
 */
class MainYoutubeListClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainYoutubeListClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The main screen stays on the back stack, so back returns to it.
		owner.startActivity(new Intent(owner, YoutubeListActivity.class));
	}
}
