package standin.norbevia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the content store of the "Norbevia" BI server (its content manager cannot be had
 * here): the content described by the file contentstore.xml of a folder. Its root element
 * contentStore (attributes version, the server version the dispatchers answer a ping with unless
 * the server is given another, and
 * anonymous="true" when anonymous logon is allowed) holds:
 * <ul>
 * <li>directory/namespace[@name]/account[@name, @userName, @password]: the accounts that may log on;
 * an account may hold folders (its personal folders);</li>
 * <li>content: folder, package, model, report, query and shortcut elements, nested as in the
 * content store, each with a name and optional description, owner and contact (an account as
 * "namespace:u:userName"), contactEMail, created and modified (ISO instants); a model, report or
 * query names its specification, a file of the folder (specification); a report or query names its
 * package and model by search path (package, model); a shortcut its target (target);</li>
 * <li>configuration: dispatcher elements (name, version) and dataSource elements holding
 * dataSourceConnection elements (name, connectionString).</li>
 * </ul>
 * Objects are found by search path, evaluated as XPath over that document (CAMID("...") names an
 * account or namespace, ~ the account logged on).
 */
public class ContentStore
{
	/** A fault of the server: the text the client sees. */
	public static class Fault extends Exception
	{
		private static final long serialVersionUID = 1L;

		public Fault(String text)
		{
			super(text);
		}
	}

	private static final Pattern CAMID = Pattern.compile("CAMID\\(\"([^\"]*)\"\\)");

	private final File folder;
	private final File file;
	private final Document document;
	private final XPath xpath = XPathFactory.newInstance().newXPath();
	private final String version;

	/** The content store of the folder, the version of the server given or else its own. */
	public ContentStore(File folder, String version) throws Exception
	{
		this.folder = folder;
		this.file = new File(folder, "contentstore.xml");
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		Element root = document.getDocumentElement();
		this.version = version != null ? version : root.getAttribute("version");
		if (isAnonymousAllowed())
		{
			Element anonymous = document.createElement("account");
			anonymous.setAttribute("name", "Anonymous");
			anonymous.setAttribute("camid", "::Anonymous");
			root.appendChild(anonymous);
		}
		annotate(root);
	}

