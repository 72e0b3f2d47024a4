package standin.bigquery;

import standin.http.RestServer;

import com.sun.net.httpserver.HttpExchange;

import flexjson.JSONSerializer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Google BigQuery REST API (v2) and the token server of Google's OAuth 2.0
 * service accounts (no Google server is reached from here). The projects are a folder: a folder
 * per project (its friendly name in an optional &lt;project&gt;.json beside it), a folder per
 * dataset in it, and &lt;table&gt;.json per table (the table resource: "schema": {"fields":
 * [{"name", "type", "mode"}, ...]}, ...).
 * <p>
 * POST /token takes a service account's signed assertion (the JWT bearer grant) and answers an
 * access token; it checks no signature (sign-in is not rebuilt here). GET /bigquery/v2/projects,
 * /projects/{p}/datasets, /projects/{p}/datasets/{d}/tables and .../tables/{t} answer the lists
 * and the table, for a request that carries a token it gave; an unknown project, dataset or table
 * answers 404, a request without a token 401, as the service does.
 * <p>
 * Start: java -cp 'home/java/*' standin.bigquery.BigQueryServer &lt;port&gt; &lt;folder&gt;; the bridge
 * reaches it with the setting MIR_GOOGLE_API_URL=http://127.0.0.1:&lt;port&gt;/.
 */
public class BigQueryServer extends RestServer
{
	private static final String API = "/bigquery/v2/projects";

	private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());

	public BigQueryServer(int port, File root) throws IOException
	{
		super(port, root, "/");
	}

	public static void main(String[] args) throws IOException
	{
		new BigQueryServer(Integer.parseInt(args[0]), new File(args[1])).start();
	}

	@Override
	protected Answer answer(String method, String path, Map<String, String> query, HttpExchange exchange) throws IOException
	{
		if (path.equals("/token") && method.equals("POST"))
		{
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (!body.contains("grant_type=urn%3Aietf%3Aparams%3Aoauth%3Agrant-type%3Ajwt-bearer") || !body.matches("(.*&)?assertion=[^&.]+\\.[^&.]+\\.[^&.]+(&.*)?"))
				return new Answer(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid JWT bearer grant.\"}");
			String token = UUID.randomUUID().toString();
			tokens.add(token);
			return new Answer(200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
		}
		if (!path.startsWith(API))
			return error(404, "Not found: " + path);
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", "")))
			return error(401, "Request is missing required authentication credential.");

		// projects/{p}/datasets/{d}/tables/{t}: names at the odd positions
		List<String> names = new ArrayList<String>();
		String[] parts = path.substring(API.length()).split("/");
		for (int i = 1; i < parts.length; i += 2)
			names.add(parts[i]);
		File file = root;
		for (int i = 0; i < names.size(); i++)
		{
			file = new File(file, names.get(i) + (i == 2 ? ".json" : ""));
			if (i > 2 || (i == 2 ? !file.isFile() : !file.isDirectory()))
				return error(404, "Not found: " + path.substring(API.length() - "projects".length()));
		}
		String project = names.size() > 0 ? names.get(0) : null;
		String dataset = names.size() > 1 ? names.get(1) : null;
		List<Object> items = new ArrayList<Object>();
		switch (names.size())
		{
			case 0:
				for (String p : list(root, false))
				{
					Map<String, Object> item = reference("bigquery#project", p, "projectId", p);
					item.put("friendlyName", read(new File(root, p + ".json")).getOrDefault("friendlyName", p));
					items.add(item);
				}
				return list("bigquery#projectList", "projects", items);
			case 1:
				for (String d : list(file, false))
					items.add(reference("bigquery#dataset", project + ":" + d, "projectId", project, "datasetId", d));
				return list("bigquery#datasetList", "datasets", items);
			case 2:
				for (String t : list(file, true))
					items.add(table(project, dataset, t, new LinkedHashMap<String, Object>()));
				return list("bigquery#tableList", "tables", items);
			default:
				return new Answer(200, json(table(project, dataset, names.get(2), read(file))));
		}
	}

	/** The sorted names of the folders, or of the JSON files (less ".json"), in a folder. */
	private static List<String> list(File folder, boolean jsonFiles)
	{
		List<String> names = new ArrayList<String>();
		for (File file : folder.listFiles())
			if (jsonFiles ? file.isFile() && file.getName().endsWith(".json") : file.isDirectory())
				names.add(file.getName().replaceFirst("\\.json$", ""));
		names.sort(null);
		return names;
	}

	private static Map<String, Object> reference(String kind, String id, String... reference)
	{
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("kind", kind);
		item.put("id", id);
		Map<String, Object> ref = new LinkedHashMap<String, Object>();
		for (int i = 0; i < reference.length; i += 2)
			ref.put(reference[i], reference[i + 1]);
		item.put(kind.substring("bigquery#".length()) + "Reference", ref);
		return item;
	}

	private static Map<String, Object> table(String project, String dataset, String table, Map<String, Object> resource)
	{
		Map<String, Object> item = reference("bigquery#table", project + ":" + dataset + "." + table, "projectId", project, "datasetId", dataset,
				"tableId", table);
		item.put("type", "TABLE");
		item.putAll(resource);
		return item;
	}

	/** A list answer; the service leaves out an empty list. */
	private static Answer list(String kind, String key, List<Object> items)
	{
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("kind", kind);
		if (!items.isEmpty())
			answer.put(key, items);
		answer.put("totalItems", items.size());
		return new Answer(200, json(answer));
	}

	private static Answer error(int code, String message)
	{
		return new Answer(code, "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + ",\"errors\":[{\"message\":" + quote(message)
				+ ",\"reason\":\"" + (code == 401 ? "required" : "notFound") + "\"}]}}");
	}

	private static String json(Object value)
	{
		return new JSONSerializer().exclude("*.class").deepSerialize(value);
	}
}
