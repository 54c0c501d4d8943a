/*
 * Plays the click sound when enabled, then replaces the logo screen with ScoreDailyActivity: the
 * current activity is finished and the new one starts without animation.
 */
package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

class LogoScoreClickListener implements View.OnClickListener{
	final LogoActivity activity;
	
	LogoScoreClickListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.soundEnabled) {
        	activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
        }
		
		Intent intent = new Intent(activity, ScoreDailyActivity.class);
     	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
     	activity.finish();		
     	// Zero transitions, together with FLAG_ACTIVITY_NO_ANIMATION, suppress the switch
     	// animation.
     	activity.overridePendingTransition(0, 0);
     	activity.startActivity(intent);
	} 
}