	/** Every object gets its class (objectClass), accounts and namespaces their CAMID. */
	private void annotate(Element element)
	{
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (!(child instanceof Element))
				continue;
			Element object = (Element) child;
			object.setAttribute("objectClass", object.getTagName());
			if (object.getTagName().equals("namespace"))
				object.setAttribute("camid", object.getAttribute("name"));
			else if (object.getTagName().equals("account") && !object.hasAttribute("camid"))
				object.setAttribute("camid", element.getAttribute("name") + ":u:" + object.getAttribute("userName"));
			annotate(object);
		}
	}

	public String getVersion()
	{
		return version;
	}

	private boolean isAnonymousAllowed()
	{
		return "true".equals(document.getDocumentElement().getAttribute("anonymous"));
	}

	/**
	 * The account of a logon: with a namespace, user and password they must name an account of the
	 * directory; without them the anonymous account, when anonymous logon is allowed.
	 */
	public Element logon(String namespace, String user, String password) throws Fault
	{
		if (isEmpty(namespace) && isEmpty(user) && isEmpty(password))
		{
			if (!isAnonymousAllowed())
				throw new Fault("Anonymous access is not allowed. Provide a namespace, a user and a password.");
			return find("//account[@camid='::Anonymous']");
		}
		Element ns = find("/contentStore/directory/namespace[@name=" + literal(namespace) + "]");
		if (ns == null)
			throw new Fault("The namespace '" + namespace + "' does not exist.");
		Element account = find("/contentStore/directory/namespace[@name=" + literal(namespace) + "]/account[@userName=" + literal(user) + "]");
		if (account == null || !account.getAttribute("password").equals(password))
			throw new Fault("The user name or the password is not valid.");
		return account;
	}

	private static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	private Element find(String path) throws Fault
	{
		List<Element> found = evaluate(path);
		return found.isEmpty() ? null : found.get(0);
	}

	/** An XPath string literal of the text. */
	private static String literal(String text)
	{
		if (!text.contains("'"))
			return "'" + text + "'";
		if (!text.contains("\""))
			return "\"" + text + "\"";
		return "concat('" + text.replace("'", "', \"'\", '") + "')";
	}

	/** The objects of a search path, ordered by name when sorted. */
	public List<Element> query(String searchPath, Element account, boolean sorted) throws Fault
	{
		List<Element> objects = new ArrayList<Element>();
		if (searchPath.trim().equals("~"))
			objects.add(account);
		else
			objects = evaluate(toXPath(searchPath.trim()));
		if (sorted)
			objects.sort(Comparator.comparing(e -> e.getAttribute("name")));
		return objects;
	}

	private static String toXPath(String searchPath)
	{
		Matcher camid = CAMID.matcher(searchPath);
		StringBuffer path = new StringBuffer();
		while (camid.find())
			camid.appendReplacement(path, Matcher.quoteReplacement("//*[@camid=" + literal(camid.group(1)) + "]"));
		camid.appendTail(path);
		String xpath = path.toString();
		if (xpath.startsWith("/") && !xpath.startsWith("//"))
			xpath = "/contentStore" + xpath;
		return xpath;
	}

	private List<Element> evaluate(String path) throws Fault
	{
		List<Element> objects = new ArrayList<Element>();
		try
		{
			NodeList nodes = (NodeList) xpath.evaluate(path, document, XPathConstants.NODESET);
			for (int i = 0; i < nodes.getLength(); i++)
				if (nodes.item(i) instanceof Element && nodes.item(i) != document.getDocumentElement())
					objects.add((Element) nodes.item(i));
		}
		catch (XPathExpressionException e)
		{
			throw new Fault("The search path is not valid: " + path);
		}
		return objects;
	}

	/** The search path of an object: CAMID for accounts and namespaces, else the path of names. */
	public static String searchPath(Element object)
	{
		if (object.hasAttribute("camid"))
			return "CAMID(\"" + object.getAttribute("camid") + "\")";
		Node parent = object.getParentNode();
		if (!(parent instanceof Element) || parent.getParentNode() == parent.getOwnerDocument())
			return "/" + object.getTagName();
		String name = object.getAttribute("name");
		String quoted = name.contains("'") ? "\"" + name + "\"" : "'" + name + "'";
		return searchPath((Element) parent) + "/" + object.getTagName() + "[@name=" + quoted + "]";
	}

	/**
	 * Writes the object as an "object" element holding the properties asked for, each a "prop"
	 * element of its value (references: "ref" elements of the objects' search paths and classes).
	 * A model's specification goes to the attachment when attachments are asked for.
	 */
	public Element write(Document answer, Element object, Set<String> properties, boolean attachments) throws Fault, IOException
	{
		Element result = answer.createElement("object");
		result.setAttribute("class", object.getTagName());
		String searchPath = searchPath(object);
		for (String property : properties)
		{
			String value = null;
			List<String> references = null;
			switch (property)
			{
				case "searchPath":
					value = searchPath;
					break;
				case "defaultName":
					value = object.getAttribute("name");
					break;
				case "defaultDescription":
					value = object.getAttribute("description");
					break;
				case "storeID":
					value = "i" + UUID.nameUUIDFromBytes(searchPath.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
					break;
				case "creationTime":
				case "modificationTime":
					value = object.getAttribute(property.equals("creationTime") ? "created" : "modified");
					if (value.isEmpty())
						value = Instant.ofEpochMilli(specification(object).lastModified()).toString();
					break;
				case "owner":
				case "contact":
					if (object.hasAttribute(property))
						references = List.of("CAMID(\"" + object.getAttribute(property) + "\")");
					break;
				case "metadataModel":
				case "metadataModelPackage":
				case "target":
					String attribute = property.equals("target") ? "target" : property.equals("metadataModel") ? "model" : "package";
					if (object.hasAttribute(attribute))
						references = List.of(object.getAttribute(attribute));
					break;
				case "specification":
				case "model":
					if ((property.equals("model") == object.getTagName().equals("model")) && object.hasAttribute("specification"))
						value = new String(Files.readAllBytes(specification(object).toPath()), StandardCharsets.UTF_8);
					if (value != null && attachments && property.equals("model"))
					{
						Element attachment = answer.createElement("attachment");
						attachment.setTextContent(Base64.getEncoder().encodeToString(gzip(value)));
						answer.getDocumentElement().appendChild(attachment);
						value = null;
					}
					break;
				default:
					if (object.hasAttribute(property))
						value = object.getAttribute(property);
			}
			if (value == null && references == null)
				continue;
			Element prop = answer.createElement("prop");
			prop.setAttribute("name", property);
			if (value != null)
				prop.setTextContent(value);
			else
				for (String reference : references)
				{
					Element target = find(toXPath(reference));
					Element ref = answer.createElement("ref");
					ref.setAttribute("class", target == null ? "baseClass" : target.getTagName());
					ref.setTextContent(target == null ? reference : searchPath(target));
					prop.appendChild(ref);
				}
			result.appendChild(prop);
		}
		return result;
	}

	/** The specification file of the object, or the content store file. */
	private File specification(Element object)
	{
		return object.hasAttribute("specification") ? new File(folder, object.getAttribute("specification")) : file;
	}

	private static byte[] gzip(String text) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream zip = new GZIPOutputStream(bytes))
		{
			zip.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}
}
