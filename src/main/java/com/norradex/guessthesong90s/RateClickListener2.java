package com.norradex.guessthesong90s;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button: opens the app's store page.
 */
class RateClickListener2 implements View.OnClickListener {
	final SummaryActivity activity;

	RateClickListener2(SummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(R.string.app_id_update)));
		activity.startActivity(intent);
	}
}
