package com.norradex.guessthesong90s;

import android.media.SoundPool;

/**
 * After a sample loads, sets soundReady and the sound button image from the saved sound setting.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final MainActivity owner;

    SoundLoadListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // soundReady follows soundEnabled here, and the click handlers check soundReady before
        // playing.
        if (owner.soundEnabled) {
            owner.soundReady = true;
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound1);
        } else {
            owner.soundReady = false;
            owner.soundButton.setBackgroundResource(R.drawable.bt_main_sound2);
        }
    }
}
