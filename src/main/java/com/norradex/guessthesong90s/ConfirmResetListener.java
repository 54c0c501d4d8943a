package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Confirms a restart from StartGameListener's dialog: it resets the coin balance and run counter
 * for the current language, saves them, opens LogoActivity and then closes the dialog.
 */
class ConfirmResetListener implements View.OnClickListener {

    final StartGameListener parent;
    private final Dialog dialog;

    ConfirmResetListener(StartGameListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.owner.soundReady) {
            parent.owner.soundPool.play(parent.owner.clickSoundId, parent.owner.volume, parent.owner.volume, 1, 0, 1f);
        }

        // Clears the run the same way as the no-confirmation path in StartGameListener.
        if (this.parent.owner.helper.hasRunning(this.parent.owner.getString(R.string.app_lang))) {
            this.parent.owner.helper.updateRunning(0, this.parent.owner.getString(R.string.app_lang), 0);
        }

        // A new run always starts at 400 coins, and appCode is recomputed from the string "400" so
        // the saved coin and code stay paired.
        this.parent.owner.appCoin = 400;
        this.parent.owner.appCode = this.parent.owner.computeAppCode(this.parent.owner.appCoin + "");

        // Keys carry a TH or EN suffix chosen by the app_lang resource, so each language keeps its
        // own run number, coins and code.
        SharedPreferences.Editor editPrefs = this.parent.owner.prefs.edit();
        if (this.parent.owner.getString(R.string.app_lang).equals("th")) {
            editPrefs.putInt("RunningNoTH", 0);
            editPrefs.putInt("AppCoinTH", this.parent.owner.appCoin);
            editPrefs.putString("AppCodeTH", this.parent.owner.appCode);
        } else {
            editPrefs.putInt("RunningNoEN", 0);
            editPrefs.putInt("AppCoinEN", this.parent.owner.appCoin);
            editPrefs.putString("AppCodeEN", this.parent.owner.appCode);
        }
        // commit() writes synchronously, so LogoActivity, started next, reads the reset values
        // rather than older ones.
        editPrefs.commit();

        Intent i = new Intent(this.parent.owner, LogoActivity.class);
        this.parent.owner.startActivity(i);
        // The dialog is dismissed only after the new activity has been requested.
        this.dialog.dismiss();
    }
}
