package com.norradex.guessthesong90s;

import android.app.Activity;

import com.google.android.youtube.player.j;

/**
 * Base of the screens that host a YouTube player: each names the view that provides its player.
 */
public abstract class BaseYouTubeActivity extends Activity {

	/**
	 * Every concrete screen must implement this; the base class keeps no player of its own.
	 */
	protected abstract j getPlayerProvider();
}
