/*
 * Acts only when the score animation ends, because the start and repeat callbacks do nothing. It
 * reads slotCount and the eighteen slot views, slot0 to slot17, from the logo activity.
 */
package com.norradex.guessthesong90s;

import android.graphics.Color;
import android.view.animation.Animation;

/**
 * Whitens the first slotCount answer slots once the score animation ends.
 */
class LogoScoreColorAnimationListener implements Animation.AnimationListener{
	final LogoActivity activity;
	
	LogoScoreColorAnimationListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The colour changes here rather than at the start, so the letters turn white only after the
	 * animation has played.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// set color of letter view
        if (activity.slotCount >= 1) activity.slot0.setTextColor(Color.WHITE);
        // Each test stands alone rather than being chained, so a count of 5 whitens slot0 to slot4
        // and leaves slot5 onward untouched.
        if (activity.slotCount >= 2) activity.slot1.setTextColor(Color.WHITE);
        if (activity.slotCount >= 3) activity.slot2.setTextColor(Color.WHITE);
        if (activity.slotCount >= 4) activity.slot3.setTextColor(Color.WHITE);
        if (activity.slotCount >= 5) activity.slot4.setTextColor(Color.WHITE);
        if (activity.slotCount >= 6) activity.slot5.setTextColor(Color.WHITE);
        if (activity.slotCount >= 7) activity.slot6.setTextColor(Color.WHITE);
        if (activity.slotCount >= 8) activity.slot7.setTextColor(Color.WHITE);
        if (activity.slotCount >= 9) activity.slot8.setTextColor(Color.WHITE);
        if (activity.slotCount >= 10) activity.slot9.setTextColor(Color.WHITE);
        if (activity.slotCount >= 11) activity.slot10.setTextColor(Color.WHITE);
        if (activity.slotCount >= 12) activity.slot11.setTextColor(Color.WHITE);
        if (activity.slotCount >= 13) activity.slot12.setTextColor(Color.WHITE);
        if (activity.slotCount >= 14) activity.slot13.setTextColor(Color.WHITE);
        if (activity.slotCount >= 15) activity.slot14.setTextColor(Color.WHITE);
        if (activity.slotCount >= 16) activity.slot15.setTextColor(Color.WHITE);
        if (activity.slotCount >= 17) activity.slot16.setTextColor(Color.WHITE);
        // A count above 18 whitens all eighteen slots, and a count of zero or less whitens none.
        if (activity.slotCount >= 18) activity.slot17.setTextColor(Color.WHITE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	
}
