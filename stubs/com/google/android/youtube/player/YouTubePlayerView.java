// Stand-in for the YouTube player API's view, which cannot be had here: a text view that shows the cued
// video id instead of playing it.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This is a TextView, unlike the YouTube player API's view, which is a ViewGroup.
 */
public class YouTubePlayerView extends TextView implements j {

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void a(String developerKey, h listener) {
		listener.a(this, new g(this), false);
	}
}
