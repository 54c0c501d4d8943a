package com.norradex.guessthesong90s;

/**
 * Fetches a best-player list in the background for the weekly screen.
 */
class WeeklyScoreTask extends ScoreLoadTask {

	WeeklyScoreTask(ScoreWeeklyActivity activity) {
		// Only the parser differs; fetching and the null handling are inherited unchanged.
		super(activity::parseScores);
	}
}
