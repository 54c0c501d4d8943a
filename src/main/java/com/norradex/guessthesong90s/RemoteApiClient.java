package com.norradex.guessthesong90s;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Static wrapper sharing one AsyncHttpClient across the app; responses arrive through the handler
 * callbacks.
 */
public class RemoteApiClient {
	private static AsyncHttpClient client = new AsyncHttpClient();
	
	/**
	 * relativeUrl is appended directly to the server address, so it must begin with a slash. The
	 * address is the system property "guessthesong90s.server", by default the game's host.
	 */
	static String buildUrl(String relativeUrl){
		return System.getProperty("guessthesong90s.server", "http://www.gamehost.example/guessthesong90s") + relativeUrl;
	}
	
	public static void get(String relativeUrl, RequestParams params, AsyncHttpResponseHandler responseHandler){
		client.get(buildUrl(relativeUrl), params, responseHandler);
	}
	
	public static void post(String relativeUrl, RequestParams params, AsyncHttpResponseHandler responseHandler){
		client.post(buildUrl(relativeUrl), params, responseHandler);
	}
}
