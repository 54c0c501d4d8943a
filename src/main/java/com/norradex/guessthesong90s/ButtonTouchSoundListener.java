/*
 * Attached as a touch listener to a MainActivity view, it adds the shared click sound at the first
 * touch of a press without taking over that view's own handling.
 */
package com.norradex.guessthesong90s;

import android.view.MotionEvent;
import android.view.View;

/**
 * Plays the click sound on touch-down when soundReady is set.
 */
class ButtonTouchSoundListener implements View.OnTouchListener {

    final MainActivity owner;

    ButtonTouchSoundListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (owner.soundReady) {
                owner.soundPool.play(owner.clickSoundId, owner.volume, owner.volume, 1, 0, 1f);
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal press and click
        // processing still runs after the sound.
        return false;
    }
}
