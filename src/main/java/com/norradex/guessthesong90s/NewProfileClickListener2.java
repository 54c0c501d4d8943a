package com.norradex.guessthesong90s;

import android.view.View;

/**
 * Add button of the profile form: saves the profile.
 */
class NewProfileClickListener2 implements View.OnClickListener {
	final NewProfileActivity activity;

	NewProfileClickListener2(NewProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveProfile();
	}
}
