// Stand-in for the ad banner view of the ads SDK, which cannot be had here: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is a plain View, unlike the ads SDK's AdView, which is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads an ad for the request: the stand-in has none to show. */
	public void a(d_2 request) {
	}

	/** Destroy. */
	public void a() {
	}

	/** Pause. */
	public void b() {
	}

	/** Resume. */
	public void c() {
	}
}
