/*
 * Solves two songs for a new player, then opens the solved-song list from the main menu and the
 * player screen from the list's second row. It checks the row titles, the numbering and the cued
 * video.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
	@Rule
	public GamePlay.ScoreServerRule server = new GamePlay.ScoreServerRule();

	@Test
	public void solvedSongsAreListedAndPlayInThePlayer() {
		LogoActivity first = GamePlay.newPlayer("Alice", 2);
		LogoActivity second = GamePlay.solveAndNext(first);
		GamePlay.solve(second);

		MainActivity main = GamePlay.startMenu();
		main.findViewById(R.id.bt_youtube_list).performClick();
		YoutubeListActivity list = GamePlay.next(main, YoutubeListActivity.class);
		ListView rows = list.getListView();
		assertEquals(2, rows.getAdapter().getCount());
		// Each row's title is the song title followed by the artist in brackets.
		assertEquals(first.songTitle + " (" + first.artist + ")",
				((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_title)).getText().toString());
		// Row numbers start at 1, so position 1 shows 2.
		assertEquals("2", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_no)).getText().toString());

		rows.performItemClick(null, 1, 1);
		PlayerActivity player = GamePlay.next(list, PlayerActivity.class);
		assertEquals(second.songTitle, ((TextView) player.findViewById(R.id.tv_song_title)).getText().toString());
		assertEquals(second.artist, ((TextView) player.findViewById(R.id.tv_artist)).getText().toString());
		// The YouTubePlayerView stub shows the cued video id as its text, and that text is what
		// this compares.
		assertEquals(second.videoId, ((TextView) player.findViewById(R.id.player)).getText().toString());
		player.findViewById(R.id.bt_back).performClick();
		assertEquals(true, player.isFinishing());
	}
}
