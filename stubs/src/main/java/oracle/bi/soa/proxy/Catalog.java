package oracle.bi.soa.proxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for an OBIEE presentation server, the server behind the SOAP services of this package
 * (its generated client proxies cannot be had here): the server is a local folder, named by the
 * service URL (file:/path/to/folder), that describes it:
 * <ul>
 * <li>users.properties: the users, "name=password" a line;</li>
 * <li>subjectareas.properties: the subject areas, "name=table,table" a line;</li>
 * <li>catalog/: the web catalog; a directory is a folder, a .xml file an object whose XML it holds
 * (its root element gives its kind: saw:report an Answers report, sawkpi:kpi a KPI, a dashboard
 * page or a dashboard), a .lnk file a shortcut to the path it holds. An item's path is its path
 * under catalog/ without the extension, e.g. /shared/Sales/Orders; its properties (Desc: its
 * description) are the "name=value" lines of a .properties file beside it (Orders.properties).</li>
 * </ul>
 */
class Catalog {

	private static final Set<String> SESSIONS = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	private final File root;

	Catalog(URL url) throws IOException {
		if (!"file".equals(url.getProtocol()))
			throw new IOException("The catalog stand-in serves a local folder (a file: URL), not " + url);
		root = new File(URLDecoder.decode(url.getPath(), "UTF-8"));
		if (!new File(root, "catalog").isDirectory())
			throw new IOException("No catalog folder in " + root);
	}

	/** The server of a service URL. */
	static Catalog open(URL url) throws ServiceException {
		try {
			return new Catalog(url);
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}

	Properties load(String name) throws RemoteException {
		Properties properties = new Properties();
		File file = new File(root, name);
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new RemoteException(e.toString(), e);
			}
		}
		return properties;
	}

	String logon(String user, String password) throws RemoteException {
		if (user == null || password == null || !password.equals(load("users.properties").getProperty(user)))
			throw new RemoteException("Authentication as user " + user + " failed: invalid user or password");
		String session = UUID.randomUUID().toString();
		SESSIONS.add(session);
		return session;
	}

	void logoff(String session) {
		SESSIONS.remove(session);
	}

	void check(String session) throws RemoteException {
		if (!SESSIONS.contains(session))
			throw new RemoteException("Invalid session " + session);
	}

	/** The file of a catalog path: its folder, or its object or shortcut file; null if none. */
	File getFile(String path) {
		File file = new File(root, "catalog" + (path.startsWith("/") ? path : "/" + path));
		if (file.isDirectory())
			return file;
		for (String extension : new String[] { ".xml", ".lnk" }) {
			File object = new File(file.getPath() + extension);
			if (object.isFile())
				return object;
		}
		return null;
	}

	ItemInfo getItemInfo(String path) throws RemoteException {
		File file = getFile(path);
		return file == null ? null : getItemInfo(path, file);
	}

	List<ItemInfo> getSubItems(String path) throws RemoteException {
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		File folder = getFile(path);
		File[] files = folder == null || !folder.isDirectory() ? null : folder.listFiles();
		if (files == null)
			return items;
		List<File> sorted = new ArrayList<File>();
		Collections.addAll(sorted, files);
		Collections.sort(sorted);
		String prefix = path.endsWith("/") ? path : path + "/";
		for (File file : sorted) {
			String name = file.getName();
			if (file.isFile() && (name.endsWith(".xml") || name.endsWith(".lnk")))
				name = name.substring(0, name.length() - 4);
			else if (!file.isDirectory())
				continue;
			items.add(getItemInfo(prefix + name, file));
		}
		return items;
	}

	private ItemInfo getItemInfo(String path, File file) throws RemoteException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		Calendar modified = Calendar.getInstance();
		modified.setTimeInMillis(file.lastModified());
		List<NameValuePair> properties = new ArrayList<NameValuePair>();
		Properties given = load("catalog" + (path.startsWith("/") ? path : "/" + path) + ".properties");
		for (String property : given.stringPropertyNames())
			properties.add(new NameValuePair(property, given.getProperty(property)));
		NameValuePair[] pairs = properties.toArray(new NameValuePair[properties.size()]);
		if (file.isDirectory())
			return new ItemInfo(path.isEmpty() ? "/" : path, name, ItemInfoType.Folder, "", null, modified, pairs);
		if (file.getName().endsWith(".lnk"))
			return new ItemInfo(path, name, ItemInfoType.Link, "", read(file).trim(), modified, pairs);
		return new ItemInfo(path, name, ItemInfoType.Object, getSignature(read(file)), null, modified, pairs);
	}

	/** The signature of an object's kind, from the root element of its XML. */
	private static String getSignature(String xml) {
		int start = xml.indexOf('<');
		while (start >= 0 && (xml.startsWith("<?", start) || xml.startsWith("<!", start)))
			start = xml.indexOf('<', start + 1);
		String root = start < 0 ? "" : xml.substring(start + 1).split("[\\s/>]", 2)[0];
		if (root.endsWith(":report"))
			return "queryitem1";
		if (root.endsWith(":kpi"))
			return "kpi1";
		if (root.endsWith(":dashboardPage"))
			return "dashboardpageitem1";
		if (root.endsWith(":dashboard"))
			return "dashboarditem1";
		return "";
	}

	String read(File file) throws RemoteException {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RemoteException(e.toString(), e);
		}
	}
}
