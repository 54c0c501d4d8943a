/*
 * Cancel handler for a logo-screen dialog whose body is empty, so cancelling closes the dialog and
 * changes no activity state.
 */
package com.norradex.guessthesong90s;

import android.content.DialogInterface;

class LogoDialogCancelListener implements DialogInterface.OnCancelListener {
    final LogoActivity activity;
    
    LogoDialogCancelListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel (DialogInterface dialog) {
    }
}
