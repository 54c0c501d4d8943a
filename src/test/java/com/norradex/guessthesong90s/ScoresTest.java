/*
 * Robolectric tests of the score screens. Two players play through the GamePlay helpers so that
 * their scores are posted. The daily list is then checked row by row for rank, name, summed score
 * and province icon. Other tests check which tab button stays clickable and what an offline start
 * shows.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	/**
	 * JUnit builds a new test instance, and so a new rule, for each test method.
	 */
	@Rule
	public GamePlay.ScoreServerRule server = new GamePlay.ScoreServerRule();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void postedScoresComeBackRankedInTheDailyList() throws Exception {
		GamePlay.solve(GamePlay.newPlayer("Alice", 2));
		NewProfileActivity form = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
		GamePlay.fillProfile(form, "Bob", 4);
		// Bob solves two songs and Alice one, so Bob is expected first with 20 against Alice's 10.
		GamePlay.solve(GamePlay.solveAndNext(GamePlay.next(form, LogoActivity.class)));
		GamePlay.waitFor(() -> ScoreLoadTask.fetch("/player_new_daily.php").contains("Alice"));

		ScoreDailyActivity scores = Robolectric.buildActivity(ScoreDailyActivity.class).setup().get();
		ListView list = (ListView) scores.findViewById(R.id.listView1);
		// The list fills asynchronously, so the test polls until both players are in the adapter.
		GamePlay.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View top = list.getAdapter().getView(0, null, list);
		assertEquals("1", text(top, R.id.tv_no));
		assertEquals("Bob", text(top, R.id.tv_name));
		assertEquals("20", text(top, R.id.tv_score));
		// Province 4, sent with Bob, must come back as the province_4 drawable, read through the
		// shadow's source resource id.
		assertEquals(R.drawable.province_4, shadowOf(((ImageView) top.findViewById(R.id.iv_province)).getDrawable()).getCreatedFromResId());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("Alice", text(second, R.id.tv_name));
		assertEquals("10", text(second, R.id.tv_score));
		GamePlay.waitFor(() -> scores.titleView.getText().toString().matches(".* \\d\\d/\\d\\d/\\d{4}"));

		// the tabs reload the list in place; a malformed answer empties it
		scores.weeklyButton.performClick();
		assertEquals(false, scores.weeklyButton.isClickable());
		scores.parseScores("not json");
		assertNull(list.getAdapter());
	}

	@Test
	public void theMonthlyTabTakesTheSelectionBackFromTheDailyTab() {
		ScoreMonthlyActivity scores = Robolectric.buildActivity(ScoreMonthlyActivity.class).setup().get();
		scores.dailyButton.performClick();
		scores.monthlyButton.performClick();
		// After both clicks, only the monthly button is left unclickable, which marks it as the
		// chosen tab.
		assertEquals(true, scores.dailyButton.isClickable());
		assertEquals(false, scores.monthlyButton.isClickable());
	}

	@Test
	public void offlineTheScoresAskToGoOnline() {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the test makes the device look offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		ScoreDailyActivity scores = Robolectric.buildActivity(ScoreDailyActivity.class).setup().get();
		assertEquals(scores.getString(R.string.msg_please_online), ShadowToast.getTextOfLatestToast());
		// Pending tasks run first, so a load queued at setup would already have filled the
		// adapter.
		GamePlay.idle();
		assertNull(((ListView) scores.findViewById(R.id.listView1)).getAdapter());
	}
}
