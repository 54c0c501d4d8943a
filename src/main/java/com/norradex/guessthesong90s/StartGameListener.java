/*
 * Starts a game from MainActivity in one of three ways: with no profile for the current language,
 * it opens NewProfileActivity; with a run in progress, it asks for confirmation, and
 * ConfirmResetListener performs the reset; otherwise it resets the run to 400 coins right away and
 * opens LogoActivity.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

class StartGameListener implements View.OnClickListener {

    final MainActivity owner;

    StartGameListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.helper.hasProfile(this.owner.getString(R.string.app_lang))) {
            // Any run number other than maxRunning leads to the confirmation dialog, so only a run
            // at maxRunning is restarted without asking.
            if (this.owner.runningNo != this.owner.maxRunning) {
                final Dialog dialog = new Dialog(this.owner, R.style.styleDialog);
                dialog.setContentView(R.layout.dialog_confirm);
                dialog.setCancelable(true);

                Button dialogBtOK = (Button) dialog.findViewById(R.id.bt_confirm_ok);
                dialogBtOK.setSoundEffectsEnabled(false);
                dialogBtOK.setShadowLayer(owner.shadowRadius, 0, 0, Color.BLACK);
                // Built-in click sounds are turned off on both buttons; the confirm handler plays
                // its own sound.
                dialogBtOK.setOnClickListener(new ConfirmResetListener(this, dialog));

                Button dialogBtCancel = (Button) dialog.findViewById(R.id.bt_confirm_cancel);
                dialogBtCancel.setShadowLayer(owner.shadowRadius, 0, 0, Color.BLACK);
                dialogBtCancel.setSoundEffectsEnabled(false);
                dialogBtCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));

                // The cancelable dialog can also be closed with back or an outside touch, which
                // goes to this cancel listener.
                dialog.setOnCancelListener(new ConfirmDialogCancelListener(this));
                dialog.show();
            } else {
                if (this.owner.helper.hasRunning(this.owner.getString(R.string.app_lang))) {
                    // (0, lang, 0) clears the loaded levels of the run.
                    this.owner.helper.updateRunning(0, this.owner.getString(R.string.app_lang), 0);
                }

                // Same reset as ConfirmResetListener: 400 coins, appCode rebuilt from "400", and
                // run number 0 under the language's keys, committed before LogoActivity starts.
                owner.appCoin = 400;
                owner.appCode = owner.computeAppCode("" + owner.appCoin);

                SharedPreferences.Editor editPrefs = owner.prefs.edit();
                if (owner.getString(R.string.app_lang).equals("th")) {
                    editPrefs.putInt("RunningNoTH", 0);
                    editPrefs.putInt("AppCoinTH", owner.appCoin);
                    editPrefs.putString("AppCodeTH", owner.appCode);
                } else {
                    editPrefs.putInt("RunningNoEN", 0);
                    editPrefs.putInt("AppCoinEN", owner.appCoin);
                    editPrefs.putString("AppCodeEN", owner.appCode);
                }
                editPrefs.commit();

                Intent i = new Intent(owner, LogoActivity.class);
                owner.startActivity(i);
            }
        } else {
            // With no saved profile for this language, a profile is created first instead of
            // starting a run.
            Intent i = new Intent(owner, NewProfileActivity.class);
            owner.startActivity(i);
        }
    }
}
