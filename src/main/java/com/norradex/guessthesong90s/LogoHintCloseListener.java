/*
 * Close-icon handler for the hint dialog: it plays the click sound when the activity's sound pool
 * is ready, then dismisses the dialog without touching hintStage or coins.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

class LogoHintCloseListener implements View.OnClickListener {
    final LogoHintClickListener owner;
    private final Dialog dialog;

	LogoHintCloseListener(LogoHintClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.soundReady) owner.activity.soundPool.play(owner.activity.clickSoundId, owner.activity.volume, owner.activity.volume, 1, 0, 1f);
		dialog.dismiss();
	}
 }
