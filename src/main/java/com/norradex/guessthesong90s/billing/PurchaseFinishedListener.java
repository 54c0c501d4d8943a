package com.norradex.guessthesong90s.billing;

/**
 * Called when consuming a purchase is done.
 */
public interface PurchaseFinishedListener {
	void onPurchaseFinished(BillingPurchase purchase, BillingResult result);
}
