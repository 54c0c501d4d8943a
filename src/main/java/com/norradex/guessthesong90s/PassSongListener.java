/*
 * On click, it spends 60 coins to mark the current song as passed, but only when the device is
 * online. The balance and appCode are saved per language, the coin label and passedLabel are
 * updated, the given button is disabled, and the dialog closes in every case.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class PassSongListener implements View.OnClickListener {

    final LogoHelperClickListener owner;
    private final Button button;
    private final Dialog dialog;

    PassSongListener(LogoHelperClickListener owner, Button button, Dialog dialog) {
        this.owner = owner;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Coins are checked before connectivity, so a player without 60 coins sees the
        // insufficient-coins message even while offline.
        if (owner.activity.appCoin >= 60) {
            // Offline with enough coins, nothing is charged and a centered toast explains that
            // passing needs a connection.
            if (owner.activity.isOnline()) {
                if (owner.activity.soundEnabled) {
                    owner.activity.soundPool.play(owner.activity.passSoundId, owner.activity.volume, owner.activity.volume, 1, 0, 1.0f);
                }
                // For example, 100 coins become 40, and appCode is rebuilt from "40".
                owner.activity.appCoin -= 60;
                owner.activity.appCode = owner.activity.computeAppCode("" + owner.activity.appCoin);

                SharedPreferences.Editor editPrefs = owner.activity.prefs.edit();
                if (owner.activity.getString(R.string.app_lang).equals("th")) {
                    editPrefs.putInt("AppCoinTH", owner.activity.appCoin);
                    editPrefs.putString("AppCodeTH", owner.activity.appCode);
                } else {
                    editPrefs.putInt("AppCoinEN", owner.activity.appCoin);
                    editPrefs.putString("AppCodeEN", owner.activity.appCode);
                }
                editPrefs.commit();

                // Any balance at or below zero is shown as "0".
                if (owner.activity.appCoin <= 0) {
                    owner.activity.coinText.setText("0");
                } else {
                    owner.activity.coinText.setText("" + owner.activity.appCoin);
                }

                // passed is set to true on the activity, and disabling the button stops a second
                // charge from this button.
                owner.activity.passedLabel.setVisibility(View.VISIBLE);
                button.setEnabled(false);
                owner.activity.passed = true;
            } else {
                Toast toast = Toast.makeText(owner.activity, owner.activity.getString(R.string.msg_pass_song_online), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            owner.activity.showInsufficientCoins();
        }
        this.dialog.dismiss();
    }
}
