/*
 * STAND-IN: this is not the game's score server. It stands in for the server behind
 * http://www.scores.example/backend/, which cannot be had here, so that GlobalScoreboardForm and
 * ScoreSubmitForm have something real to talk to. It keeps the submitted entries in memory, one
 * table per game and series, and answers the top scores in the form parseScores reads. The program
 * reaches it through the http.proxyHost/http.proxyPort setting of the emulator JVM, so requests come
 * as proxy requests with the absolute URL; only the path and query are looked at, never the host.
 * Start: java stubs/ScoreServer.java [port]   (port 8080 unless given)
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class ScoreServer implements HttpHandler
{
	/**
	 * Entries keyed by game + "/" + series, each {name, score, email, country} in the order they
	 * came.
	 */
	private final Map<String, List<String[]>> tables = new HashMap<String, List<String[]>>();
	private HttpServer server;

	/**
	 * Starts a server on the loopback address; port 0 takes a free one, which port() then tells.
	 */
	public static ScoreServer start(int port) throws IOException
	{
		ScoreServer scores = new ScoreServer();
		scores.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		scores.server.createContext("/", scores);
		scores.server.start();
		return scores;
	}

	public static void main(String[] args) throws IOException
	{
		ScoreServer scores = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Score server stand-in on 127.0.0.1:" + scores.port());
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	/**
	 * The stored entries of one game and series, each {name, score, email, country}, in the order
	 * they came.
	 */
	public synchronized List<String[]> entries(String game, String series)
	{
		List<String[]> table = tables.get(game + "/" + series);
		return table == null ? new ArrayList<String[]>() : new ArrayList<String[]>(table);
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		String body;
		int status = 200;
		try
		{
			if(path.endsWith("/backend/scoresubmission.asp") && query.get("name") == null)
			{
				status = 400;
				body = "no name";
			}
			else if(path.endsWith("/backend/scoresubmission.asp"))
			{
				Integer.parseInt(query.get("score"));
				body = submit(query);
			}
			else if(path.endsWith("/backend/globalhighscore.asp"))
			{
				body = top(query.get("game"), query.get("series"), Integer.parseInt(query.get("top")));
			}
			else
			{
				status = 404;
				body = "not found";
			}
		}
		catch(NumberFormatException e)
		{
			status = 400;
			body = "bad number";
		}
		byte[] data = body.getBytes("ISO-8859-1");
		exchange.getResponseHeaders().set("Content-Type", "text/plain");
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	/** Stores one entry; the form reads nothing of the answer. */
	private synchronized String submit(Map<String, String> query)
	{
		String key = query.get("game") + "/" + query.get("series");
		List<String[]> table = tables.get(key);
		if(table == null)
		{
			table = new ArrayList<String[]>();
			tables.put(key, table);
		}
		table.add(new String[] {query.get("name"), query.get("score"), query.get("email"), query.get("country")});
		return "OK";
	}

	/**
	 * Highest scores first, at most count of them, as name~~score~~name~~score. Equal scores keep
	 * the order they came in.
	 */
	private synchronized String top(String game, String series, int count)
	{
		List<String[]> sorted = entries(game, series);
		Collections.sort(sorted, new Comparator<String[]>()
		{
			public int compare(String[] a, String[] b)
			{
				return Integer.compare(Integer.parseInt(b[1]), Integer.parseInt(a[1]));
			}
		});
		StringBuffer body = new StringBuffer();
		for(int i = 0; i < sorted.size() && i < count; i++)
		{
			if(i > 0)
			{
				body.append("~~");
			}
			body.append(sorted.get(i)[0]).append("~~").append(sorted.get(i)[1]);
		}
		return body.toString();
	}

	/**
	 * Splits name=value pairs and URL-decodes both, keeping a part as it came where it is not valid
	 * URL encoding (a lone %); a missing parameter reads as null.
	 */
	private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException
	{
		Map<String, String> query = new HashMap<String, String>();
		if(raw == null)
		{
			return query;
		}
		String[] pairs = raw.split("&");
		for(int i = 0; i < pairs.length; i++)
		{
			int eq = pairs[i].indexOf('=');
			if(eq > 0)
			{
				query.put(decode(pairs[i].substring(0, eq)), decode(pairs[i].substring(eq + 1)));
			}
		}
		return query;
	}

	private static String decode(String text) throws UnsupportedEncodingException
	{
		try
		{
			return URLDecoder.decode(text, "UTF-8");
		}
		catch(IllegalArgumentException e)
		{
			return text;
		}
	}
}
