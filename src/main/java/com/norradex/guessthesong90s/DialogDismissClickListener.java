package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the new-game dialog: plays the click when ready and closes the dialog.
 */
class DialogDismissClickListener implements View.OnClickListener {
	final StartGameListener parent;
	private final Dialog dialog;

	DialogDismissClickListener(StartGameListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The click plays only when soundReady is set; the dialog is dismissed either way.
		if (parent.owner.soundReady) {
			parent.owner.soundPool.play(parent.owner.clickSoundId, parent.owner.volume, parent.owner.volume, 1, 0, 1f);
		}
		dialog.dismiss();
	}
}
