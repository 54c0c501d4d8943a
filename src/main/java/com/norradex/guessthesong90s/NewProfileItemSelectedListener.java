/*
 * Stores the spinner's position itself as the province number, so position 0 is the "choose"
 * entry.
 */
package com.norradex.guessthesong90s;

import android.view.View;
import android.widget.AdapterView;

/**
 * Province spinner: the chosen position is the province, 0 being "choose".
 */
class NewProfileItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final NewProfileActivity activity;

	NewProfileItemSelectedListener(NewProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.province = position;
	}

	/**
	 * An empty selection leaves the last stored province unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
