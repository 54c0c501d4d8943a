/*
 * Opens the system share chooser with a plain-text message made of two string resources around the
 * activity's shareLink, playing the button sound first when it is enabled.
 */
package com.norradex.guessthesong90s;

import android.content.Intent;
import android.view.View;

class ShareAppListener implements View.OnClickListener {

    final LogoActivity owner;

    ShareAppListener(LogoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.soundEnabled) {
            owner.soundPool.play(owner.buttonSoundId, owner.volume, owner.volume, 1, 0, 1.0f);
        }

        // ACTION_SEND with text/plain lets any app that accepts text take the message, and
        // createChooser shows the picker each time.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_TEXT, owner.getString(R.string.msg_askfriend_question) + owner.shareLink + owner.getString(R.string.msg_askfriend_link));
        owner.startActivity(Intent.createChooser(i, owner.getString(R.string.msg_askfriend)));
    }
}
