package com.norradex.guessthesong90s.billing;

/**
 * A bought item: its sku and the developer payload given when the purchase was launched.
 */
public class BillingPurchase {
	private final String sku;
	private final String developerPayload;

	/**
	 * The payload is kept as given, so a caller can compare it with what it sent.
	 */
	public BillingPurchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
