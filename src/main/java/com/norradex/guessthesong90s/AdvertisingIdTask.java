/*
 * Runs the lookup through AdvertisingIdClient.a off the main thread, then hands its string result
 * unchanged to the mediation SDK's interstitial setup together with the activity.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

/**
 * Reads the advertising id in the background, then starts the interstitials with it.
 */
class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
	final Activity activity;

	AdvertisingIdTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return AdvertisingIdClient.a(activity);
	}

	@Override
	protected void onPostExecute(String advertisingId) {
		// onPostExecute runs on the main thread once doInBackground returns, so the SDK call
		// happens there rather than in the background.
		SupersonicFactory.getInstance().initInterstitial(activity, advertisingId);
	}
}
