/*
 * Closes the dialog it was built with when its view is tapped, first playing the click sound if
 * sound is enabled.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

class LogoDismissDialogClickListener implements View.OnClickListener{
	final LogoActivity activity;
	private final Dialog dialog;
	
	LogoDismissDialogClickListener(LogoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (activity.soundEnabled) {
			activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);				
	    }
		
		// Only the dialog passed to the constructor is dismissed, whichever view was tapped.
		dialog.dismiss();
	}
}
