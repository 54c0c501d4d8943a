// Stand-in for the advertising-id source of the ads SDK: this machine has no advertising id, so it gives
// an empty one.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

	public static String a(Context context) {
		return "";
	}
}
