package com.norradex.guessthesong90s;

import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Puts the server's date text after the title of the daily best-player screen.
 */
class BestPlayerResponseHandler extends AsyncHttpResponseHandler {
	private final TextView titleView;

	/**
	 * The title view is read once, here; the handler keeps that view from then on.
	 */
	BestPlayerResponseHandler(ScoreDailyActivity activity) {
		this(activity.titleView);
	}

	BestPlayerResponseHandler(TextView titleView) {
		this.titleView = titleView;
	}

	@Override
	public void onSuccess(String response) {
		// setText replaces the whole title, so repeated responses never stack dates.
		titleView.setText(titleView.getContext().getString(R.string.msg_best_players) + " " + response);
	}
}
