package com.norradex.guessthesong90s;

/**
 * One solved song of the run: its level number, title, artist and video id.
 */
class ScoreSummary {
	private final int timestamp;
	private final String subtitle;
	private final String footer;
	private final String videoId;

	ScoreSummary(int timestamp, String subtitle, String footer, String videoId) {
		this.timestamp = timestamp;
		this.subtitle = subtitle;
		this.footer = footer;
		this.videoId = videoId;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getFooter() {
		return footer;
	}

	public String getVideoId() {
		return videoId;
	}
}
