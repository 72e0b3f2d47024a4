package standin.omb;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for OMB*Plus, the scripting shell of the Oracle Warehouse Builder (OWB) design
 * repository, which cannot be had here. It serves a repository described by a local file: the
 * OWB home folder holds one file per database service, "SERVICE.xml":
 *
 * <pre>
 *   &lt;Repository user="OWB" password="owb" port="1521"&gt;
 *     &lt;PROJECT name="SALES" DESCRIPTION="..."&gt;
 *       &lt;ORACLE_MODULE name="SRC"&gt;
 *         &lt;TABLE name="CUSTOMER"&gt;
 *           &lt;COLUMN name="ID" DATATYPE="NUMBER" PRECISION="10" SCALE="0" NOT_NULL="1"/&gt;
 *           &lt;PRIMARY_KEY name="PK_CUSTOMER" COLUMNS="ID"/&gt;
 *         &lt;/TABLE&gt;
 *         &lt;MAPPING name="LOAD"&gt;
 *           &lt;OPERATOR name="CUSTOMER" TYPE="TABLE" BOUND_OBJECT="TABLE /SALES/SRC/CUSTOMER"&gt;
 *             &lt;GROUP name="INOUTGRP1" DIRECTION="INPUT_OUTPUT"&gt;&lt;ATTRIBUTE name="ID"/&gt;&lt;/GROUP&gt;
 *           &lt;/OPERATOR&gt;
 *           &lt;CONNECTION FROM="CUSTOMER.INOUTGRP1.ID" TO="FILTER.INGRP1.ID"/&gt;
 *         &lt;/MAPPING&gt;
 * </pre>
 *
 * An element is an object: its tag is the object type, "name" its name, its other attributes its
 * properties (a property may hold a Tcl list, e.g. the columns of a key); OMBCREATE stamps
 * CREATED_ON, and an object without times of its own has the time the file was written. Commands:
 * OMBCONNECT user/password@host:port:service [USE REPOSITORY 'name'] (the host must be this
 * machine), OMBDISCONNECT, OMBCC 'name' | '..', OMBLIST TYPES, OMBRETRIEVE TYPE 'name' [TYPE
 * 'name' ...] GET PROPERTIES (A, B) | GET X (the property X, else the children of type X) | GET K
 * OPERATORS / GET D GROUPS (by TYPE / DIRECTION) [CONNECTED FROM|TO [ATTRIBUTE 'a' OF GROUP 'g' OF]
 * OPERATOR 'o'], OMBCREATE TYPE 'name' [SET PROPERTIES (...) VALUES (...)], OMBALTER TYPE 'name'
 * (ADD TYPE 'name' [AT POSITION n] | MODIFY TYPE 'name' [OF TYPE 'name' ...] [RENAME TO 'new'])
 * [SET PROPERTIES (...) VALUES (...)] [BOUND TO TYPE 'path'], OMBDROP TYPE 'name', OMBCOPY TYPE
 * 'name' TO 'path', OMBCOMMIT (writes the file). Results are Tcl lists; an error is an
 * OmbException.
 */
public class OmbPlus {

	/** An OMB command that failed. */
	public static class OmbException extends Exception {
		private static final long serialVersionUID = 1L;

		public OmbException(String message) {
			super(message);
		}
	}

	private final File home;
	private File file;
	private Document document;
	private Element context;

	/** A shell on the repositories of the OWB home. */
	public OmbPlus(File home) {
		this.home = home;
	}

	/** Runs one command; its result as a Tcl list or text. */
	public String eval(String command) throws OmbException {
		List<String> t = tokens(command);
		if (t.isEmpty())
			return "";
		String verb = t.remove(0).toUpperCase();
		if (verb.equals("OMBCONNECT"))
			return connect(t);
		if (document == null)
			throw new OmbException(verb + ": not connected");
		switch (verb) {
		case "OMBDISCONNECT":
			document = null;
			return "";
		case "OMBCC":
			context = path(text(t, 0));
			return "";
		case "OMBLIST":
			return list(names(children(t.get(0).equals("PROJECTS") ? document.getDocumentElement() : context, singular(t.get(0)))));
		case "OMBRETRIEVE":
			return retrieve(t);
		case "OMBCREATE":
			create(context, t.get(0), text(t, 1), t, 2);
			return "";
		case "OMBALTER":
			alter(find(context, t.get(0), text(t, 1)), t, 2);
			return "";
		case "OMBDROP":
			Element dropped = find(context, t.get(0), text(t, 1));
			dropped.getParentNode().removeChild(dropped);
			return "";
		case "OMBCOPY":
			Element copied = find(context, t.get(0), text(t, 1));
			Element to = path(text(t, 3));
			if (named(children(to, copied.getTagName()), copied.getAttribute("name")) != null)
				throw new OmbException(copied.getTagName() + " '" + copied.getAttribute("name") + "' already exists in " + to.getAttribute("name"));
			to.appendChild(copied.cloneNode(true));
			return "";
		case "OMBCOMMIT":
			save();
			return "";
		default:
			throw new OmbException("unknown command " + verb);
		}
	}

