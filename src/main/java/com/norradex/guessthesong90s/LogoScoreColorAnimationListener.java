package com.norradex.guessthesong90s;

import android.graphics.Color;
import android.view.animation.Animation;

/**
 * Whitens the first matchedLetters letter views once the score animation ends.
 */
class LogoScoreColorAnimationListener implements Animation.AnimationListener{
	final LogoActivity activity;
	
	LogoScoreColorAnimationListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// set color of letter view
        if (activity.matchedLetters >= 1) activity.letterView1.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 2) activity.letterView2.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 3) activity.letterView3.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 4) activity.letterView4.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 5) activity.letterView5.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 6) activity.letterView6.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 7) activity.letterView7.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 8) activity.letterView8.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 9) activity.letterView9.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 10) activity.letterView10.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 11) activity.letterView11.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 12) activity.letterView12.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 13) activity.letterView13.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 14) activity.letterView14.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 15) activity.letterView15.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 16) activity.letterView16.setTextColor(Color.WHITE);
        if (activity.matchedLetters >= 17) activity.letterView17.setTextColor(Color.WHITE);
        // Values above 18 act like 18, since only eighteen views exist.
        if (activity.matchedLetters >= 18) activity.letterView18.setTextColor(Color.WHITE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	
}
