package com.norradex.guessthesong90s;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Toggles sound on or off, saves the choice and updates the button image.
 */
class SoundToggleListener implements View.OnClickListener {

    final MainActivity owner;

    SoundToggleListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editPrefs;

        // Both branches keep soundReady and soundEnabled equal and save "enableSound" at once with
        // commit().
        if (owner.soundEnabled) {
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound2);
            owner.soundReady = false;
            owner.soundEnabled = false;
            editPrefs = owner.prefs.edit();
            editPrefs.putBoolean("enableSound", owner.soundEnabled);
            editPrefs.commit();
        } else {
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound1);
            owner.soundReady = true;
            owner.soundEnabled = true;
            editPrefs = owner.prefs.edit();
            editPrefs.putBoolean("enableSound", owner.soundEnabled);
            editPrefs.commit();
        }

        // Only an enable plays the click, because soundReady has just been cleared when disabling.
        if (owner.soundReady) {
            owner.soundPool.play(owner.clickSoundId, owner.volume, owner.volume, 1, 0, 1f);
        }
    }
}
