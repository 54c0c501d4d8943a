package com.norradex.guessthesong90s;

import android.content.DialogInterface;

/**
 * Cancel handler created with a LogoHelperClickListener as owner; onCancel is empty, so cancelling
 * that dialog changes no state.
 */
class NoOpCancelListener implements DialogInterface.OnCancelListener {

    final LogoHelperClickListener owner;

    NoOpCancelListener(LogoHelperClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
