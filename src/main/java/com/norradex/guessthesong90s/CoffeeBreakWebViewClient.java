/*
 * Keeps every link the coffee-break page follows inside the same WebView by loading it there and
 * reporting the navigation as handled.
 */
package com.norradex.guessthesong90s;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CoffeeBreakWebViewClient extends WebViewClient {
	final CoffeeBreakActivity activity;
	
	CoffeeBreakWebViewClient(CoffeeBreakActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) { 
		view.loadUrl(url); 
		return true; 
	}
}
