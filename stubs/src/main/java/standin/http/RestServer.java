package standin.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import flexjson.JSONDeserializer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the stand-ins for the REST servers that cannot run here (WebHDFS, WebHCat, the Google
 * BigQuery API): an HTTP server on 127.0.0.1 that answers JSON from a folder on this machine that
 * describes the server's content. Each stand-in answers the paths under its prefix.
 */
public abstract class RestServer implements HttpHandler
{
	/** The folder that describes the server's content. */
	protected final File root;

	private final HttpServer server;

	protected RestServer(int port, File root, String prefix) throws IOException
	{
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(prefix, this);
	}

	public RestServer start()
	{
		server.start();
		return this;
	}

	public void stop()
	{
		server.stop(0);
	}

	/** The answer to a request: the status code and the JSON text. */
	protected static class Answer
	{
		final int status;
		final String json;

		public Answer(int status, String json)
		{
			this.status = status;
			this.json = json;
		}
	}

	/**
	 * The answer to a request of that method for the path (decoded, below the server's root) and
	 * the parameters of its query.
	 */
	protected abstract Answer answer(String method, String path, Map<String, String> query, HttpExchange exchange) throws IOException;

	public void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = new LinkedHashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&"))
			{
				int eq = pair.indexOf('=');
				query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		Answer answer;
		try
		{
			answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query, exchange);
		}
		catch (RuntimeException e)
		{
			answer = new Answer(500, "{\"error\":" + quote(String.valueOf(e)) + "}");
		}
		byte[] body = answer.json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(answer.status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	/** The object of a JSON file, empty when there is no file. */
	protected static Map<String, Object> read(File file) throws IOException
	{
		if (!file.isFile())
			return new LinkedHashMap<String, Object>();
		return new JSONDeserializer<Map<String, Object>>().deserialize(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/** A JSON string. */
	public static String quote(String text)
	{
		StringBuilder json = new StringBuilder("\"");
		for (char c : text.toCharArray())
		{
			if (c == '"' || c == '\\')
				json.append('\\').append(c);
			else if (c < ' ')
				json.append(String.format("\\u%04x", (int) c));
			else
				json.append(c);
		}
		return json.append('"').toString();
	}
}
