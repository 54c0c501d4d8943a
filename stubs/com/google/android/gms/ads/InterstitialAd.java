// Stand-in for the ads SDK's full-screen interstitial: every load fails, so it is never ready to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private a_2 listener;

	public InterstitialAd(Context context) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad: there is none to have, so the listener hears of a failed load. */
	public void a(d_2 request) {
		if (listener != null) listener.a(3);
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad. */
	public void b() {
	}
}
