/*
 * Reacts when the logo screen's animation finishes: plays the animation sound if sound is enabled,
 * then calls interstitialAd.b() when isItTimeForInterstitial accepts the current gameTime and
 * interstitialAd.a() returns true.
 */
package com.norradex.guessthesong90s;

import android.view.animation.Animation;

class LogoAnimationListener implements Animation.AnimationListener{
	final LogoActivity activity;
	
	LogoAnimationListener(LogoActivity activity){
		this.activity = activity;
	}
	
	@Override 
	public void onAnimationStart(Animation animation) {
		
	}
    @Override 
    public void onAnimationEnd(Animation animation) {
    	// play animation sound
        if (activity.soundEnabled) {
        	activity.soundPool.play(activity.animationSoundId, activity.volume, activity.volume, 1, 0, 1f);
        }
        
        // The time check comes first, so a() is only called once it passes.
        if (activity.isItTimeForInterstitial(activity.gameTime) && activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		}
    }

    @Override 
    public void onAnimationRepeat(Animation animation) {
    	
    }
}
