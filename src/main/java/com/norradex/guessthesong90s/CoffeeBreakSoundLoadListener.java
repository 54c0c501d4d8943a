/*
 * Sound-pool load callback for the coffee-break screen: each finished sample sets the activity's
 * soundReady to its current soundEnabled value, so clicks stay silent when sound is off.
 */
package com.norradex.guessthesong90s;

import android.media.SoundPool;

class CoffeeBreakSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final CoffeeBreakActivity activity;
    
	CoffeeBreakSoundLoadListener(CoffeeBreakActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId,
			int status) {
		if (activity.soundEnabled) activity.soundReady = true;
		else activity.soundReady = false;
	}
}
