// Stand-in for the YouTube player API's callbacks: a player handed over, and full-screen changes.
package com.google.android.youtube.player;

public interface h {
	void a(j provider, g player, boolean wasRestored);

	void a(boolean fullscreen);
}
