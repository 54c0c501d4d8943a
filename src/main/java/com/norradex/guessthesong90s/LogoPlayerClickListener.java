/*
 * Opens PlayerActivity without a transition when isYoutubeAvailable holds. Otherwise it shows the
 * msg_play_youtube text as a long, centred toast.
 */
package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class LogoPlayerClickListener implements  View.OnClickListener{
	final LogoActivity activity;
	
	LogoPlayerClickListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.isYoutubeAvailable()) {
			Intent intent = new Intent(activity, PlayerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.overridePendingTransition(0, 0);
			// The logo screen is not finished here, so it stays beneath the player on the back
			// stack.
			activity.startActivity(intent);
		} else {
			Toast youtubeErrorToast = Toast.makeText(activity, activity.getString(R.string.msg_play_youtube),
					Toast.LENGTH_LONG);
			youtubeErrorToast.setGravity(Gravity.CENTER, 0, 0);
			youtubeErrorToast.show();
		}
	}
}
