package standin.webhcat;

import standin.http.RestServer;

import com.sun.net.httpserver.HttpExchange;

import flexjson.JSONSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for WebHCat, the REST server of a Hive metastore (no Hive runs here). The metastore is
 * a folder: a folder per database, holding &lt;table&gt;.json per table (its "columns",
 * "partitionColumns", "location", "inputFormat", "outputFormat", ... and "properties", as WebHCat
 * describes a table), and beside it an optional &lt;database&gt;.json (its "comment",
 * "location", ...). It answers the DDL reads of /templeton/v1/ddl: database (the database list),
 * database/{db}, database/{db}/table?like=pattern (the names of the tables matching the pattern,
 * '*' any text and '|' between alternatives), database/{db}/table/{table} (its columns, all of it
 * with format=extended) and database/{db}/table/{table}/property; an unknown database or table
 * answers 404.
 * <p>
 * Start: java -cp 'home/java/*' standin.webhcat.WebHCatServer &lt;port&gt; &lt;folder&gt;
 */
public class WebHCatServer extends RestServer
{
	private static final String PREFIX = "/templeton/v1/ddl/database";

	public WebHCatServer(int port, File root) throws IOException
	{
		super(port, root, PREFIX);
	}

	public static void main(String[] args) throws IOException
	{
		new WebHCatServer(Integer.parseInt(args[0]), new File(args[1])).start();
	}

	@Override
	protected Answer answer(String method, String path, Map<String, String> query, HttpExchange exchange) throws IOException
	{
		List<String> names = new ArrayList<String>();
		for (String name : path.substring(PREFIX.length()).split("/"))
			if (!name.isEmpty())
				names.add(name);
		if (names.isEmpty())
			return json(map("databases", list(root.listFiles(File::isDirectory), "")));
		File database = new File(root, names.get(0));
		if (!database.isDirectory() || names.size() > 1 && !names.get(1).equals("table"))
			return new Answer(404, "{\"error\":" + quote("Database " + names.get(0) + " does not exist") + ",\"errorCode\":404}");
		if (names.size() == 1)
		{
			Map<String, Object> description = read(new File(root, database.getName() + ".json"));
			description.put("database", database.getName());
			return json(description);
		}
		if (names.size() == 2)
		{
			Pattern like = Pattern.compile(Pattern.quote(query.getOrDefault("like", "*")).replace("*", "\\E.*\\Q").replace("|", "\\E|\\Q"),
					Pattern.CASE_INSENSITIVE);
			List<String> tables = new ArrayList<String>();
			for (String table : list(database.listFiles((dir, name) -> name.endsWith(".json")), ".json"))
				if (like.matcher(table).matches())
					tables.add(table);
			Map<String, Object> answer = map("database", database.getName());
			answer.put("tables", tables);
			return json(answer);
		}
		File file = new File(database, names.get(2) + ".json");
		if (!file.isFile())
			return new Answer(404, "{\"error\":" + quote("Table " + names.get(2) + " does not exist") + ",\"errorCode\":404}");
		Map<String, Object> table = read(file);
		Map<String, Object> answer = map("database", database.getName());
		answer.put("table", names.get(2));
		if (names.size() > 3 && names.get(3).equals("property"))
			answer.put("properties", table.getOrDefault("properties", new LinkedHashMap<String, Object>()));
		else if ("extended".equals(query.get("format")))
		{
			table.remove("properties");
			answer.putAll(table);
		}
		else
			answer.put("columns", table.get("columns"));
		return json(answer);
	}

	private static Map<String, Object> map(String key, Object value)
	{
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	/** The sorted names of the files, less the suffix. */
	private static List<String> list(File[] files, String suffix)
	{
		List<String> names = new ArrayList<String>();
		for (File file : files)
			names.add(file.getName().substring(0, file.getName().length() - suffix.length()));
		names.sort(null);
		return names;
	}

	private static Answer json(Object value)
	{
		return new Answer(200, new JSONSerializer().exclude("*.class").deepSerialize(value));
	}
}
