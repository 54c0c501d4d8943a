package com.norradex.guessthesong90s;

import android.media.SoundPool;

/**
 * After a sample loads, sets flag and the sound button image from the saved sound setting.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final MainActivity owner;

    SoundLoadListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // flag follows soundEnabled here, and the click handlers check flag before playing.
        if (owner.soundEnabled) {
            owner.flag = true;
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound1);
        } else {
            owner.flag = false;
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound2);
        }
    }
}
