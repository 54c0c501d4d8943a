/*
 * Handles the get-hint button inside the hint dialog and moves the activity's hintStage forward
 * one step per tap. Stage 0 reveals the first hint, stage 1 reveals the second, and stage 2 only
 * dismisses the dialog. Each reveal deducts 10 coins and recomputes the activity's appCode from
 * the new balance. It then writes both values to shared preferences under language-specific keys
 * and refreshes the coin label.
 */
package com.norradex.guessthesong90s;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class LogoHintDialogClickListener implements View.OnClickListener {
    final LogoHintClickListener owner;
    private final TextView hint1View;
    private final TextView hint2View;
    private final Button gethintButton;
    private final TextView hint3View;
    private final TextView hint4View;
    private final Dialog dialog;

	LogoHintDialogClickListener(LogoHintClickListener owner, TextView hint1View,
			TextView hint2View, Button gethintButton, TextView hint3View,
			TextView hint4View, Dialog dialog) {
		this.owner = owner;
		this.hint1View = hint1View;
		this.hint2View = hint2View;
		this.gethintButton = gethintButton;
		this.hint3View = hint3View;
		this.hint4View = hint4View;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Each hint costs 10 coins; once both are shown the button only closes the dialog.
		if (owner.activity.appCoin >= 10 || owner.activity.hintStage == 2) {
			if (owner.activity.soundReady) owner.activity.soundPool.play(owner.activity.clickSoundId, owner.activity.volume, owner.activity.volume, 1, 0, 1f);
			if (owner.activity.hintStage == 0) {				
				hint1View.setVisibility(View.VISIBLE);
				hint2View.setVisibility(View.VISIBLE);
				hint2View.setText(owner.activity.hint1Text);
				owner.activity.hintStage = 1;
				owner.activity.appCoin = owner.activity.appCoin - 10;
				// appCode is rebuilt from the balance written as a decimal string, and both values
				// are then written together so the stored coin and code change as a pair.
				owner.activity.appCode = owner.activity.computeAppCode(""+owner.activity.appCoin);
		         
	            SharedPreferences.Editor editor = owner.activity.prefs.edit();
				// The app_lang resource picks which of the two key pairs is written; any value
				// other than "th" uses the EN keys.
				if (owner.activity.getString(R.string.app_lang).equals("th")) {
					editor.putInt("AppCoinTH", owner.activity.appCoin);
					editor.putString("AppCodeTH", owner.activity.appCode);
				}
				else {
					editor.putInt("AppCoinEN", owner.activity.appCoin);
					editor.putString("AppCodeEN", owner.activity.appCode);
				}
				// commit writes synchronously, so the new balance is stored before the label
				// changes or the dialog can be closed.
				editor.commit();
				// A balance of zero or below is shown as "0"; any other balance is shown as its
				// number.
				if (owner.activity.appCoin<=0) owner.activity.coinText.setText("0");
				else owner.activity.coinText.setText(owner.activity.appCoin+"");
				gethintButton.setText(owner.activity.getString(R.string.msg_gethint2));
			}
			else if (owner.activity.hintStage == 1) {
				hint1View.setVisibility(View.VISIBLE);
				hint2View.setVisibility(View.VISIBLE);
				hint2View.setText(owner.activity.hint1Text);
				hint3View.setVisibility(View.VISIBLE);
				hint4View.setVisibility(View.VISIBLE);
				hint4View.setText(owner.activity.hint2Text);
				owner.activity.hintStage = 2;
				// After the second hint the button takes the close label, which is the same state
				// the dialog opens in at stage 2.
				gethintButton.setText(owner.activity.getString(R.string.msg_close));
				owner.activity.appCoin = owner.activity.appCoin - 10;
				owner.activity.appCode = owner.activity.computeAppCode(""+owner.activity.appCoin);
				
	            SharedPreferences.Editor editor = owner.activity.prefs.edit();
				if (owner.activity.getString(R.string.app_lang).equals("th")) {
					editor.putInt("AppCoinTH", owner.activity.appCoin);
					editor.putString("AppCodeTH", owner.activity.appCode);
				}
				else {
					editor.putInt("AppCoinEN", owner.activity.appCoin);
					editor.putString("AppCodeEN", owner.activity.appCode);
				}
				editor.commit();
				if (owner.activity.appCoin<=0) owner.activity.coinText.setText("0");
				else owner.activity.coinText.setText(owner.activity.appCoin+"");
			}
			else if (owner.activity.hintStage == 2){
				dialog.dismiss();
			}
		}
		else {
			// A refused tap plays no click sound and leaves hintStage and appCoin as they were;
			// the activity's showInsufficientCoins handles the feedback.
			owner.activity.showInsufficientCoins();
		}
    }
}
