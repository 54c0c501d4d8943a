package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

/**
 * On click, it spends 110 coins to fill every answer slot with its correct entry, then saves the
 * balance and appCode per language, updates the coin label, calls refreshSlots and closes the
 * dialog.
 */
class RevealAllListener implements View.OnClickListener {

    final LogoHelperClickListener owner;
    private final Button button;
    private final Dialog dialog;

    RevealAllListener(LogoHelperClickListener owner, Button button, Dialog dialog) {
        this.owner = owner;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // For example, 150 coins become 40 and appCode is rebuilt from "40"; below 110 the
        // purchase is refused.
        if (owner.activity.appCoin >= 110) {
            // The button is disabled before the balance changes, so this button cannot take a
            // second payment.
            button.setEnabled(false);
            owner.activity.appCoin -= 110;
            owner.activity.appCode = owner.activity.computeAppCode("" + owner.activity.appCoin);

            SharedPreferences.Editor editPrefs = owner.activity.prefs.edit();
            if (owner.activity.getString(R.string.app_lang).equals("th")) {
                editPrefs.putInt("AppCoinTH", owner.activity.appCoin);
                editPrefs.putString("AppCodeTH", owner.activity.appCode);
            } else {
                editPrefs.putInt("AppCoinEN", owner.activity.appCoin);
                editPrefs.putString("AppCodeEN", owner.activity.appCode);
            }
            // commit() stores the new balance synchronously, before the board is rewritten.
            editPrefs.commit();

            // Any balance at or below zero is shown as "0".
            if (owner.activity.appCoin <= 0) {
                owner.activity.coinText.setText("0");
            } else {
                owner.activity.coinText.setText("" + owner.activity.appCoin);
            }

            // revealedCount restarts at zero and rises once per slot, so it ends equal to
            // slotCount and a later hint finds nothing missing.
            owner.activity.revealedCount = 0;
            // Every slot is overwritten, including slots that were already filled, and unlike a
            // single hint, no choice buttons are hidden here.
            for (int z = 0; z < owner.activity.slotCount; z++) {
                owner.activity.slots[z] = owner.activity.answers[z];
                // The chain maps indices 0 to 17 to their slot widgets, so a slot past index 17
                // changes only in the array.
                if (z == 0) {
                    owner.activity.slot0.setText(owner.activity.answers[z]);
                    owner.activity.slot0.setEnabled(true);
                } else if (z == 1) {
                    owner.activity.slot1.setText(owner.activity.answers[z]);
                    owner.activity.slot1.setEnabled(true);
                } else if (z == 2) {
                    owner.activity.slot2.setText(owner.activity.answers[z]);
                    owner.activity.slot2.setEnabled(true);
                } else if (z == 3) {
                    owner.activity.slot3.setText(owner.activity.answers[z]);
                    owner.activity.slot3.setEnabled(true);
                } else if (z == 4) {
                    owner.activity.slot4.setText(owner.activity.answers[z]);
                    owner.activity.slot4.setEnabled(true);
                } else if (z == 5) {
                    owner.activity.slot5.setText(owner.activity.answers[z]);
                    owner.activity.slot5.setEnabled(true);
                } else if (z == 6) {
                    owner.activity.slot6.setText(owner.activity.answers[z]);
                    owner.activity.slot6.setEnabled(true);
                } else if (z == 7) {
                    owner.activity.slot7.setText(owner.activity.answers[z]);
                    owner.activity.slot7.setEnabled(true);
                } else if (z == 8) {
                    owner.activity.slot8.setText(owner.activity.answers[z]);
                    owner.activity.slot8.setEnabled(true);
                } else if (z == 9) {
                    owner.activity.slot9.setText(owner.activity.answers[z]);
                    owner.activity.slot9.setEnabled(true);
                } else if (z == 10) {
                    owner.activity.slot10.setText(owner.activity.answers[z]);
                    owner.activity.slot10.setEnabled(true);
                } else if (z == 11) {
                    owner.activity.slot11.setText(owner.activity.answers[z]);
                    owner.activity.slot11.setEnabled(true);
                } else if (z == 12) {
                    owner.activity.slot12.setText(owner.activity.answers[z]);
                    owner.activity.slot12.setEnabled(true);
                } else if (z == 13) {
                    owner.activity.slot13.setText(owner.activity.answers[z]);
                    owner.activity.slot13.setEnabled(true);
                } else if (z == 14) {
                    owner.activity.slot14.setText(owner.activity.answers[z]);
                    owner.activity.slot14.setEnabled(true);
                } else if (z == 15) {
                    owner.activity.slot15.setText(owner.activity.answers[z]);
                    owner.activity.slot15.setEnabled(true);
                } else if (z == 16) {
                    owner.activity.slot16.setText(owner.activity.answers[z]);
                    owner.activity.slot16.setEnabled(true);
                } else if (z == 17) {
                    owner.activity.slot17.setText(owner.activity.answers[z]);
                    owner.activity.slot17.setEnabled(true);
                }
                owner.activity.revealedCount++;
            }

            // refreshSlots runs once, after all slots have been set.
            owner.activity.refreshSlots();
        } else {
            owner.activity.showInsufficientCoins();
        }
        // The dialog closes in both branches.
        this.dialog.dismiss();
    }
}
