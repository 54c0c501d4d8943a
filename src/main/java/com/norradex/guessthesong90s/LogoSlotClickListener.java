package com.norradex.guessthesong90s;

import android.view.View;

/**
 * A slot tapped: its letter goes back to the choices.
 */
class LogoSlotClickListener implements View.OnClickListener {
	final LogoActivity activity;
	private final int index;

	LogoSlotClickListener(LogoActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Slots are disabled while empty, so this runs only for a filled slot.
		activity.returnLetter(index);
	}
}
