package com.norradex.guessthesong90s.billing;

/**
 * The outcome of a billing call: response 0 is success, anything else a failure.
 */
public class BillingResult {
	private final int response;

	public BillingResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		// Only 0 is success; negative codes count as failures too.
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
