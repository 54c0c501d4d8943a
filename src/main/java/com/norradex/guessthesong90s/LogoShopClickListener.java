/*
 * Opens the coin shop with the ordinary shop title, playing the click first once the sounds are
 * ready.
 */
package com.norradex.guessthesong90s;

import android.view.View;

/**
 * Shop button: opens the coin shop.
 */
class LogoShopClickListener implements View.OnClickListener {
	final LogoActivity activity;

	LogoShopClickListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.soundReady) activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
		activity.showShop(activity.getString(R.string.msg_shop));
	}
}
