// Stand-in for the game's score server, which cannot be had here: a small HTTP server on this machine
// that keeps the scores the game posts and answers the daily, weekly and monthly best-player lists and
// the date texts from them. Start it, then point the app at baseUrl() through the system property
// "guessthesong90s.server".
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * handle picks the reply by how the path ends. post_score.php stores the form with today's date,
 * and the three list paths give best() a first day: today, this week's Monday or the month's 1st.
 * A missing token or name, or a province or score that is not an integer, gives 400. best() sums
 * scores per token, shows each token's latest name and province, and sorts highest first, with
 * ties keeping first-posting order.
 */
public class ScoreServer {
	private final HttpServer server;
	private final List<Map<String, String>> scores = new ArrayList<>();

	public ScoreServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/guessthesong90s";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String answer;
		int status = 200;
		try {
			if (path.endsWith("/post_score.php")) {
				answer = post(readForm(exchange.getRequestBody()));
			} else if (path.endsWith("/player_new_daily.php")) {
				answer = best(LocalDate.now());
			} else if (path.endsWith("/player_new_weekly.php")) {
				answer = best(LocalDate.now().with(DayOfWeek.MONDAY));
			} else if (path.endsWith("/player_new_monthly.php")) {
				answer = best(LocalDate.now().withDayOfMonth(1));
			} else if (path.endsWith("/get_ddmmyyyy.php")) {
				answer = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			} else if (path.endsWith("/get_mmyyyy.php")) {
				answer = new SimpleDateFormat("MM/yyyy").format(new Date());
			} else {
				status = 404;
				answer = "not found";
			}
		} catch (RuntimeException | JSONException e) {
			status = 400;
			answer = "bad request";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private synchronized String post(Map<String, String> form) {
		Integer.parseInt(form.get("province"));
		Integer.parseInt(form.get("score"));
		if (form.get("token") == null || form.get("name") == null) throw new IllegalArgumentException();
		form.put("day", LocalDate.now().toString());
		scores.add(form);
		return "OK";
	}

	/** Sums each player's scores posted since the given day, best first. */
	private synchronized String best(LocalDate since) throws JSONException {
		Map<String, Map<String, String>> players = new LinkedHashMap<>();
		Map<String, Integer> sums = new HashMap<>();
		for (Map<String, String> score : scores) {
			if (LocalDate.parse(score.get("day")).isBefore(since)) continue;
			players.put(score.get("token"), score);
			sums.merge(score.get("token"), Integer.parseInt(score.get("score")), Integer::sum);
		}
		List<String> ranking = new ArrayList<>(players.keySet());
		ranking.sort((a, b) -> sums.get(b) - sums.get(a));
		JSONArray list = new JSONArray();
		for (int i = 0; i < ranking.size(); i++) {
			Map<String, String> player = players.get(ranking.get(i));
			list.put(new JSONObject().put("sc_number", String.valueOf(i + 1)).put("sc_name", player.get("name"))
					.put("sc_province", Integer.parseInt(player.get("province"))).put("sc_sum_score", sums.get(ranking.get(i))));
		}
		return new JSONObject().put("player_new", list).toString();
	}
}