	/* Connection. ***********************************************************/

	private String connect(List<String> t) throws OmbException {
		String[] login = t.get(0).split("[/@]", 3);
		if (login.length < 3)
			throw new OmbException("OMBCONNECT: bad connection string");
		String[] address = login[2].split(":");
		if (address.length != 3)
			throw new OmbException("OMBCONNECT: the address is not host:port:service");
		if (!isThisMachine(address[0]))
			throw new OmbException("OMBCONNECT: cannot reach host " + address[0]);
		File repository = new File(home, address[2] + ".xml");
		if (!repository.isFile())
			throw new OmbException("OMBCONNECT: no service " + address[2] + " on " + address[0] + ":" + address[1]);
		Document loaded;
		try {
			loaded = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(repository);
		} catch (Exception e) {
			throw new OmbException("OMBCONNECT: cannot read the repository " + repository + ": " + e.getMessage());
		}
		Element root = loaded.getDocumentElement();
		String port = root.hasAttribute("port") ? root.getAttribute("port") : "1521";
		if (!port.equals(address[1]))
			throw new OmbException("OMBCONNECT: connection refused on port " + address[1]);
		if (!root.getAttribute("user").equalsIgnoreCase(login[0]) || !root.getAttribute("password").equals(login[1]))
			throw new OmbException("OMBCONNECT: invalid user name or password");
		if (t.size() > 3 && t.get(1).equalsIgnoreCase("USE") && root.hasAttribute("repository")
				&& !root.getAttribute("repository").equalsIgnoreCase(text(t, 3)))
			throw new OmbException("OMBCONNECT: no repository " + text(t, 3));
		file = repository;
		document = loaded;
		context = root;
		return "Connected.";
	}

	private static boolean isThisMachine(String host) {
		try {
			InetAddress address = InetAddress.getByName(host);
			return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
		} catch (Exception e) {
			return false;
		}
	}

