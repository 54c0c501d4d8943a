/*
 * Robolectric tests of the profile form: a valid entry is stored with a 32-character token and 400
 * starting coins, and bad entries are refused with a toast.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProfileTest {

	@Test
	public void aNamedProfileWithAProvinceIsSavedAndTheGameStarts() {
		NewProfileActivity form = GamePlay.newProfileFromMenu(GamePlay.startMenu());
		GamePlay.fillProfile(form, "Bob's (band)", 3);
		String[] profile = form.helper.getProfile("en");
		assertEquals(form.token, profile[0]);
		assertEquals(32, form.token.length());
		// Apostrophes and brackets are stripped from the name before it is saved, and the province
		// is stored as text.
		assertEquals("Bobs band", profile[1]);
		assertEquals("3", profile[2]);
		assertEquals(400, android.preference.PreferenceManager.getDefaultSharedPreferences(form).getInt("AppCoinEN", 0));
		assertEquals(MainActivity.computeAppCode("400"), android.preference.PreferenceManager.getDefaultSharedPreferences(form).getString("AppCodeEN", ""));
		// Saving finishes the form and opens level 1.
		assertTrue(form.isFinishing());
		assertEquals("Level 1", GamePlay.next(form, LogoActivity.class).levelText.getText().toString());
	}

	@Test
	public void shortBlankOrProvincelessEntriesAreRefused() {
		NewProfileActivity form = GamePlay.newProfileFromMenu(GamePlay.startMenu());
		GamePlay.fillProfile(form, "A'b", 3);
		// The field shows the name after stripping; the two letters left are too few, so the entry
		// is refused.
		assertEquals(form.getString(R.string.msg_input_name2), ShadowToast.getTextOfLatestToast());
		assertEquals("Ab", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
		GamePlay.fillProfile(form, "      ", 3);
		assertEquals(form.getString(R.string.msg_input_name), ShadowToast.getTextOfLatestToast());
		GamePlay.fillProfile(form, "Carol", 0);
		assertEquals(form.getString(R.string.msg_country2), ShadowToast.getTextOfLatestToast());
		// None of the three refused entries saved a profile or started the game.
		assertFalse(form.helper.hasProfile("en"));
		assertNull(shadowOf(form).getNextStartedActivity());
	}
}
