package com.norradex.guessthesong90s;

import android.view.MotionEvent;
import android.view.View;

/**
 * Plays the click sound on press only while the activity's soundReady is set.
 */
class CoffeeBreakTouchListener implements View.OnTouchListener{
	final CoffeeBreakActivity activity;
	
	CoffeeBreakTouchListener(CoffeeBreakActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN) && (activity.soundReady == true)) {
			activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);						 
        }
		
		// Returning false leaves the event unconsumed so normal click handling still runs.
		return false;
	}
}
