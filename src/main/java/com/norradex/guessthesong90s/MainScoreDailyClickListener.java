/*
 * Opens the daily best-player screen on top of the main screen, which stays in the back stack.
 */
package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

/**
 * Score button: opens the daily best players.
 */
class MainScoreDailyClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainScoreDailyClickListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, ScoreDailyActivity.class));
	}
}
