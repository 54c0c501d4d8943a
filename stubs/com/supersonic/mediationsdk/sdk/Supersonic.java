// Stand-in for the Supersonic ad mediation SDK: its start fails, so no interstitial is ever ready.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class Supersonic {
	private InterstitialListener listener;

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	/**
	 * This always reports a failed start, unlike the Supersonic SDK, which can start and call
	 * onInterstitialInitSuccess.
	 */
	public void initInterstitial(Activity activity, String userId) {
		if (listener != null) listener.onInterstitialInitFailed(new SupersonicError());
	}

	public void loadInterstitial() {
	}

	public boolean isInterstitialReady() {
		return false;
	}

	public void showInterstitial() {
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}
}
