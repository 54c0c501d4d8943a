package com.norradex.guessthesong90s.billing;

/**
 * The outcome of a billing call: response 0 is success, anything else a failure.
 */
public class BillingResult {
	private final int response;
	private final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message + " (" + response + ")";
	}
}
