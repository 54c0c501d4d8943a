package com.norradex.guessthesong90s.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the player owns, by sku.
 */
public class BillingInventory {
	/**
	 * Holds one purchase per sku; package-private so BillingHelper can add and remove entries.
	 */
	final Map<String, BillingPurchase> purchases = new HashMap<String, BillingPurchase>();

	/** The owned purchase of the sku, or null. */
	public BillingPurchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
