/*
 * Ignores cancellation of the dialog it is set on; the callback body is empty.
 */
package com.norradex.guessthesong90s;

import android.content.DialogInterface;

class LogoCancelListener implements DialogInterface.OnCancelListener{
	final LogoActivity activity;
	
	LogoCancelListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface arg0) {
		
	}
}
