package standin.tableau;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * Stand-in for a Tableau Server: the web pages of its legacy XML API that the Tableau server
 * import (part 013) calls; the server itself cannot be had here. It serves a folder on 127.0.0.1:
 * <ul>
 * <li>users.properties: the users, "name=password" a line;</li>
 * <li>each sub folder is a project; its workbooks are its .twb/.twbx files, its published data
 * sources its .tds/.tdsx files, each known by its file name without the extension (the
 * repository URL), owned by the first user, updated when the file was.</li>
 * </ul>
 * GET /manual/auth.xml gives an RSA public key (a new key pair per start) and a token;
 * POST /manual/auth/login.xml takes the user name, the token and the password encrypted with the
 * key, and gives the user and a session cookie; the lists (GET /workbooks, GET
 * /manual/published/datasources.xml) and the downloads (GET /workbooks/URL?format=twb,
 * /datasources/URL?format=tds) need that cookie. A wrong user or password, token or session is
 * answered with 401. There is one site, the default one.
 * <p>
 * java -cp stubs.jar standin.tableau.TableauServer PORT FOLDER
 */
public class TableauServer
{
	private final File root;
	private final KeyPair keys;
	private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	private final Set<String> sessions = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	public TableauServer(File root) throws GeneralSecurityException
	{
		this.root = root;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		keys = generator.generateKeyPair();
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length != 2 || !new File(args[1]).isDirectory())
		{
			System.err.println("usage: TableauServer PORT FOLDER (an existing folder)");
			System.exit(1);
		}
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Tableau Server of " + new File(args[1]).getAbsolutePath() + " at http://127.0.0.1:" + args[0]);
	}

	/** Starts the server on 127.0.0.1 at the port; stop() it when done. */
	public static HttpServer start(int port, File folder) throws IOException, GeneralSecurityException
	{
		final TableauServer tableau = new TableauServer(folder);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> tableau.handle(exchange));
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getRawQuery();
			if (path.equals("/manual/auth.xml"))
				authInfo(exchange);
			else if (path.equals("/manual/auth/login.xml"))
				login(exchange);
			else if (!sessions.contains(getCookie(exchange, "workgroup_session_id")))
				answer(exchange, 401, "text/xml", error("not signed in"));
			else if (path.equals("/workbooks") && query != null && query.contains("format=xml"))
				answer(exchange, 200, "text/xml", list(true));
			else if (path.equals("/manual/published/datasources.xml"))
				answer(exchange, 200, "text/xml", list(false));
			else if (path.startsWith("/workbooks/") && "format=twb".equals(query))
				download(exchange, path.substring("/workbooks/".length()), ".twb");
			else if (path.startsWith("/datasources/") && "format=tds".equals(query))
				download(exchange, path.substring("/datasources/".length()), ".tds");
			else
				answer(exchange, 404, "text/xml", error("no page " + path));
		}
		catch (RuntimeException | GeneralSecurityException e)
		{
			answer(exchange, 500, "text/xml", error(String.valueOf(e)));
		}
	}

	private void authInfo(HttpExchange exchange) throws IOException
	{
		RSAPublicKey key = (RSAPublicKey) keys.getPublic();
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		answer(exchange, 200, "text/xml", "<authinfo><modulus>" + key.getModulus().toString(16) + "</modulus><exponent>"
				+ key.getPublicExponent().toString(16) + "</exponent><authenticity_token>" + token
				+ "</authenticity_token><version><product_version>10.5</product_version></version></authinfo>");
	}

	private void login(HttpExchange exchange) throws IOException, GeneralSecurityException
	{
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
				form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
		}
		String user = form.get("username");
		String password = null;
		if (form.get("crypted") != null && tokens.remove(form.get("authenticity_token")))
		{
			Cipher cipher = Cipher.getInstance("RSA");
			cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			String hex = form.get("crypted");
			byte[] crypted = new byte[hex.length() / 2];
			for (int i = 0; i < crypted.length; i++)
				crypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			password = new String(cipher.doFinal(crypted), StandardCharsets.UTF_8);
		}
		Properties users = getUsers();
		if (user == null || password == null || !password.equals(users.getProperty(user)))
		{
			answer(exchange, 401, "text/xml", error("Login failed for user " + user));
			return;
		}
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.add(session);
		exchange.getResponseHeaders().add("Set-Cookie", "workgroup_session_id=" + session + "; Path=/");
		answer(exchange, 200, "text/xml", "<successful_login><user><id>" + userId(user) + "</id><name>" + xml(user)
				+ "</name><site_prefix></site_prefix></user></successful_login>");
	}

	/** The workbooks or the published data sources of all projects. */
	private String list(boolean workbooks) throws IOException
	{
		String owner = getOwner();
		StringBuilder sb = new StringBuilder(workbooks ? "<workbooks>" : "<datasources>");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (File project : listFiles(root))
		{
			if (!project.isDirectory())
				continue;
			for (File file : listFiles(project))
			{
				String url = getRepositoryUrl(file, workbooks ? ".twb" : ".tds");
				if (url == null)
					continue;
				String updated = format.format(new Date(file.lastModified()));
				if (workbooks)
					sb.append("<workbook><id>").append(xml(url)).append("</id><name>").append(xml(url)).append("</name><size>")
							.append(file.length()).append("</size><path>/workbooks</path><owner><id>").append(userId(owner))
							.append("</id><friendly_name>").append(xml(owner)).append("</friendly_name></owner><project><id>")
							.append(xml(project.getName())).append("</id><name>").append(xml(project.getName()))
							.append("</name></project><repository-url>").append(xml(url)).append("</repository-url><updated-at>")
							.append(updated).append("</updated-at></workbook>");
				else
					sb.append("<datasource><id>").append(xml(url)).append("</id><name>").append(xml(url))
							.append("</name><project><name>").append(xml(project.getName())).append("</name></project><repository-url>")
							.append(xml(url)).append("</repository-url><path>/datasources</path><updated-at>").append(updated)
							.append("</updated-at></datasource>");
			}
		}
		return sb.append(workbooks ? "</workbooks>" : "</datasources>").toString();
	}

	private void download(HttpExchange exchange, String url, String extension) throws IOException
	{
		for (File project : listFiles(root))
		{
			if (!project.isDirectory())
				continue;
			for (File file : listFiles(project))
			{
				if (url.equals(getRepositoryUrl(file, extension)))
				{
					exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=" + file.getName());
					answer(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
					return;
				}
			}
		}
		answer(exchange, 404, "text/xml", error("no item " + url));
	}

	/** The repository URL of a workbook or data source file (extension, or the package's), else null. */
	private static String getRepositoryUrl(File file, String extension)
	{
		String name = file.getName();
		for (String ext : new String[] { extension, extension + "x" })
		{
			if (name.endsWith(ext))
				return name.substring(0, name.length() - ext.length());
		}
		return null;
	}

	private Properties getUsers() throws IOException
	{
		Properties users = new Properties();
		File file = new File(root, "users.properties");
		if (file.isFile())
		{
			try (Reader reader = new FileReader(file))
			{
				users.load(reader);
			}
		}
		return users;
	}

	/** The first user of the file: the owner of every item. */
	private String getOwner() throws IOException
	{
		List<String> names = new ArrayList<String>(getUsers().stringPropertyNames());
		Collections.sort(names);
		return names.isEmpty() ? "" : names.get(0);
	}

	private static String userId(String user)
	{
		return String.valueOf(Math.abs(user.hashCode()));
	}

	private static List<File> listFiles(File folder)
	{
		File[] files = folder.listFiles();
		List<File> list = new ArrayList<File>();
		if (files != null)
			Collections.addAll(list, files);
		Collections.sort(list);
		return list;
	}

	private static String getCookie(HttpExchange exchange, String name)
	{
		List<String> headers = exchange.getRequestHeaders().get("Cookie");
		if (headers != null)
		{
			for (String header : headers)
			{
				for (String cookie : header.split(";"))
				{
					String[] nv = cookie.trim().split("=", 2);
					if (nv.length == 2 && nv[0].equals(name))
						return nv[1];
				}
			}
		}
		return "";
	}

	private static String error(String text)
	{
		return "<error><message>" + xml(text) + "</message></error>";
	}

	private static String xml(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
	}

	private static void answer(HttpExchange exchange, int status, String type, String text) throws IOException
	{
		answer(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
