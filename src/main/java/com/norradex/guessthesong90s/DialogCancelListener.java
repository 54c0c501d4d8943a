/*
 * Cancel handler for the list dialog built by ShowListDialogListener; onCancel is empty, so
 * cancelling changes nothing.
 */
package com.norradex.guessthesong90s;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final ShowListDialogListener owner;

    DialogCancelListener(ShowListDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
