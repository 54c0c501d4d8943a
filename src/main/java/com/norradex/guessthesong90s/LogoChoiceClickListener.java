package com.norradex.guessthesong90s;

import android.view.View;

/**
 * A choice tapped: its letter goes into the first empty answer slot.
 */
class LogoChoiceClickListener implements View.OnClickListener {
	final LogoActivity activity;
	private final int index;

	/**
	 * Each choice button gets its own listener, holding its fixed index 0 to 17.
	 */
	LogoChoiceClickListener(LogoActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.chooseLetter(index);
	}
}
