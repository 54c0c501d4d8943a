/*
 * Turns a finished consume into coins: on success it maps the purchase's SKU to a coin amount,
 * adds it, rebuilds the check code, saves level, coins and code under the language's keys, updates
 * the coin text, plays the purchase sound and shows the new balance; on failure it shows an error.
 */
package com.norradex.guessthesong90s;

import android.content.SharedPreferences;

import com.norradex.guessthesong90s.billing.BillingPurchase;
import com.norradex.guessthesong90s.billing.BillingResult;
import com.norradex.guessthesong90s.billing.ConsumeFinishedListener;

/**
 * Adds coins for a consumed purchase, saves the new balance and code, and tells the player the
 * result.
 */
class LogoConsumeFinishedListener implements ConsumeFinishedListener {
    final LogoActivity activity;
    
	LogoConsumeFinishedListener(LogoActivity activity) {
	this.activity = activity;
}

@Override
public void onConsumeFinished(BillingPurchase purchase, BillingResult result) {
    // if we were disposed of in the meantime, quit.
    if (activity.billingHelper == null) return;

    // Nothing changes on failure, so the coins are only credited for a successful consume.
    if (result.isSuccess()) {
        int coin = 0;
        
        // The amount is written in each SKU name; an unknown SKU leaves coin at 0, so the balance
        // stays as it was but is still saved and shown.
        if (purchase.getSku().equals("sku2_1_32000")) coin = 32000;
        else if (purchase.getSku().equals("sku2_2_12000")) {
        	coin = 12000;
        }
        else if (purchase.getSku().equals("sku2_3_8500")) {
        	coin = 8500;
        }
        else if (purchase.getSku().equals("sku2_4_5400")) {
        	coin = 5400;
        }
        else if (purchase.getSku().equals("sku2_5_2600")) {
        	coin = 2600;
        }
        else if (purchase.getSku().equals("sku2_6_500")) {
        	coin = 500;
        }
       
        // For example a balance of 500 plus sku2_3_8500 gives 9000, and the code is then computed
        // from the text "9000".
        activity.appCoin = activity.appCoin+coin;
        activity.appCode = activity.computeAppCode(""+activity.appCoin);
       
        SharedPreferences.Editor editor = activity.prefs.edit();
        // Same key choice as LogoActivity: "th" uses the TH keys and anything else the EN ones,
        // with the level saved beside the coins.
        if (activity.getString(R.string.app_lang).equals("th")) {
        	editor.putInt("RunningNoTH", activity.runningNo);
        	editor.putInt("AppCoinTH", activity.appCoin);
        	editor.putString("AppCodeTH", activity.appCode);
    	} else {
    		editor.putInt("RunningNoEN", activity.runningNo);
        	editor.putInt("AppCoinEN", activity.appCoin);
        	editor.putString("AppCodeEN", activity.appCode);
    	}
        editor.commit();
        // Zero or a negative balance shows as "0", as in LogoActivity.
        if (activity.appCoin<=0) activity.coinText.setText("0");
        else activity.coinText.setText(activity.appCoin+"");
        if (activity.soundReady) activity.soundPool.play(activity.purchaseSoundId, activity.volume, activity.volume, 1, 0, 1f);
        
        // Type "B" is not "E", so showMessage keeps its normal text colour for this message.
        activity.showMessage(activity.getString(R.string.msg_error2)+" "+activity.appCoin+" "+activity.getString(R.string.msg_error3), "B");
    } else {
        activity.showMessage("Consuming error.", "E");
    } 
}

}
