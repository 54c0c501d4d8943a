package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

/**
 * Next button of the coffee break: back to the game at the next level, without a transition.
 */
class CoffeeBreakToLogoClickListener implements View.OnClickListener {
	final CoffeeBreakActivity activity;

	CoffeeBreakToLogoClickListener(CoffeeBreakActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LogoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Finished before the game starts, so back from the game skips the coffee break; the flag
		// and the zero transition stop both animations.
		activity.finish();
		activity.overridePendingTransition(0, 0);
		activity.startActivity(intent);
	}
}
