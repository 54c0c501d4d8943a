package com.norradex.guessthesong90s;

import android.content.DialogInterface;

/**
 * Cancel listener of the new-game dialog that does nothing; back only closes it.
 */
class ConfirmDialogCancelListener implements DialogInterface.OnCancelListener {
	final StartGameListener parent;

	ConfirmDialogCancelListener(StartGameListener parent) {
		this.parent = parent;
	}

	/**
	 * Empty: cancelling changes no state, and the dialog closes on its own.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
