package com.norradex.guessthesong90s;

import android.media.SoundPool;

/**
 * Lets the profile form play its click once the sample is loaded, when sound is enabled.
 */
class NewProfileSoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final NewProfileActivity activity;

	NewProfileSoundLoadListener(NewProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// The click stays silent while sound is off, even once the sample has finished loading.
		activity.soundReady = activity.soundEnabled;
	}
}
