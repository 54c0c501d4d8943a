/*
 * Handles a tap on the about list by position: 0 opens the store page of the app id in
 * app_id_update, 1 opens the more-apps link, and any other position opens the about dialog.
 */
package com.norradex.guessthesong90s;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Items of the about list: the latest version's store page, the maker's apps, and the about text.
 */
class ListItemClickListener implements DialogInterface.OnClickListener {
	final ShowListDialogListener owner;

	ListItemClickListener(ShowListDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity activity = owner.owner;
		// The branch depends only on the item's position, so reordering the list's items changes
		// which action each one starts.
		if (which == 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(R.string.app_id_update))));
		} else if (which == 1) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.link_more_apps))));
		} else {
			// A plain AlertDialog with no buttons, so only back or an outside tap closes it.
			AlertDialog.Builder about = new AlertDialog.Builder(activity);
			about.setTitle(activity.getString(R.string.msg_about_menu));
			about.setMessage(activity.getString(R.string.msg_about_text));
			about.setOnCancelListener(new ListCancelListener(this));
			about.show();
		}
	}
}
