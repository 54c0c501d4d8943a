/*
 * Continues billing setup for the logo screen. A failed setup shows an error message and returns
 * at once. On success, an inventory query is started with the activity's inventoryListener, but
 * only while billingHelper is still non-null.
 */
package com.norradex.guessthesong90s;

import com.norradex.guessthesong90s.billing.BillingResult;
import com.norradex.guessthesong90s.billing.SetupFinishedListener;

class LogoSetupListener implements SetupFinishedListener {
    final LogoActivity activity;
    
	LogoSetupListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		
    	if (!result.isSuccess()) {
            activity.showMessage("Problem setting up in-app billing.", "E");
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper != null) activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        
    }    
}
