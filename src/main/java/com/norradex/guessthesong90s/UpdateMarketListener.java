package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateMarketListener implements View.OnClickListener {

    final MainActivity owner;
    private final Dialog dialog;

    UpdateMarketListener(MainActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.soundReady) {
            owner.soundPool.play(owner.clickSoundId, owner.volume, owner.volume, 1, 0, 1f);
        }

        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        // The market scheme is handled by an installed store app rather than a browser.
        webIntent.setData(Uri.parse("market://details?id=" + owner.getString(R.string.app_id_update)));
        owner.startActivity(webIntent);
        this.dialog.dismiss();
        // The store intent is sent before finish(), so MainActivity is not left behind the store
        // page.
        owner.finish();
    }
}
