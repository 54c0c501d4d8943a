package com.norradex.guessthesong90s.billing;

/**
 * Called when billing setup is done.
 */
public interface SetupFinishedListener {
	/**
	 * Called before startSetup returns, and the result is always a success.
	 */
	void onSetupFinished(BillingResult result);
}
