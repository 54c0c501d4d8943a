/*
 * Opens the store's details page for the package id held in the app_id_update string, through an
 * ACTION_VIEW intent started from the given activity.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button: opens the app's store page.
 */
class RateClickListener implements View.OnClickListener {
	final Activity activity;

	RateClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(R.string.app_id_update)));
		activity.startActivity(intent);
	}
}
