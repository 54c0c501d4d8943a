// Stand-in for the YouTube player API's provider: a(key, listener) initialises a player and hands it on.
package com.google.android.youtube.player;

public interface j {
	void a(String developerKey, h listener);
}
