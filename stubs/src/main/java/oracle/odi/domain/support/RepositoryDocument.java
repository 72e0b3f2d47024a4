/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.support;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The repository description file an instance works on: its entities are the elements, named after
 * their SDK class, found by element name and "id" attribute (an element without one gets the next
 * free id of its type). New entities are elements of this
 * document; a committed transaction writes it back to its file.
 */
public class RepositoryDocument {
	private static RepositoryDocument current;

	private final File file;
	private final Document document;
	private final Map<String, Element> index = new HashMap<String, Element>();
	private final Map<String, Long> lastIds = new HashMap<String, Long>();

	private RepositoryDocument(File file) throws Exception {
		this.file = file;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringComments(true);
		document = factory.newDocumentBuilder().parse(file);
		document.setUserData(RepositoryDocument.class.getName(), this, null);
		NodeList all = document.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (e.hasAttribute("id"))
				register(e);
		}
		// the elements given without an id get the next free one of their type
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (!e.hasAttribute("id") && e != document.getDocumentElement())
				setNextId(e);
		}
	}

	private void setNextId(Element e) {
		Long last = lastIds.get(e.getTagName());
		e.setAttribute("id", String.valueOf(last == null ? 1 : last + 1));
		register(e);
	}

	/** Reads the file and makes it the repository the new entities go to. */
	public static RepositoryDocument open(File file) throws Exception {
		current = new RepositoryDocument(file);
		return current;
	}

	/** The repository of the instance in use. */
	public static RepositoryDocument current() {
		if (current == null)
			throw new IllegalStateException("No ODI repository is connected");
		return current;
	}

	/** The repository an element was read from or made in (each instance has its own). */
	public static RepositoryDocument of(Node node) {
		return (RepositoryDocument) node.getOwnerDocument().getUserData(RepositoryDocument.class.getName());
	}

	/** When the file was last changed: the date of the entities that do not tell theirs. */
	public Date getFileDate() {
		return new Date(file.lastModified());
	}

	public Element getRoot() {
		return document.getDocumentElement();
	}

	private void register(Element e) {
		index.put(e.getTagName() + "#" + e.getAttribute("id"), e);
		try {
			long id = Long.parseLong(e.getAttribute("id"));
			Long last = lastIds.get(e.getTagName());
			if (last == null || id > last)
				lastIds.put(e.getTagName(), id);
		} catch (NumberFormatException ex) {
			// an id that is no number is found by its text only
		}
	}

	/** The element of an entity of the given type (element name) and id, or null. */
	public Element find(String tag, Object id) {
		return id == null ? null : index.get(tag + "#" + id);
	}

	/** All elements of the given type, in document order. */
	public List<Element> all(String tag) {
		List<Element> result = new ArrayList<Element>();
		NodeList list = document.getElementsByTagName(tag);
		for (int i = 0; i < list.getLength(); i++)
			result.add((Element) list.item(i));
		return result;
	}

	/** A new element of the given type with the next free id, not yet placed in the document. */
	public Element create(String tag) {
		Element e = document.createElement(tag);
		setNextId(e);
		return e;
	}

	/** Places an element at the top of the repository unless it has a parent already. */
	public void attach(Element e) {
		if (e.getParentNode() == null)
			getRoot().appendChild(e);
	}

	/** Writes the repository back to its file. */
	public void save() {
		try {
			removeBlankText(getRoot());
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			File written = new File(file.getPath() + ".new");
			t.transform(new DOMSource(document), new StreamResult(written));
			Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			throw new RuntimeException("Cannot write the repository " + file + ": " + e.getMessage(), e);
		}
	}

	private static void removeBlankText(Node node) {
		for (Node child = node.getFirstChild(); child != null;) {
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().isEmpty())
				node.removeChild(child);
			else if (child.getNodeType() == Node.ELEMENT_NODE)
				removeBlankText(child);
			child = next;
		}
	}
}
