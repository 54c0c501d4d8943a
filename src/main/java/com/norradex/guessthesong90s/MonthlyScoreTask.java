package com.norradex.guessthesong90s;

/**
 * Fetches a best-player list in the background for the monthly screen.
 */
class MonthlyScoreTask extends ScoreLoadTask {

	MonthlyScoreTask(ScoreMonthlyActivity activity) {
		// Results go to the monthly screen's parseScores method.
		super(activity::parseScores);
	}
}
