// Stand-in for the ads SDK's ad listener: a(errorCode) on a failed load, d() when an ad is loaded.
package com.google.android.gms.ads;

public abstract class a_2 {

	public void a(int errorCode) {
	}

	public void d() {
	}
}
