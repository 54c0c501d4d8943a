package com.norradex.guessthesong90s.billing;

/**
 * Called when consuming a purchase is done.
 */
public interface ConsumeFinishedListener {
	/**
	 * The result fails when the sku was not owned; the purchase comes back as given.
	 */
	void onConsumeFinished(BillingPurchase purchase, BillingResult result);
}
