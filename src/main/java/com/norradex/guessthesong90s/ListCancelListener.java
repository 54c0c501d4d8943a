package com.norradex.guessthesong90s;

import android.content.DialogInterface;

/**
 * Cancel handler created with a ListItemClickListener as owner; onCancel is empty, so cancelling
 * that dialog changes no state.
 */
class ListCancelListener implements DialogInterface.OnCancelListener {

    final ListItemClickListener owner;

    ListCancelListener(ListItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
