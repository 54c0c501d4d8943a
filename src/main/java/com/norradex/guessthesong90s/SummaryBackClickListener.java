package com.norradex.guessthesong90s;

import android.view.View;

/**
 * OK button of the summary: closes it and returns to the menu.
 */
class SummaryBackClickListener implements View.OnClickListener {
	final SummaryActivity activity;

	SummaryBackClickListener(SummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing removes the summary, so the screen below it shows again.
		activity.finish();
	}
}
