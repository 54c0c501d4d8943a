/*
 * Follows the same flow as the other pack buttons, but starts the second coin pack purchase
 * through onBuy_SKU2_CoinsClicked.
 */
package com.norradex.guessthesong90s;

import android.view.View;

class LogoBuySku2ClickListener implements View.OnClickListener{
	final LogoActivity activity;
	
	LogoBuySku2ClickListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.soundEnabled) {
			activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
	    }
		    
		if (!activity.purchasing) {
		    // Raised before the purchase starts, so a quick second tap cannot start another one.
		    activity.purchasing = true;
		    activity.onBuy_SKU2_CoinsClicked(v);
		}
	}
}
