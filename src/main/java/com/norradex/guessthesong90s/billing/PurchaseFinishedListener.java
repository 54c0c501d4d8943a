package com.norradex.guessthesong90s.billing;

/**
 * Called when a purchase flow ends.
 */
public interface PurchaseFinishedListener {
	/**
	 * On failure the purchase is null; on success it is already in the inventory.
	 */
	void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
