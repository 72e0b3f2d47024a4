/*
 * Stand-in for a BusinessObjects Enterprise central management server and its Java SDK
 * (com.crystaldecisions.sdk, com.businessobjects.sdk.plugin.desktop): the server's name is the
 * folder that describes its repository, whose file cms.xml holds
 *
 *   <cms cluster="@BOE" version="1410" product="14.1.4">
 *     <user name="Administrator" password="..." [passwordExpiry="0" (expired)] [authentication="secEnterprise"]/>
 *     <table name="CI_INFOOBJECTS|CI_APPOBJECTS|CI_SYSTEMOBJECTS">
 *       <object SI_ID="5001" SI_PARENTID="23" SI_KIND="Webi" SI_NAME="..." SI_CUID="..." ...>
 *         <SI_UNIVERSE><value>7001</value></SI_UNIVERSE>           a list bag: 1..n and SI_TOTAL
 *         <SI_FILES SI_NUM_FILES="1" SI_FILE1="sales.wid"/>          a bag (attributes and elements)
 *         <SI_DATA><![CDATA[...]]></SI_DATA>                          a text property
 *       </object>
 *
 * Attribute values are numbers (Integer), true or false (Boolean), dates yyyy-MM-ddTHH:mm:ss
 * (Date) or texts; SI_PATH (the folders above an object) is made from the parents. Files named in
 * SI_FILES are in the folder. The session's services: InfoStore (the queries of Query) and the
 * report engines of the other stand-ins.
 */
