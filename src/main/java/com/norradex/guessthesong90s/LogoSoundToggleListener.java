package com.norradex.guessthesong90s;

import android.view.View;

/**
 * Sound button of the game screen: turns sound on or off, saves the choice and swaps the image.
 */
class LogoSoundToggleListener implements View.OnClickListener {
	final LogoActivity activity;

	LogoSoundToggleListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.soundEnabled = !activity.soundEnabled;
		// Turning sound on marks it ready at once, without waiting for a load callback.
		activity.soundReady = activity.soundEnabled;
		activity.prefs.edit().putBoolean("enableSound", activity.soundEnabled).commit();
		v.setBackgroundResource(activity.soundEnabled ? R.drawable.bt_main_sound1 : R.drawable.bt_main_sound2);
		// Only turning sound on is heard; turning it off stays silent.
		if (activity.soundReady) activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
	}
}
