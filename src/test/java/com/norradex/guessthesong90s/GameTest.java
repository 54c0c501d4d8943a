/*
 * Robolectric tests that play the level screen through GamePlay and check the coin bookkeeping. A
 * new player starts at 400 coins, a solve adds 10, a hint costs 10 and the three helpers cost 10,
 * 60 and 100. Each test reads the stored preferences to see that the coins, their check code and
 * the running level number are saved together.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Starts the score server before each test and stops it after, so score posts and fetches have
	 * somewhere to go.
	 */
	@Rule
	public GamePlay.ScoreServerRule server = new GamePlay.ScoreServerRule();

	@Test
	public void solvingALevelSavesItRewardsCoinsAndGoesOn() throws Exception {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		assertEquals("Level 1", game.levelText.getText().toString());
		assertEquals("400", game.coinText.getText().toString());
		// Sound starts off because GamePlay.menu disables it, so the first tap turns it on and the
		// second turns it off again.
		game.findViewById(R.id.bt_sound).performClick();
		assertTrue(game.prefs.getBoolean("enableSound", false));
		game.findViewById(R.id.bt_sound).performClick();
		assertFalse(game.prefs.getBoolean("enableSound", true));
		game.findViewById(R.id.bt_share).performClick();
		Intent share = org.robolectric.Shadows.shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("song! " + game.shareLink + " Play it too"));
		GamePlay.solve(game);

		// the solved song plays in the player when a YouTube app is there
		game.findViewById(R.id.bt_play).performClick();
		// Without the video app installed, the play button only shows a toast; once that package
		// is registered with the shadow package manager, it opens PlayerActivity with the level's
		// video id.
		assertEquals(game.getString(R.string.msg_play_youtube), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		PackageInfo youtube = new PackageInfo();
		youtube.packageName = "com.google.android.youtube";
		org.robolectric.Shadows.shadowOf(game.getPackageManager()).installPackage(youtube);
		game.findViewById(R.id.bt_play).performClick();
		PlayerActivity player = GamePlay.next(game, PlayerActivity.class);
		assertEquals(game.videoId, ((TextView) player.findViewById(R.id.player)).getText().toString());

		assertEquals(1, game.prefs.getInt("RunningNoEN", 0));
		// 400 starting coins plus the 10-coin reward make 410; the stored code must match
		// computeAppCode of the new count.
		assertEquals(410, game.prefs.getInt("AppCoinEN", 0));
		assertEquals(MainActivity.computeAppCode("410"), game.prefs.getString("AppCodeEN", ""));
		assertEquals(game.videoId, game.prefs.getString("YouTube", ""));
		assertEquals(game.songTitle, game.prefs.getString("SongTitle", ""));
		// Solving posts the score in the background, so the daily list is polled for up to ten
		// seconds until the name shows up.
		GamePlay.waitFor(() -> ScoreLoadTask.fetch("/player_new_daily.php").contains("Alice"));

		game.restartButton.performClick();
		LogoActivity level2 = GamePlay.next(game, LogoActivity.class);
		assertEquals("Level 2", level2.levelText.getText().toString());
		assertFalse(level2.songTitle.equals(game.songTitle));
	}

	@Test
	public void aWrongFullAnswerIsRedAndASlotGivesItsLetterBack() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		// All letters but the last are spelled, then a visible choice whose text differs from the
		// last letter is tapped, giving a full but wrong answer.
		String last = game.answers[game.slotCount - 1];
		int before = countVisibleChoices(game);
		GamePlay.spell(game, java.util.Arrays.copyOf(game.answers, game.slotCount - 1));
		for (Button choice : game.choiceButtons) {
			if (choice.getVisibility() == View.VISIBLE && !choice.getText().toString().equals(last)) {
				choice.performClick();
				break;
			}
		}
		// Each filled slot hides one choice, so slotCount choices are gone; the wrong answer turns
		// the slot text red and leaves the solved panel hidden.
		assertEquals(before - game.slotCount, countVisibleChoices(game));
		assertEquals(Color.RED, game.slot0.getCurrentTextColor());
		assertEquals(View.GONE, game.findViewById(R.id.ll_solved).getVisibility());

		// Tapping the last slot empties it and shows its letter among the choices again, which
		// also clears the red.
		game.slotButtons[game.slotCount - 1].performClick();
		assertEquals("", game.slots[game.slotCount - 1]);
		assertEquals(before - game.slotCount + 1, countVisibleChoices(game));
		assertEquals(Color.WHITE, game.slot0.getCurrentTextColor());
		GamePlay.spell(game, new String[] { last });
		assertEquals(View.VISIBLE, game.findViewById(R.id.ll_solved).getVisibility());
	}

	private static int countVisibleChoices(LogoActivity game) {
		int n = 0;
		for (Button choice : game.choiceButtons) if (choice.getVisibility() == View.VISIBLE) n++;
		return n;
	}

	@Test
	public void hintsCostTenCoinsEachAndNeedTheCoins() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		game.findViewById(R.id.bt_hint).performClick();
		Dialog hints = GamePlay.latestDialog();
		Button getHint = (Button) hints.findViewById(R.id.bt_gethint);
		getHint.performClick();
		assertEquals(game.hint1Text, ((TextView) hints.findViewById(R.id.tv_hint2)).getText().toString());
		getHint.performClick();
		assertEquals(game.hint2Text, ((TextView) hints.findViewById(R.id.tv_hint4)).getText().toString());
		// Two hints at 10 coins each take the starting 400 down to 380.
		assertEquals(380, game.prefs.getInt("AppCoinEN", 0));
		assertEquals(MainActivity.computeAppCode("380"), game.prefs.getString("AppCodeEN", ""));

		// On a fresh level with only 5 coins, a hint is refused: coins and hintStage stay as they
		// were, and the shop dialog reports too few coins.
		LogoActivity poor = GamePlay.solveAndNext(game);
		poor.appCoin = 5;
		poor.findViewById(R.id.bt_hint).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_gethint).performClick();
		assertEquals(5, poor.appCoin);
		assertEquals(0, poor.hintStage);
		assertEquals(poor.getString(R.string.msg_not_enough_coins),
				((TextView) GamePlay.latestDialog().findViewById(R.id.tv_shop_title)).getText().toString());
	}

	@Test
	public void helpersRevealALetterPassTheSongOrRevealAll() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		game.findViewById(R.id.bt_helper).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_gethelper1).performClick();
		// Revealing a letter costs 10 (400 to 390) and fills exactly one slot with its answer
		// letter.
		assertEquals(390, game.appCoin);
		assertEquals(1, game.revealedCount);
		int filled = 0;
		for (int z = 0; z < game.slotCount; z++) if (game.slots[z].equals(game.answers[z])) filled++;
		assertEquals(1, filled);

		game.findViewById(R.id.bt_helper).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_gethelper2).performClick();
		// Passing the song costs 60 more (390 to 330), shows the passed label and disables the
		// pass helper for this level.
		assertEquals(330, game.appCoin);
		assertEquals(View.VISIBLE, game.passedLabel.getVisibility());
		game.findViewById(R.id.bt_helper).performClick();
		assertFalse(GamePlay.latestDialog().findViewById(R.id.bt_gethelper2).isEnabled());
		// a passed song counts as done, without the reward
		game.passedLabel.performClick();
		assertEquals(View.VISIBLE, game.findViewById(R.id.ll_solved).getVisibility());
		assertEquals(1, game.prefs.getInt("RunningNoEN", 0));
		// The passed level counts as run number 1 but adds no 10-coin reward, so the coins stay at
		// 330.
		assertEquals(330, game.prefs.getInt("AppCoinEN", 0));

		game.restartButton.performClick();
		LogoActivity level2 = GamePlay.next(game, LogoActivity.class);
		level2.findViewById(R.id.bt_helper).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_gethelper3).performClick();
		assertEquals(View.VISIBLE, level2.findViewById(R.id.ll_solved).getVisibility());
		assertEquals(2, level2.prefs.getInt("RunningNoEN", 0));
		// Revealing the whole answer costs 100 (330 to 230), solves level 2 and adds no reward.
		assertEquals(230, level2.prefs.getInt("AppCoinEN", 0));
		assertEquals(MainActivity.computeAppCode("230"), level2.prefs.getString("AppCodeEN", ""));
	}

	@Test
	public void helpersWithTooFewCoinsChangeNothing() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		// 50 coins are under both the 60 of the pass helper and the 100 of the reveal-all helper,
		// so both are refused and nothing changes.
		game.appCoin = 50;
		for (int helperId : new int[] { R.id.bt_gethelper2, R.id.bt_gethelper3 }) {
			game.findViewById(R.id.bt_helper).performClick();
			GamePlay.latestDialog().findViewById(helperId).performClick();
			assertEquals(game.getString(R.string.msg_not_enough_coins),
					((TextView) GamePlay.latestDialog().findViewById(R.id.tv_shop_title)).getText().toString());
		}
		assertEquals(50, game.appCoin);
		assertEquals(0, game.revealedCount);
		assertFalse(game.passed);
	}

	@Test
	public void everyLevelPlayedBreaksForCoffeeAfterSongThirtyAndEndsWithTheSummary() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		// Levels 1 to 29 are solved and left with next, leaving the game on level 30; solving that
		// level leads to the coffee break instead of level 31.
		for (int level = 1; level < 30; level++) game = GamePlay.solveAndNext(game);
		GamePlay.solve(game);
		game.restartButton.performClick();
		CoffeeBreakActivity coffee = GamePlay.next(game, CoffeeBreakActivity.class);
		android.webkit.WebView page = (android.webkit.WebView) coffee.findViewById(R.id.wv_info);
		assertEquals(coffee.getString(R.string.link_coffee_break_url1), org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
		coffee.findViewById(R.id.bt_next).performClick();
		game = GamePlay.next(coffee, LogoActivity.class);
		assertEquals("Level 31", game.levelText.getText().toString());

		// The rest of the run is played up to maxRunning; after the last solve, the next level
		// screen finishes at once and opens the summary.
		for (int level = 31; level < game.maxRunning; level++) game = GamePlay.solveAndNext(game);
		GamePlay.solve(game);
		game.restartButton.performClick();
		LogoActivity end = GamePlay.next(game, LogoActivity.class);
		assertTrue(end.isFinishing());
		SummaryActivity summary = GamePlay.next(end, SummaryActivity.class);
		summary.findViewById(R.id.bt_ok).performClick();
		assertTrue(summary.isFinishing());
	}
}
