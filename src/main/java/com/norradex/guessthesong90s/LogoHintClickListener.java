/*
 * Opens the hint dialog from the logo screen and restores whatever hints were already bought. The
 * activity's hintStage picks the starting view: 0 shows no hint, 1 shows the first hint and offers
 * the second, and 2 shows both and turns the button into a close action. The get-hint button, all
 * four text views and the dialog are then handed to LogoHintDialogClickListener, which moves the
 * stage forward and charges coins.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class LogoHintClickListener implements View.OnClickListener {
    final LogoActivity activity;
    
	LogoHintClickListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        if (activity.soundReady) activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1f);
        final Dialog dialog = new Dialog(activity, R.style.styleDialog);
        dialog.setContentView(R.layout.dialog_hint);
        dialog.setCancelable(true);
        TextView hint1View = (TextView) dialog.findViewById(R.id.tv_hint1);
        TextView hint2View = (TextView) dialog.findViewById(R.id.tv_hint2);
        TextView hint3View = (TextView) dialog.findViewById(R.id.tv_hint3);
        TextView hint4View = (TextView) dialog.findViewById(R.id.tv_hint4);
        ImageView ivclose = (ImageView) dialog.findViewById(R.id.iv_close);
		Button gethintButton = (Button) dialog.findViewById(R.id.bt_gethint);
		gethintButton.setShadowLayer(activity.shadowRadius, 0, 0, Color.BLACK);
		ivclose.setSoundEffectsEnabled(false);
		gethintButton.setSoundEffectsEnabled(false);
		
		// Example: at hintStage 1 the first label and the first hint text become visible, and the
		// button reads as the second-hint offer; any view not touched keeps its layout visibility.
		if (activity.hintStage == 1) {
			hint1View.setVisibility(View.VISIBLE);
			hint2View.setVisibility(View.VISIBLE);
			hint2View.setText(activity.hint1Text);
			gethintButton.setText(activity.getString(R.string.msg_gethint2));
		}
		else if (activity.hintStage == 2) {			
			// Stage 2 repeats stage 1's steps before adding the second hint, so reopening the
			// dialog after both purchases shows both hints together.
			hint1View.setVisibility(View.VISIBLE);
			hint2View.setVisibility(View.VISIBLE);
			hint2View.setText(activity.hint1Text);
			hint3View.setVisibility(View.VISIBLE);
			hint4View.setVisibility(View.VISIBLE);
			hint4View.setText(activity.hint2Text);
			gethintButton.setText(activity.getString(R.string.msg_close));
		}
		
		gethintButton.setOnClickListener(new LogoHintDialogClickListener(this, hint1View, hint2View, gethintButton,
				hint3View, hint4View, dialog));
		
		ivclose.setOnClickListener(new LogoHintCloseListener(this, dialog));
		dialog.setOnCancelListener(new LogoHintCancelListener(this));
		dialog.show();			
		
	}
}
