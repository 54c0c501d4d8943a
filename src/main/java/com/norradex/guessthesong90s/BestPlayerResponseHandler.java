package com.norradex.guessthesong90s;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Puts the server's date text after the title of the daily best-player screen.
 */
class BestPlayerResponseHandler extends AsyncHttpResponseHandler {
	final ScoreDailyActivity activity;

	BestPlayerResponseHandler(ScoreDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.titleView.setText(activity.getString(R.string.msg_best_players) + " " + response);
	}
}
