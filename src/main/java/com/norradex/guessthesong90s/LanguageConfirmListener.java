package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.view.View;

/**
 * Plays the click sound, then calls saveAppVersion for the current language and closes the
 * dialog.
 */
class LanguageConfirmListener implements View.OnClickListener {

    final MainActivity owner;
    private final Dialog dialog;

    LanguageConfirmListener(MainActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.soundReady) {
            owner.soundPool.play(owner.clickSoundId, owner.volume, owner.volume, 1, 0, 1f);
        }

        // The language string is passed so the call uses that language's data.
        owner.helper.saveAppVersion(owner.getString(R.string.app_lang));
        this.dialog.dismiss();
    }
}
