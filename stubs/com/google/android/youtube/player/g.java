// Stand-in for the YouTube player API's player: it plays nothing; it keeps the cued video id and the
// full-screen control flags, and shows the id on its view.
package com.google.android.youtube.player;

public class g {
	private final YouTubePlayerView view;
	private int flags;

	g(YouTubePlayerView view) {
		this.view = view;
	}

	/** Cues the video. */
	public void a(String videoId) {
		view.setText(videoId);
	}

	/** Sets the full-screen listener: the stand-in never goes full screen, so it is never called. */
	public void a(h listener) {
	}

	public int a() {
		return flags;
	}

	public void a(int flags) {
		this.flags = flags;
	}

	/** Adds full-screen control flags. */
	public void b(int flags) {
		this.flags |= flags;
	}
}
