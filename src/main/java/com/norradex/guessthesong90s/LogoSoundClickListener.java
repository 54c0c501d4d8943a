/*
 * Click handler for a logo-screen dialog: it plays the click sound when the sound pool is ready,
 * then dismisses the dialog it was constructed with.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

class LogoSoundClickListener implements View.OnClickListener {
    final LogoActivity activity;
    private final Dialog dialog;
    
	LogoSoundClickListener(LogoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
     
	@Override
	public void onClick(View v) {
		if (activity.soundReady) activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
		dialog.dismiss();
	}
 }
