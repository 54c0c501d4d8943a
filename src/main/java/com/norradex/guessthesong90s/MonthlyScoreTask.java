package com.norradex.guessthesong90s;

import android.os.AsyncTask;

/**
 * Fetches a best-player list in the background for the monthly screen and hands the answer to its
 * parseScores; a failed request leaves the list as it is.
 */
class MonthlyScoreTask extends AsyncTask<String, Void, String> {
	final ScoreMonthlyActivity activity;

	MonthlyScoreTask(ScoreMonthlyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... urls) {
		return ScoreLoadTask.fetch(urls[0]);
	}

	@Override
	protected void onPostExecute(String response) {
		if (response != null) activity.parseScores(response);
	}
}
