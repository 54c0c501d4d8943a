/*
 * Plays the click sound when enabled, then starts the third coin pack purchase unless purchasing
 * is already set.
 */
package com.norradex.guessthesong90s;

import android.view.View;

class LogoBuySku3ClickListener implements View.OnClickListener{
	final LogoActivity activity;
	
	LogoBuySku3ClickListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.soundEnabled) {
			activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
	    }
		    
		if (!activity.purchasing) {
		    // LogoInventoryListener clears this flag again when the query fails or there is no
		    // billing helper.
		    activity.purchasing = true;
		    activity.onBuy_SKU3_CoinsClicked(v);
		}
	}
}
