/*
 * On click, it spends 10 coins to fill one randomly chosen empty answer slot with its correct
 * entry and hide one matching choice button. The new balance and its derived appCode are saved per
 * language before the board changes; then refreshSlots runs and the dialog closes. All state lives
 * on the owner's activity: slots and answers are parallel by slot index, choiceTexts and
 * choiceVisible are parallel by choice index, and revealedCount counts filled slots.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Random;

class HintRevealListener implements View.OnClickListener {

    final LogoHelperClickListener owner;
    private final Dialog dialog;

    HintRevealListener(LogoHelperClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The number of unfilled slots comes from the counters, not from scanning slots, so the
        // walk below expects exactly this many empty strings in slots.
        final int missing = owner.activity.slotCount - owner.activity.revealedCount;
        // With every slot already filled, no coins are taken and no sound plays; the dialog still
        // closes at the end.
        if (missing > 0) {
            // Below 10 coins the purchase is refused through showInsufficientCoins.
            if (owner.activity.appCoin >= 10) {
                if (owner.activity.soundEnabled) {
                    owner.activity.soundPool.play(owner.activity.hintSoundId, owner.activity.volume, owner.activity.volume, 1, 0, 1.0f);
                }
                // nextInt(missing) gives 0..missing-1, and adding 1 makes randomNo a 1-based
                // position among the empty slots; for missing = 3 it is 1, 2 or 3.
                int randomNo = (new Random()).nextInt(missing) + 1;
                // For example, 35 coins become 25, and appCode is then rebuilt from the string
                // "25".
                owner.activity.appCoin -= 10;
                owner.activity.appCode = owner.activity.computeAppCode("" + owner.activity.appCoin);

                // The coin and code keys are chosen by the app_lang resource, matching the
                // per-language keys used when a run is reset.
                SharedPreferences.Editor editPrefs = owner.activity.prefs.edit();
                if (owner.activity.getString(R.string.app_lang).equals("th")) {
                    editPrefs.putInt("AppCoinTH", owner.activity.appCoin);
                    editPrefs.putString("AppCodeTH", owner.activity.appCode);
                } else {
                    editPrefs.putInt("AppCoinEN", owner.activity.appCoin);
                    editPrefs.putString("AppCodeEN", owner.activity.appCode);
                }
                // commit() stores the balance synchronously, before any board changes.
                editPrefs.commit();

                // Any balance at or below zero is shown as "0".
                if (owner.activity.appCoin <= 0) {
                    owner.activity.coinText.setText("0");
                } else {
                    owner.activity.coinText.setText("" + owner.activity.appCoin);
                }

                // Reveal the randomNo-th empty slot and hide its matching choice
                int seq = 0;
                // The walk counts only empty slots, so seq reaches randomNo at the chosen one;
                // with slots {"A", "", "B", "", ""} and randomNo = 2, it stops at z = 3.
                for (int z = 0; z < owner.activity.slotCount; z++) {
                    if (owner.activity.slots[z].equals("")) {
                        seq++;
                        if (seq == randomNo) {
                            // slots now holds the correct entry, which also makes this slot
                            // non-empty for later hints.
                            owner.activity.slots[z] = owner.activity.answers[z];
                            // The chain maps indices 0 to 17 to their slot widgets, so a slot past
                            // index 17 changes in the array but no widget is updated.
                            if (z == 0) {
                                owner.activity.slot0.setText(owner.activity.slots[z]);
                                owner.activity.slot0.setEnabled(true);
                            } else if (z == 1) {
                                owner.activity.slot1.setText(owner.activity.slots[z]);
                                owner.activity.slot1.setEnabled(true);
                            } else if (z == 2) {
                                owner.activity.slot2.setText(owner.activity.slots[z]);
                                owner.activity.slot2.setEnabled(true);
                            } else if (z == 3) {
                                owner.activity.slot3.setText(owner.activity.slots[z]);
                                owner.activity.slot3.setEnabled(true);
                            } else if (z == 4) {
                                owner.activity.slot4.setText(owner.activity.slots[z]);
                                owner.activity.slot4.setEnabled(true);
                            } else if (z == 5) {
                                owner.activity.slot5.setText(owner.activity.slots[z]);
                                owner.activity.slot5.setEnabled(true);
                            } else if (z == 6) {
                                owner.activity.slot6.setText(owner.activity.slots[z]);
                                owner.activity.slot6.setEnabled(true);
                            } else if (z == 7) {
                                owner.activity.slot7.setText(owner.activity.slots[z]);
                                owner.activity.slot7.setEnabled(true);
                            } else if (z == 8) {
                                owner.activity.slot8.setText(owner.activity.slots[z]);
                                owner.activity.slot8.setEnabled(true);
                            } else if (z == 9) {
                                owner.activity.slot9.setText(owner.activity.slots[z]);
                                owner.activity.slot9.setEnabled(true);
                            } else if (z == 10) {
                                owner.activity.slot10.setText(owner.activity.slots[z]);
                                owner.activity.slot10.setEnabled(true);
                            } else if (z == 11) {
                                owner.activity.slot11.setText(owner.activity.slots[z]);
                                owner.activity.slot11.setEnabled(true);
                            } else if (z == 12) {
                                owner.activity.slot12.setText(owner.activity.slots[z]);
                                owner.activity.slot12.setEnabled(true);
                            } else if (z == 13) {
                                owner.activity.slot13.setText(owner.activity.slots[z]);
                                owner.activity.slot13.setEnabled(true);
                            } else if (z == 14) {
                                owner.activity.slot14.setText(owner.activity.slots[z]);
                                owner.activity.slot14.setEnabled(true);
                            } else if (z == 15) {
                                owner.activity.slot15.setText(owner.activity.slots[z]);
                                owner.activity.slot15.setEnabled(true);
                            } else if (z == 16) {
                                owner.activity.slot16.setText(owner.activity.slots[z]);
                                owner.activity.slot16.setEnabled(true);
                            } else if (z == 17) {
                                owner.activity.slot17.setText(owner.activity.slots[z]);
                                owner.activity.slot17.setEnabled(true);
                            }
                            // Raising revealedCount keeps slotCount - revealedCount equal to the
                            // number of empty slots for the next hint.
                            owner.activity.revealedCount++;

                            // Scans all 18 choices for the first one that is still visible and
                            // whose text equals the revealed entry.
                            for (int x = 0; x < 18; x++) {
                                if (owner.activity.choiceTexts[x].equals(owner.activity.slots[z])) {
                                    // Skipping already hidden choices means that, if two choices
                                    // show the same text, a repeat reveal of that text hides the
                                    // next visible one.
                                    if (owner.activity.choiceVisible[x]) {
                                        if (x == 0) {
                                            owner.activity.choice0.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[0] = false;
                                        } else if (x == 1) {
                                            owner.activity.choice1.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[1] = false;
                                        } else if (x == 2) {
                                            owner.activity.choice2.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[2] = false;
                                        } else if (x == 3) {
                                            owner.activity.choice3.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[3] = false;
                                        } else if (x == 4) {
                                            owner.activity.choice4.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[4] = false;
                                        } else if (x == 5) {
                                            owner.activity.choice5.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[5] = false;
                                        } else if (x == 6) {
                                            owner.activity.choice6.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[6] = false;
                                        } else if (x == 7) {
                                            owner.activity.choice7.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[7] = false;
                                        } else if (x == 8) {
                                            owner.activity.choice8.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[8] = false;
                                        } else if (x == 9) {
                                            owner.activity.choice9.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[9] = false;
                                        } else if (x == 10) {
                                            owner.activity.choice10.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[10] = false;
                                        } else if (x == 11) {
                                            owner.activity.choice11.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[11] = false;
                                        } else if (x == 12) {
                                            owner.activity.choice12.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[12] = false;
                                        } else if (x == 13) {
                                            owner.activity.choice13.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[13] = false;
                                        } else if (x == 14) {
                                            owner.activity.choice14.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[14] = false;
                                        } else if (x == 15) {
                                            owner.activity.choice15.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[15] = false;
                                        } else if (x == 16) {
                                            owner.activity.choice16.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[16] = false;
                                        } else if (x == 17) {
                                            owner.activity.choice17.setVisibility(View.INVISIBLE);
                                            owner.activity.choiceVisible[17] = false;
                                        }
                                        // Only one choice is hidden per reveal; with two visible
                                        // choices showing "A", only the lower index is hidden.
                                        break;
                                    }
                                }
                            }
                            // Leaving the outer loop ensures one click reveals exactly one slot.
                            break;
                        }
                    }
                }

                // refreshSlots runs after both the slot and choice state have changed.
                owner.activity.refreshSlots();
            } else {
                owner.activity.showInsufficientCoins();
            }
        }
        // The dialog closes in every branch, including when no slots were missing.
        this.dialog.dismiss();
    }
}
