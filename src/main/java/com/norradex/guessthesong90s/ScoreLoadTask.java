package com.norradex.guessthesong90s;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

/**
 * Fetches a best-player list from the score server in the background and hands the answer to the
 * score screen's parseScores; a failed request reaches it as an empty answer.
 */
class ScoreLoadTask extends AsyncTask<String, Void, String> {
	private final Consumer<String> parser;

	ScoreLoadTask(ScoreDailyActivity activity) {
		// Routes the answer to the daily screen's parseScores.
		this(activity::parseScores);
	}

	ScoreLoadTask(Consumer<String> parser) {
		this.parser = parser;
	}

	/** The text the server answers for the relative url, or null when the request fails. */
	static String fetch(String relativeUrl) {
		try {
			// The base address comes from RemoteApiClient.buildUrl; relative urls begin with a
			// slash, as in /player_new_daily.php.
			HttpURLConnection connection = (HttpURLConnection) new URL(RemoteApiClient.buildUrl(relativeUrl)).openConnection();
			try (InputStream in = connection.getInputStream()) {
				// The body is decoded as UTF-8, whatever charset the server declares.
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			// Any I/O failure, an error status included, yields null.
			return null;
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		return fetch(urls[0]);
	}

	@Override
	protected void onPostExecute(String response) {
		// Null becomes an empty string, so a parser never receives null.
		parser.accept(response != null ? response : "");
	}
}
