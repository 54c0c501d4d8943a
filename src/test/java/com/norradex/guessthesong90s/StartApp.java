package com.norradex.guessthesong90s;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

/**
 * Starts the app under Robolectric, with the score server stand-in on this machine, and prints
 * what the main menu shows. Run by README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ScoreServer server = new ScoreServer();
		System.setProperty("guessthesong90s.server", server.baseUrl());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Score server stand-in at " + server.baseUrl());
		System.out.println("Screen: " + main.getTitle());
		print(main.getWindow().getDecorView(), "");
		// This is null when the menu showed no dialog.
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "");
		}
		server.stop();
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are skipped, along with everything inside them.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		}
		if (view instanceof ViewGroup) {
			// Each level of nesting adds two spaces of indent.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
