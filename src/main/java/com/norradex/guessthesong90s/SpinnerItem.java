package com.norradex.guessthesong90s;

/**
 * One entry of the menu's list dialog: its text and the drawable shown beside it.
 */
class SpinnerItem {
	final String text;
	final int id;

	/**
	 * Both values are final, so an item never changes once listed.
	 */
	SpinnerItem(String text, int id) {
		this.text = text;
		this.id = id;
	}

	/** The list shows this text. */
	@Override
	public String toString() {
		return text;
	}
}
