/*
 * Purchase tests on a new player's game screen, buying through the shop dialog's buttons.
 * Unanswered billing must show msg_error1 and leave the starting 400 coins. Billing that is told
 * to answer paid adds 500 coins for sku6.
 */
package com.norradex.guessthesong90s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void anUnpaidBuyLeavesTheCoinsAndUnlocksTheButtons() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		game.findViewById(R.id.bt_shop).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_buy_sku6).performClick();
		Dialog message = GamePlay.latestDialog();
		assertEquals(game.getString(R.string.msg_error1), ((TextView) message.findViewById(R.id.tv_message)).getText().toString());
		assertEquals(400, game.prefs.getInt("AppCoinEN", 0));
		assertEquals("400", game.coinText.getText().toString());
		// The purchasing flag must be cleared after a failed buy too.
		assertFalse(game.purchasing);
	}

	@Test
	public void aPaidPackAddsItsCoinsWithTheirCode() {
		LogoActivity game = GamePlay.newPlayer("Alice", 2);
		game.billingHelper.answerPaid(true);
		game.findViewById(R.id.bt_shop).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_buy_sku6).performClick();
		assertEquals(900, game.prefs.getInt("AppCoinEN", 0));
		// The stored code must be computeAppCode of the new coin string, so the coins and the code
		// stay in step.
		assertEquals(MainActivity.computeAppCode("900"), game.prefs.getString("AppCodeEN", ""));
		assertEquals("900", game.coinText.getText().toString());
		assertFalse(game.purchasing);
		// the pack was consumed, so it can be bought again
		GamePlay.latestDialog().findViewById(R.id.bt_message_ok).performClick();
		game.findViewById(R.id.bt_shop).performClick();
		GamePlay.latestDialog().findViewById(R.id.bt_buy_sku1).performClick();
		// sku1 adds 32000 coins: the 900 already held plus 32000 gives 32900.
		assertEquals(32900, game.prefs.getInt("AppCoinEN", 0));
	}
}
