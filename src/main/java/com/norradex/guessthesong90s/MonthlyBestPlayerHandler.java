package com.norradex.guessthesong90s;

/**
 * Puts the server's month text after the title of the monthly best-player screen.
 */
class MonthlyBestPlayerHandler extends BestPlayerResponseHandler {

	MonthlyBestPlayerHandler(ScoreMonthlyActivity activity) {
		// Same title update as the daily screen, applied to the monthly title view.
		super(activity.titleView);
	}
}
