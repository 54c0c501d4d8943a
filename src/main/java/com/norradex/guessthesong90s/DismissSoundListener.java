/*
 * Closes a dialog opened from a LogoHelperClickListener, first playing the button sound through
 * the owner's activity when that activity's soundEnabled flag is set.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

class DismissSoundListener implements View.OnClickListener {

    final LogoHelperClickListener owner;
    private final Dialog dialog;

    DismissSoundListener(LogoHelperClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.soundEnabled) {
            owner.activity.soundPool.play(owner.activity.buttonSoundId, owner.activity.volume, owner.activity.volume, 1, 0, 1.0f);
        }
        // The dialog closes whether or not a sound was played.
        this.dialog.dismiss();
    }
}
