package com.norradex.guessthesong90s.billing;

import android.app.Activity;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here. It sets up, holds
 * what has been bought and consumes it, but the store never takes a payment: every purchase flow
 * ends unpaid, unless a test's own call to answerPaid(true) makes the store answer paid.
 */
public class BillingHelper {
	/**
	 * BillingResult counts only 0 as success; any other code is a failure.
	 */
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private final BillingInventory inventory = new BillingInventory();
	private boolean paid = false;

	/**
	 * The activity is not kept.
	 */
	public BillingHelper(Activity activity) {
	}

	/** For tests alone: whether the stand-in store answers a purchase as paid. */
	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	public void startSetup(SetupFinishedListener listener) {
		// Setup succeeds at once, on the caller's thread, before startSetup returns.
		listener.onSetupFinished(new BillingResult(RESULT_OK));
	}

	public void queryInventoryAsync(InventoryQueryListener listener) {
		listener.onQueryInventoryFinished(new BillingResult(RESULT_OK), inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String developerPayload) {
		if (!paid) {
			// Until answerPaid(true), every flow ends cancelled with a null purchase, and the
			// inventory is left untouched.
			listener.onPurchaseFinished(new BillingResult(RESULT_USER_CANCELED), null);
			return;
		}
		BillingPurchase purchase = new BillingPurchase(sku, developerPayload);
		// A second purchase of the same sku replaces the first.
		inventory.purchases.put(sku, purchase);
		listener.onPurchaseFinished(new BillingResult(RESULT_OK), purchase);
	}

	/** Uses up an owned purchase so that it can be bought again; the listener may be null. */
	public void consumeAsync(BillingPurchase purchase, ConsumeFinishedListener listener) {
		// Consuming an sku that is not owned reports a failure and changes nothing.
		boolean owned = inventory.purchases.remove(purchase.getSku()) != null;
		if (listener != null) {
			listener.onConsumeFinished(purchase, new BillingResult(owned ? RESULT_OK : RESULT_USER_CANCELED));
		}
	}

	public void dispose() {
	}
}
