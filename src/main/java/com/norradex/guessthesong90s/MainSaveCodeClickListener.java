package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

/**
 * Resume button: opens the game at the saved level.
 */
class MainSaveCodeClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainSaveCodeClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// No level is passed along; the game screen reads the saved level from preferences.
		owner.startActivity(new Intent(owner, LogoActivity.class));
	}
}
