/*
 * On click, it builds and shows an AlertDialog listing the adapter's entries; item taps go to a
 * ListItemClickListener and a cancel goes to DialogCancelListener, each given this listener as
 * owner.
 */
package com.norradex.guessthesong90s;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

class ShowListDialogListener implements View.OnClickListener {

    final MainActivity owner;
    private final ListAdapter adapter;

    ShowListDialogListener(MainActivity owner, ListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is built on every click, and no reference to it is kept.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this.owner);
        builderSingle.setAdapter(this.adapter, new ListItemClickListener(this));
        builderSingle.setOnCancelListener(new DialogCancelListener(this));
        builderSingle.show();
    }
}