	private void save() throws OmbException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(file));
		} catch (Exception e) {
			throw new OmbException("OMBCOMMIT: " + e.getMessage());
		}
	}

	/* Queries. **************************************************************/

	private String retrieve(List<String> t) throws OmbException {
		Element object = find(context, t.get(0), text(t, 1));
		int i = 2;
		for (; i + 1 < t.size() && !t.get(i).equalsIgnoreCase("GET"); i += 2)
			object = find(object, t.get(i), text(t, i + 1));
		if (i >= t.size())
			throw new OmbException("OMBRETRIEVE: GET expected");
		List<String> what = new ArrayList<String>(t.subList(i + 1, t.size()));
		if (what.get(0).equalsIgnoreCase("PROPERTIES")) {
			List<String> values = new ArrayList<String>();
			for (String property : what.subList(1, what.size()))
				if (!property.equals("(") && !property.equals(")") && !property.equals(","))
					values.add(property(object, property.toUpperCase()));
			return list(values);
		}
		int connected = what.indexOf("CONNECTED");
		List<String> words = connected < 0 ? what : what.subList(0, connected);
		String kind = words.get(words.size() - 1).toUpperCase();
		if (words.size() == 1 && connected < 0 && object.hasAttribute(kind))
			return object.getAttribute(kind);
		List<Element> children = children(object, singular(kind));
		if (words.size() == 2)
			children = filter(children, kind.equals("OPERATORS") ? "TYPE" : "DIRECTION", words.get(0).toUpperCase());
		if (connected < 0)
			return list(names(children));
		return list(connectedNames(object, children, what.subList(connected + 1, what.size())));
	}

	/** The names of the children at the other end of the connections to or from an end. */
	private List<String> connectedNames(Element object, List<Element> children, List<String> end) throws OmbException {
		boolean from = end.get(0).equalsIgnoreCase("FROM");
		String attribute = null, group = null, operator = text(end, end.size() - 1);
		if (end.get(1).equalsIgnoreCase("ATTRIBUTE")) {
			attribute = text(end, 2);
			group = text(end, 5);
		}
		Element mapping = object;
		while (!mapping.getTagName().equals("MAPPING"))
			mapping = (Element) mapping.getParentNode();
		// the part of the other end that names the children: operator, group or attribute
		int part = object == mapping ? 0 : object.getTagName().equals("OPERATOR") ? 1 : 2;
		Set<String> names = new LinkedHashSet<String>();
		for (Element connection : children(mapping, "CONNECTION")) {
			String[] here = connection.getAttribute(from ? "FROM" : "TO").split("\\.");
			String[] there = connection.getAttribute(from ? "TO" : "FROM").split("\\.");
			if (!here[0].equals(operator) || (attribute != null && !(here[1].equals(group) && here[2].equals(attribute))))
				continue;
			if (part == 1 && !there[0].equals(object.getAttribute("name")))
				continue;
			if (part == 2 && !(there[0].equals(((Element) object.getParentNode()).getAttribute("name")) && there[1].equals(object.getAttribute("name"))))
				continue;
			for (Element child : children)
				if (child.getAttribute("name").equals(there[part]))
					names.add(there[part]);
		}
		return new ArrayList<String>(names);
	}

	/**
	 * A property of an object; the sizes of a column (LENGTH, PRECISION, SCALE) are 0 and the times
	 * the repository keeps (UPDATE_TIMESTAMP, UPDATED_ON, CREATED_ON) the time the file was written
	 * when the object has none of its own.
	 */
	private String property(Element object, String name) {
		if (!object.hasAttribute(name) && name.matches("LENGTH|PRECISION|SCALE"))
			return "0";
		if (object.hasAttribute(name) || !name.matches("UPDATE_TIMESTAMP|UPDATED_ON|CREATED_ON"))
			return object.getAttribute(name);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(file.lastModified()));
	}

	/* Changes. **************************************************************/

	private Element create(Element parent, String type, String name, List<String> t, int from) throws OmbException {
		if (named(children(parent, type), name) != null)
			throw new OmbException(type + " '" + name + "' already exists");
		Element object = document.createElement(type.toUpperCase());
		object.setAttribute("name", name);
		Node before = null;
		if (from + 2 < t.size() && t.get(from).equalsIgnoreCase("AT") && t.get(from + 1).equalsIgnoreCase("POSITION")) {
			List<Element> siblings = children(parent, type);
			int position = Integer.parseInt(t.get(from + 2));
			before = position >= 1 && position <= siblings.size() ? siblings.get(position - 1) : null;
			from += 3;
		}
		parent.insertBefore(object, before);
		object.setAttribute("CREATED_ON", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date()));
		clauses(object, t, from);
		return object;
	}

	private void alter(Element object, List<String> t, int i) throws OmbException {
		if (i < t.size() && t.get(i).equalsIgnoreCase("ADD")) {
			String type = t.get(i + 1);
			int name = i + 2;
			if (!t.get(name).startsWith("'")) { // ADD TABLE OPERATOR 'x'
				create(object, t.get(name), text(t, name + 1), t, name + 2).setAttribute("TYPE", type.toUpperCase());
				return;
			}
			create(object, type, text(t, name), t, name + 1);
			return;
		}
		if (i < t.size() && t.get(i).equalsIgnoreCase("MODIFY")) {
			List<String[]> path = new ArrayList<String[]>();
			path.add(new String[] { t.get(i + 1), text(t, i + 2) });
			i += 3;
			while (i < t.size() && t.get(i).equalsIgnoreCase("OF")) {
				path.add(0, new String[] { t.get(i + 1), text(t, i + 2) });
				i += 3;
			}
			for (String[] step : path)
				object = find(object, step[0], step[1]);
			if (i + 2 < t.size() && t.get(i).equalsIgnoreCase("RENAME")) {
				object.setAttribute("name", text(t, i + 2));
				i += 3;
			}
		}
		clauses(object, t, i);
	}

	/** SET PROPERTIES (...) VALUES (...) and BOUND TO TYPE 'path' clauses. */
	private void clauses(Element object, List<String> t, int i) throws OmbException {
		while (i < t.size()) {
			if (t.get(i).equalsIgnoreCase("SET") && t.get(i + 1).equalsIgnoreCase("PROPERTIES")) {
				List<String> names = new ArrayList<String>();
				for (i += 2; !t.get(i).equalsIgnoreCase("VALUES"); i++)
					if (!t.get(i).equals("(") && !t.get(i).equals(")") && !t.get(i).equals(","))
						names.add(t.get(i).toUpperCase());
				List<String> values = new ArrayList<String>();
				for (i++; i < t.size() && !t.get(i).equals(")"); i++)
					if (!t.get(i).equals("(") && !t.get(i).equals(","))
						values.add(text(t, i));
				if (names.size() != values.size())
					throw new OmbException("SET PROPERTIES: " + names.size() + " properties, " + values.size() + " values");
				for (int j = 0; j < names.size(); j++)
					object.setAttribute(names.get(j), values.get(j));
				i++;
			} else if (t.get(i).equalsIgnoreCase("BOUND") && i + 3 < t.size()) {
				Element bound = path(text(t, i + 3));
				String boundPath = "";
				for (Element e = bound; e.getParentNode() instanceof Element; e = (Element) e.getParentNode())
					boundPath = "/" + e.getAttribute("name") + boundPath;
				object.setAttribute("BOUND_OBJECT", t.get(i + 2).toUpperCase() + " " + boundPath);
				i += 4;
			} else {
				throw new OmbException("unexpected " + t.get(i));
			}
		}
	}

	/* The repository tree. **************************************************/

	/** The object a path names from the context: names separated by '/', ".." the parent, "/" first the root. */
	private Element path(String path) throws OmbException {
		Element object = path.startsWith("/") ? document.getDocumentElement() : context;
		for (String step : path.split("/")) {
			if (step.isEmpty() || step.equals("."))
				continue;
			if (step.equals("..")) {
				if (object.getParentNode() instanceof Element)
					object = (Element) object.getParentNode();
				continue;
			}
			Element child = named(children(object, null), step);
			if (child == null)
				throw new OmbException("no object '" + step + "' in " + describe(object));
			object = child;
		}
		return object;
	}

	private Element find(Element parent, String type, String name) throws OmbException {
		Element object = named(children(parent, type), name);
		if (object == null)
			throw new OmbException(type.toUpperCase() + " '" + name + "' does not exist in " + describe(parent));
		return object;
	}

	private static String describe(Element object) {
		return object.hasAttribute("name") ? object.getTagName() + " '" + object.getAttribute("name") + "'" : "the repository";
	}

	/** The children of a type (all for null), in their order. */
	private static List<Element> children(Element parent, String type) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element && (type == null || ((Element) child).getTagName().equalsIgnoreCase(type)))
				children.add((Element) child);
		return children;
	}

	private static Element named(List<Element> objects, String name) {
		for (Element object : objects)
			if (object.getAttribute("name").equalsIgnoreCase(name))
				return object;
		return null;
	}

	private static List<Element> filter(List<Element> objects, String property, String value) {
		List<Element> kept = new ArrayList<Element>();
		for (Element object : objects)
			if (object.getAttribute(property).equalsIgnoreCase(value))
				kept.add(object);
		return kept;
	}

	private static List<String> names(List<Element> objects) {
		List<String> names = new ArrayList<String>();
		for (Element object : objects)
			names.add(object.getAttribute("name"));
		return names;
	}

	/** The object type of a plural: TABLES gives TABLE, INDEXES INDEX, ACTIVITIES ACTIVITY. */
	private static String singular(String plural) {
		String word = plural.toUpperCase();
		if (word.endsWith("IES"))
			return word.substring(0, word.length() - 3) + "Y";
		if (word.endsWith("XES"))
			return word.substring(0, word.length() - 2);
		return word.endsWith("S") ? word.substring(0, word.length() - 1) : word;
	}

	/* Text. *****************************************************************/

	/** Words, 'quoted texts' (kept with their quotes, '' inside one quote), and the marks ( ) ,. */
	private static List<String> tokens(String command) {
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < command.length()) {
			char c = command.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '\'') {
				StringBuilder text = new StringBuilder("'");
				for (i++; i < command.length(); i++) {
					if (command.charAt(i) == '\'') {
						if (i + 1 < command.length() && command.charAt(i + 1) == '\'') {
							text.append('\'');
							i++;
							continue;
						}
						break;
					}
					text.append(command.charAt(i));
				}
				tokens.add(text.toString());
				i++;
			} else if (c == '(' || c == ')' || c == ',') {
				tokens.add(String.valueOf(c));
				i++;
			} else {
				int start = i;
				while (i < command.length() && !Character.isWhitespace(command.charAt(i)) && "(),'".indexOf(command.charAt(i)) < 0)
					i++;
				tokens.add(command.substring(start, i));
			}
		}
		return tokens;
	}

	/** The text of a token: a quoted text without its quote, a word as it is. */
	private static String text(List<String> tokens, int i) throws OmbException {
		if (i >= tokens.size())
			throw new OmbException("a name is missing");
		String token = tokens.get(i);
		return token.startsWith("'") ? token.substring(1) : token;
	}

	/** The elements as a Tcl list. */
	private static String list(List<String> elements) {
		StringBuilder list = new StringBuilder();
		for (String element : elements) {
			if (list.length() > 0)
				list.append(' ');
			list.append(element.isEmpty() || element.matches(".*[\\s{}\"\\\\\\[\\]$;].*") ? "{" + element + "}" : element);
		}
		return list.toString();
	}
}