package standin.cms;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.IClusterInfo;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.properties.IProperties;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Cms
{
	/** The services of a session that the other stand-ins provide, by name: a class with a (Cms, IEnterpriseSession) constructor. */
	private static final Map<String, String> SERVICES = new HashMap<String, String>();

	static
	{
		SERVICES.put("ReportEngines", "com.businessobjects.rebean.wi.ReportEngines");
		SERVICES.put("RASReportFactory", "standin.ras.ReportAppFactory");
		SERVICES.put("PSReportFactory", "standin.ras.ReportSourceFactory");
	}

	private final File folder;
	private final Element root;
	private final Map<String, List<InfoObject>> tables = new LinkedHashMap<String, List<InfoObject>>();

	private Cms(File folder) throws Exception
	{
		this.folder = folder;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setCoalescing(true);
		root = factory.newDocumentBuilder().parse(new File(folder, "cms.xml")).getDocumentElement();
		for (Element table : children(root, "table"))
		{
			List<InfoObject> objects = new ArrayList<InfoObject>();
			for (Element element : children(table, "object"))
			{
				InfoObject object = InfoObject.create(this, element.getAttribute("SI_KIND"));
				read(element, object.properties);
				objects.add(object);
			}
			tables.put(table.getAttribute("name").toUpperCase(Locale.ROOT), objects);
			for (InfoObject object : objects)
				object.properties.set("SI_PATH", path(object, objects));
		}
	}

	/** The server of a name: the folder of that name with its cms.xml. */
	public static Cms open(String name) throws SDKException
	{
		File folder = new File(name == null ? "" : name);
		if (!new File(folder, "cms.xml").isFile())
			throw new SDKException("Could not reach the Central Management Server '" + name + "'");
		try
		{
			return new Cms(folder);
		}
		catch (Exception e)
		{
			throw new SDKException("The Central Management Server '" + name + "' cannot be read: " + e, e);
		}
	}

	public File file(String name)
	{
		return new File(folder, name);
	}

	public IEnterpriseSession logon(String user, String password, String authentication) throws SDKException
	{
		for (Element element : children(root, "user"))
		{
			if (!element.getAttribute("name").equalsIgnoreCase(user))
				continue;
			String mode = element.hasAttribute("authentication") ? element.getAttribute("authentication") : "secEnterprise";
			if (!element.getAttribute("password").equals(password == null ? "" : password) || !mode.equals(authentication))
				break;
			final long expiry = element.hasAttribute("passwordExpiry") ? Long.parseLong(element.getAttribute("passwordExpiry")) : -1;
			return new Session(expiry);
		}
		throw new SDKException("Enter a valid user name and password (" + authentication + ") for " + user);
	}

	/** The objects of a query; a query that does not parse or names no table is an error. */
	public List<InfoObject> query(String text) throws SDKException
	{
		Query query = new Query(text);
		List<InfoObject> objects = tables.get(query.table);
		if (objects == null)
			throw new SDKException("Unknown table " + query.table + " in the query: " + text);
		List<InfoObject> found = query.run(objects);
		if (!query.count)
			return found;
		InfoObject count = InfoObject.create(this, "");
		Properties aggregate = new Properties();
		aggregate.set("SI_ID", Integer.valueOf(found.size()));
		count.properties.set("SI_AGGREGATE_COUNT", aggregate);
		List<InfoObject> result = new ArrayList<InfoObject>();
		result.add(count);
		return result;
	}

	/** The object of an id in a table, or null. */
	public InfoObject find(String table, int id)
	{
		List<InfoObject> objects = tables.get(table);
		for (int i = 0; objects != null && i < objects.size(); i++)
			if (objects.get(i).getID() == id)
				return objects.get(i);
		return null;
	}

	private static Properties path(InfoObject object, List<InfoObject> objects)
	{
		Properties path = new Properties();
		int count = 0;
		for (InfoObject parent = parent(object, objects); parent != null && parent.getParentID() != 0; parent = parent(parent, objects))
		{
			count++;
			path.set("SI_FOLDER_NAME" + count, parent.getTitle());
			path.set("SI_FOLDER_ID" + count, Integer.valueOf(parent.getID()));
		}
		path.set("SI_NUM_FOLDERS", Integer.valueOf(count));
		return path;
	}

	private static InfoObject parent(InfoObject object, List<InfoObject> objects)
	{
		for (InfoObject parent : objects)
			if (parent.getID() == object.getParentID() && parent != object)
				return parent;
		return null;
	}

	private static void read(Element element, Properties properties)
	{
		for (int i = 0; i < element.getAttributes().getLength(); i++)
		{
			Node attribute = element.getAttributes().item(i);
			properties.set(attribute.getNodeName(), value(attribute.getNodeValue()));
		}
		int values = 0;
		for (Element child : children(element, null))
		{
			if (child.getTagName().equals("value"))
				properties.set(String.valueOf(++values), value(child.getTextContent().trim()));
			else if (child.getAttributes().getLength() == 0 && children(child, null).isEmpty() && !child.getTextContent().trim().isEmpty())
				properties.set(child.getTagName(), child.getTextContent().trim());
			else
			{
				Properties bag = new Properties();
				read(child, bag);
				properties.set(child.getTagName(), bag);
			}
		}
		if (values > 0 && properties.getProperty("SI_TOTAL") == null)
			properties.set("SI_TOTAL", Integer.valueOf(values));
	}

	private static Object value(String text)
	{
		if (text.matches("-?[0-9]{1,9}"))
			return Integer.valueOf(text);
		if (text.equals("true") || text.equals("false"))
			return Boolean.valueOf(text);
		if (text.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}"))
		{
			try
			{
				return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
			}
			catch (ParseException e)
			{
			}
		}
		return text;
	}

	static String format(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
	}

	public static List<Element> children(Element element, String name)
	{
		List<Element> children = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && (name == null || ((Element) node).getTagName().equals(name)))
				children.add((Element) node);
		return children;
	}

	/** A logged on session of this server. */
	public class Session implements IEnterpriseSession, IUserInfo, IClusterInfo, IInfoStore
	{
		private final long passwordExpiry;

		Session(long passwordExpiry)
		{
			this.passwordExpiry = passwordExpiry;
		}

		public Cms getCms()
		{
			return Cms.this;
		}

		public IUserInfo getUserInfo()
		{
			return this;
		}

		public long getPasswordExpiry()
		{
			return passwordExpiry;
		}

		public Object getService(String name) throws SDKException
		{
			if (name.equals("InfoStore"))
				return this;
			String service = SERVICES.get(name);
			if (service == null)
				throw new SDKException("The service " + name + " is not available");
			try
			{
				return Class.forName(service).getConstructor(Session.class).newInstance(this);
			}
			catch (ReflectiveOperationException e)
			{
				throw new SDKException("The service " + name + " cannot start: " + e, e);
			}
		}

		@SuppressWarnings("unchecked")
		public IInfoObjects query(String query) throws SDKException
		{
			InfoObjects objects = new InfoObjects();
			objects.addAll(Cms.this.query(query));
			return objects;
		}

		public int getEnterpriseVersion()
		{
			return Integer.parseInt(root.getAttribute("version"));
		}

		public String getEnterpriseVersionEx()
		{
			return root.getAttribute("product");
		}

		public String getProductVersion()
		{
			return root.getAttribute("product");
		}

		public String getClusterName()
		{
			return root.getAttribute("cluster");
		}

		public IClusterInfo getClusterInformation()
		{
			return this;
		}

		public IProperties getSystemInfoProperties()
		{
			Properties properties = new Properties();
			for (int i = 0; i < root.getAttributes().getLength(); i++)
				properties.set(root.getAttributes().item(i).getNodeName(), root.getAttributes().item(i).getNodeValue());
			return properties;
		}

		/**
		 * The body is empty, so logging off ends nothing in this stub and the session stays usable
		 * afterwards, unlike the SDK, where logoff ends the session on the server.
		 */
		public void logoff()
		{
		}
	}

	@SuppressWarnings("rawtypes")
	private static class InfoObjects extends ArrayList implements IInfoObjects
	{
		private static final long serialVersionUID = 1L;

		public int getResultSize()
		{
			return size();
		}
	}
}
