package com.norradex.guessthesong90s.billing;

/**
 * Called with the owned items once the inventory query is done.
 */
public interface InventoryQueryListener {
	/**
	 * The inventory is the helper's own, so later purchases show in it.
	 */
	void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
}
