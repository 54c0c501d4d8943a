/*
 * Sound-pool load callback for the logo screen: each finished sample sets soundReady to the
 * activity's soundEnabled value, so playback stays off whenever sound is disabled.
 */
package com.norradex.guessthesong90s;

import android.media.SoundPool;

class LogoSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final LogoActivity activity;
    
	LogoSoundLoadListener(LogoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId,
			int status) {
		if (activity.soundEnabled) activity.soundReady = true;
		else activity.soundReady = false;
	}
}
