/*
 * Opens the helper dialog on the logo screen when its button is tapped. It plays the click sound
 * if the sound pool is ready, then builds a cancelable dialog from the helper layout. It styles
 * the three helper buttons and wires each, along with the close icon, to its own listener, passing
 * this object so each listener can reach the activity and the dialog.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

class LogoHelperClickListener implements View.OnClickListener {
    final LogoActivity activity;
    
	LogoHelperClickListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// soundReady is set only by the sound-pool load listener and only while sound is enabled,
		// so this also keeps the tap silent when sound is off.
		if (activity.soundReady) activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
		final Dialog dialog = new Dialog(activity, R.style.styleDialog);
		dialog.setContentView(R.layout.dialog_helper);
		dialog.setCancelable(true);
		ImageView ivclose = (ImageView) dialog.findViewById(R.id.iv_close);
		Button gethelper1Button = (Button) dialog.findViewById(R.id.bt_gethelper1);
		Button gethelper2Button = (Button) dialog.findViewById(R.id.bt_gethelper2);
		Button gethelper3Button = (Button) dialog.findViewById(R.id.bt_gethelper3);
		gethelper1Button.setShadowLayer(activity.shadowRadius, 0, 0, Color.BLACK);
		gethelper2Button.setShadowLayer(activity.shadowRadius, 0, 0, Color.BLACK);
		gethelper3Button.setShadowLayer(activity.shadowRadius, 0, 0, Color.BLACK);
		// Platform click sounds are turned off on every control here, so the only sound heard is
		// the sound pool's click.
		gethelper1Button.setSoundEffectsEnabled(false);
		gethelper2Button.setSoundEffectsEnabled(false);
		gethelper3Button.setSoundEffectsEnabled(false);
		ivclose.setSoundEffectsEnabled(false);
		
		// Once the song is passed, only the pass button is turned off; the first and third stay
		// usable.
		if (activity.passed) gethelper2Button.setEnabled(false);
		
		gethelper1Button.setOnClickListener(new HintRevealListener(this, dialog));
		
		gethelper2Button.setOnClickListener(new PassSongListener(this, gethelper2Button, dialog));
		
		gethelper3Button.setOnClickListener(new RevealAllListener(this, gethelper3Button, dialog));
		
		ivclose.setOnClickListener(new DismissSoundListener(this, dialog));
		// A back-key press or outside touch cancels through this listener rather than through the
		// close icon's handler.
		dialog.setOnCancelListener(new NoOpCancelListener(this));
		dialog.show();

	}
}
