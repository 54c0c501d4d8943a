package com.norradex.guessthesong90s;

import android.media.SoundPool;

/**
 * Marks the click sound as loaded, so the score screen's buttons may play it.
 */
class ScoreDailySoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final ScoreDailyActivity activity;

	ScoreDailySoundLoadListener(ScoreDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// The load status goes unchecked, so a failed load also sets the flag.
		activity.isLoaded = true;
	}
}
