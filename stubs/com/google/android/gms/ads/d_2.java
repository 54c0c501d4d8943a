// Stand-in for the ads SDK's request builder: a() builds the request, which the stand-in ads ignore.
package com.google.android.gms.ads;

public class d_2 {

	public d_2 a() {
		return this;
	}
}
