package com.norradex.guessthesong90s;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Puts the server's date text after the title of the monthly best-player screen.
 */
class MonthlyBestPlayerHandler extends AsyncHttpResponseHandler {
	final ScoreMonthlyActivity activity;

	MonthlyBestPlayerHandler(ScoreMonthlyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.titleView.setText(activity.getString(R.string.msg_best_players) + " " + response);
	}
}
