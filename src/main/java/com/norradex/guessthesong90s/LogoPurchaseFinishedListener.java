/*
 * Receives the result of an in-app purchase on the logo screen. It clears the activity's
 * purchasing flag, then does nothing further if billingHelper is null. A failed result or a failed
 * verifyPurchase check shows an error message. Otherwise, a purchase of one of the six listed SKUs
 * is passed to consumeAsync together with the activity's consumeFinishedListener.
 */
package com.norradex.guessthesong90s;

import com.norradex.guessthesong90s.billing.BillingPurchase;
import com.norradex.guessthesong90s.billing.BillingResult;
import com.norradex.guessthesong90s.billing.PurchaseFinishedListener;

class LogoPurchaseFinishedListener implements PurchaseFinishedListener{
	final LogoActivity activity;
	
	LogoPurchaseFinishedListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
		// The flag is cleared before any check, so it is reset on every path, including the
		// null-helper case.
		activity.purchasing = false;
		
		// without a billing helper there is nothing to do
	    if (activity.billingHelper == null) {
	    	// do nothing
	    }
	    else if(result.isFailure()) {
	        activity.showMessage(activity.getString(R.string.msg_error1), "E");           
	    }
	    else if (!activity.verifyPurchase(purchase)) {  
	    	activity.showMessage("Verification failed. " + activity.getString(R.string.msg_error1), "E");
	    }
	    else {
	    	// does the purchase have the right sku?
	    	if(purchase.getSku().equals("sku2_1_32000") ||
	    	   purchase.getSku().equals("sku2_2_12000") ||
	    	   purchase.getSku().equals("sku2_3_8500") ||
	    	   purchase.getSku().equals("sku2_4_5400") ||
	    	   purchase.getSku().equals("sku2_5_2600") ||
	    	   purchase.getSku().equals("sku2_6_500")){
	    		// item is consumable, let's consume it 
	    		
	    		activity.billingHelper.consumeAsync(purchase, activity.consumeFinishedListener);	    		
	    	}
	    }    
	}
}
