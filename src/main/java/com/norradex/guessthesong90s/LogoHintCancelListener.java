/*
 * Cancel handler for the hint dialog with an empty body, so cancelling closes the dialog without
 * changing hintStage or coins.
 */
package com.norradex.guessthesong90s;

import android.content.DialogInterface;

class LogoHintCancelListener implements DialogInterface.OnCancelListener {

    final LogoHintClickListener owner;
    
	LogoHintCancelListener(LogoHintClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel (DialogInterface dialog) {
    }
}
