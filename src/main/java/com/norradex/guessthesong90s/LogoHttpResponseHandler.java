/*
 * Receives replies to asynchronous HTTP requests for the logo screen and discards them, because
 * both the success callback and the failure callback leave everything unchanged.
 */
package com.norradex.guessthesong90s;

import com.loopj.android.http.AsyncHttpResponseHandler;

class LogoHttpResponseHandler extends AsyncHttpResponseHandler{
	final LogoActivity activity;
	
	LogoHttpResponseHandler(LogoActivity activity) {
		this.activity = activity;
	} 

    @Override
    public void onSuccess(final String response) {
    	
    }
    
    @Override
    public void onFailure(final Throwable e, final String response) {
    	
    }
}
