package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

/**
 * Plays the app as a user would, from MainActivity on.
 */
class GamePlay {

	/** A score server stand-in on this machine for each test, with the app pointed at it. */
	static class ScoreServerRule extends ExternalResource {
		private ScoreServer server;

		@Override
		protected void before() throws Exception {
			server = new ScoreServer();
			// Points the app at this server before any activity of the test starts.
			System.setProperty("guessthesong90s.server", server.baseUrl());
		}

		@Override
		protected void after() {
			// JUnit runs this after every test, failed ones included, so no server is left
			// running.
			server.stop();
		}
	}

	static MainActivity startMenu() {
		return menu().get();
	}

	static ActivityController<MainActivity> menu() {
		// sound off: Robolectric's media player has no media to play the break and summary music
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("enableSound", false).commit();
		// setup runs create, start, resume and visible, so the menu is fully shown.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Starts the activity that the given one opened last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// The started intent is taken off the shadow's list, so each one can be read only once; if
		// nothing was started the line below throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The activity is built from that very intent, so its extras reach it.
		return (T) Robolectric.buildActivity(expected, intent).setup().get();
	}

	static NewProfileActivity newProfileFromMenu(MainActivity main) {
		main.findViewById(R.id.bt_new).performClick();
		return next(main, NewProfileActivity.class);
	}

	/** Fills in the profile form and saves it. */
	static void fillProfile(NewProfileActivity form, String name, int province) {
		((TextView) form.findViewById(R.id.et_name)).setText(name);
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(province);
		// Lets the spinner's selection callback run before the save button reads the form.
		idle();
		form.findViewById(R.id.bt_addprofile).performClick();
	}

	/** A new player from the menu, in the game at level 1. */
	static LogoActivity newPlayer(String name, int province) {
		MainActivity main = startMenu();
		NewProfileActivity form = newProfileFromMenu(main);
		fillProfile(form, name, province);
		return next(form, LogoActivity.class);
	}

	/** Taps the first visible choice of each answer letter, in order. */
	static void spell(LogoActivity game, String[] letters) {
		for (String letter : letters) {
			// There are 18 choice buttons; only the first visible match is tapped, so repeated
			// letters use up choices in order.
			for (int x = 0; x < 18; x++) {
				View choice = game.choiceButtons[x];
				if (choice.getVisibility() == View.VISIBLE && ((TextView) choice).getText().toString().equals(letter)) {
					choice.performClick();
					break;
				}
			}
		}
	}

	static void solve(LogoActivity game) {
		// Only the first slotCount entries of answers make up the answer.
		spell(game, java.util.Arrays.copyOf(game.answers, game.slotCount));
		assertEquals(View.VISIBLE, game.findViewById(R.id.ll_solved).getVisibility());
	}

	/** Solves the level and goes on with the next button. */
	static LogoActivity solveAndNext(LogoActivity game) {
		solve(game);
		game.restartButton.performClick();
		return next(game, LogoActivity.class);
	}

	static Dialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static void idle() {
		// Runs the tasks queued on the main looper, such as the results of background tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms make the ten seconds; the sleep gives background work time between
		// idles.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		// Fails the test when the condition still does not hold after the last round.
		assertTrue(condition.getAsBoolean());
	}
}
