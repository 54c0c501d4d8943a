package com.norradex.guessthesong90s;

/**
 * One solved song of the run: its level number, title, artist and video id.
 */
class ScoreSummary {
	/**
	 * Fields are final, so a summary never changes once built; its video id is what the song list
	 * stores for the player.
	 */
	private final int level;
	private final String title;
	private final String artist;
	private final String videoId;

	ScoreSummary(int level, String title, String artist, String videoId) {
		this.level = level;
		this.title = title;
		this.artist = artist;
		this.videoId = videoId;
	}

	public int getLevel() {
		return level;
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public String getVideoId() {
		return videoId;
	}
}
