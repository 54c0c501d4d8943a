// Stand-in for the analytics tracker: p.a(context) gives the tracker, a(activity) and b(activity) mark an
// activity's start and stop. It records and sends nothing.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public class p {
	private static final p tracker = new p();

	public static p a(Context context) {
		return tracker;
	}

	public void a(Activity activity) {
	}

	public void b(Activity activity) {
	}
}
