/*
 * Robolectric tests of the main menu. They cover its buttons, the confirm step before a new game
 * replaces a run, the reset of coins whose stored code does not match, and the update dialog that
 * keeps showing until it is confirmed. Each test runs against the local score server set up by the
 * rule.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Rule
	public GamePlay.ScoreServerRule server = new GamePlay.ScoreServerRule();

	@Test
	public void menuButtonsDoTheirJobs() {
		ActivityController<MainActivity> menu = GamePlay.menu();
		MainActivity main = menu.get();
		// With no song solved yet, the song-list button is hidden.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.bt_youtube_list).getVisibility());

		main.findViewById(R.id.bt_score).performClick();
		GamePlay.next(main, ScoreDailyActivity.class);

		main.findViewById(R.id.bt_sound).performClick();
		assertTrue(main.prefs.getBoolean("enableSound", false));
		main.findViewById(R.id.bt_sound).performClick();
		assertFalse(main.prefs.getBoolean("enableSound", true));

		main.findViewById(R.id.bt_share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.msg_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

		main.findViewById(R.id.bt_about).performClick();
		// The about list's items open, in order, the store page, the more-apps link and a separate
		// about dialog; cancelling the list goes to a DialogCancelListener.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("market://details?id=com.norradex.guessthesong90s", shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.bt_about).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(main.getString(R.string.link_more_apps), shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.bt_about).performClick();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(list).getOnCancelListener() instanceof DialogCancelListener);
		shadowOf(list).clickOnItem(2);
		assertNotSame(list, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(main.getString(R.string.msg_about_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// New game without a profile asks for one; solving a level shows Resume and the song list.
		NewProfileActivity form = GamePlay.newProfileFromMenu(main);
		GamePlay.fillProfile(form, "Alice", 1);
		GamePlay.solve(GamePlay.next(form, LogoActivity.class));
		// The menu is paused and resumed so that it reflects the solved level; the song-list
		// button is then visible, and Resume opens level 2.
		menu.pause().resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.bt_youtube_list).getVisibility());
		main.findViewById(R.id.bt_youtube_list).performClick();
		GamePlay.next(main, YoutubeListActivity.class);
		main.findViewById(R.id.bt_resume).performClick();
		assertEquals("Level 2", GamePlay.next(main, LogoActivity.class).levelText.getText().toString());

		// With a run in progress, New game asks first: Cancel keeps the run, OK resets it.
		main.findViewById(R.id.bt_new).performClick();
		// A run is in progress, so New game shows a confirm dialog first; Cancel closes it and
		// keeps run number 1.
		Dialog confirm = GamePlay.latestDialog();
		confirm.findViewById(R.id.bt_confirm_cancel).performClick();
		assertFalse(confirm.isShowing());
		assertEquals(1, main.prefs.getInt("RunningNoEN", 0));
		main.findViewById(R.id.bt_new).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_confirm_ok).performClick();
		// OK clears the run: the run number goes to 0, coins go back to 400 with a matching code,
		// no running state stays stored, and level 1 opens.
		assertEquals(0, main.prefs.getInt("RunningNoEN", -1));
		assertEquals(400, main.prefs.getInt("AppCoinEN", 0));
		assertEquals(MainActivity.computeAppCode("400"), main.prefs.getString("AppCodeEN", ""));
		assertFalse(main.helper.hasRunning("en"));
		assertEquals("Level 1", GamePlay.next(main, LogoActivity.class).levelText.getText().toString());

		// Back on the menu finishes it.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void coinsWhoseCodeDoesNotMatchAreResetToZero() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// 5000 coins stored with the code of 500 do not match, so starting the menu sets the coins
		// to 0 with the code of 0 and also clears the run number.
		prefs.edit().putInt("AppCoinEN", 5000).putString("AppCodeEN", MainActivity.computeAppCode("500")).putInt("RunningNoEN", 3).commit();
		GamePlay.startMenu();
		assertEquals(0, prefs.getInt("AppCoinEN", -1));
		assertEquals(MainActivity.computeAppCode("0"), prefs.getString("AppCodeEN", ""));
		assertEquals(0, prefs.getInt("RunningNoEN", -1));

		// With coins and code agreeing, both the coins and the run number survive the start.
		prefs.edit().putInt("AppCoinEN", 500).putString("AppCodeEN", MainActivity.computeAppCode("500")).putInt("RunningNoEN", 3).commit();
		GamePlay.startMenu();
		assertEquals(500, prefs.getInt("AppCoinEN", -1));
		assertEquals(3, prefs.getInt("RunningNoEN", -1));
	}

	@Test
	public void theUpdateDialogShowsUntilItIsConfirmed() {
		MainActivity main = GamePlay.startMenu();
		Dialog update = GamePlay.latestDialog();
		// Tapping the update area of the dialog opens the store page and finishes the menu.
		update.findViewById(R.id.ll_update_version).performClick();
		assertEquals("market://details?id=com.norradex.guessthesong90s", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(main.isFinishing());

		GamePlay.startMenu();
		update = GamePlay.latestDialog();
		update.findViewById(R.id.bt_update_version_ok).performClick();
		assertFalse(update.isShowing());
		// Clearing the shadow's latest dialog means the null below can only come from this third
		// start, which shows no update dialog once OK has been pressed.
		ShadowDialog.reset();
		GamePlay.startMenu();
		assertEquals(null, ShadowDialog.getLatestDialog());
	}
}
