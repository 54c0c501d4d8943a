package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

/**
 * Share button: opens the share chooser with the app's link text.
 */
class ShareClickListener implements View.OnClickListener {
	final MainActivity owner;

	ShareClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// Plain text lets any app that takes text appear in the chooser.
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, owner.getString(R.string.msg_share_text));
		// The chooser, titled by msg_share, asks for the target app on every share.
		owner.startActivity(Intent.createChooser(i, owner.getString(R.string.msg_share)));
	}
}
