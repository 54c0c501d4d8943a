/*
 * Moves on from the logo screen: it disables the restart button and plays the click sound, then
 * opens CoffeeBreakActivity when gameTime is a multiple of 30 from 30 to 390, and otherwise
 * relaunches the logo screen with its own intent.
 */
package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

class LogoRestartClickListener implements View.OnClickListener {
	final LogoActivity activity;
	
	LogoRestartClickListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		// Disabled first, so further taps cannot start a second launch.
		activity.restartButton.setEnabled(false);
		
		// activate click sound
        if (activity.soundEnabled) {
        	activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
        }
		
        // Thirteen values are checked. For example, 150 leads to the coffee break, while 45 or 420
        // restarts the logo screen.
        if((activity.gameTime == 30)||(activity.gameTime == 60)||(activity.gameTime == 90)||
		   (activity.gameTime == 120)||(activity.gameTime == 150)||(activity.gameTime == 180)||
		   (activity.gameTime == 210)||(activity.gameTime == 240)||(activity.gameTime == 270)||
		   (activity.gameTime == 300)||(activity.gameTime == 330)||(activity.gameTime == 360)||
		   (activity.gameTime == 390)){
        	Intent intent = new Intent(activity, CoffeeBreakActivity.class);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		
        	activity.finish();
        	activity.overridePendingTransition(0, 0);
    		activity.startActivity(intent);
        	
        }else{
        	Intent intent = activity.getIntent();
        	intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        	
        	activity.finish();
        	activity.overridePendingTransition(0, 0);
        	activity.startActivity(intent);
        }
        
	}
}
