/*
 * Plays the click sound when a finger first touches the view and sound is enabled.
 */
package com.norradex.guessthesong90s;

import android.view.MotionEvent;
import android.view.View;

class LogoTouchSoundListener implements View.OnTouchListener{
	final LogoActivity activity;
	
	LogoTouchSoundListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN) && (activity.soundEnabled)) {
			activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);						 
        }
		
		// Returning false leaves the touch unconsumed, so the view still runs its own click
		// handling.
		return false;
	}
}
