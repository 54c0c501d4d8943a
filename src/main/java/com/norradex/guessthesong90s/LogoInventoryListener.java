/*
 * Handles the result of an inventory query for the logo screen. When there is no billing helper,
 * or when the query fails, it clears purchasing so the pack buttons respond again, and it shows an
 * error message only on failure. On success it passes each of the six coin packs that is still
 * owned to consumeAsync.
 */
package com.norradex.guessthesong90s;

import com.norradex.guessthesong90s.billing.BillingInventory;
import com.norradex.guessthesong90s.billing.BillingResult;
import com.norradex.guessthesong90s.billing.InventoryQueryListener;

class LogoInventoryListener implements InventoryQueryListener {
	final LogoActivity activity;
	
	LogoInventoryListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
		// With no helper there is nothing to consume through, so only the flag is reset.
		if (activity.billingHelper == null) {
			activity.purchasing = false;
		}
		else {
			if (result.isFailure()) {
	        	activity.showMessage("Failed to query inventory", "E");
	        	
	        	activity.purchasing = false;
	        } 
	        else {
			    // consume every coin pack that is still owned
	        	
			    if(inventory.getPurchase("sku2_1_32000") != null){
			       // The null listener means no callback follows the consume. The six checks are
			       // independent, so several packs can be consumed in one pass.
			       activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_1_32000"), null);
			    }
			    
			    if(inventory.getPurchase("sku2_2_12000") != null){
				   activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_2_12000"), null);
			    }
			    
			    if(inventory.getPurchase("sku2_3_8500") != null){
				   activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_3_8500"), null);
			    }
			    
			    if(inventory.getPurchase("sku2_4_5400") != null){
				   activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_4_5400"), null);
			    }
			    
			    if(inventory.getPurchase("sku2_5_2600") != null){
				   activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_5_2600"), null);
			    }
			    
			    if(inventory.getPurchase("sku2_6_500") != null){
				   activity.billingHelper.consumeAsync(inventory.getPurchase("sku2_6_500"), null);
				}
			}
		}
	}
	
		
}
