package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.util.XmlUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Expands a profile document before it is loaded: an {@code <Include file="..."/>} is replaced by
 * the content of the root element of that file (relative to the profile, expanded in turn), and a
 * {@code <Use name="..."/>} by a copy of the content of the {@code <Define name="...">} of that
 * name, which is itself removed.
 */
public class ProfilePreProcessor {

	private final URL url;
	private final Element root;
	private final HashMap<String, Element> defines = new HashMap<String, Element>();

	public ProfilePreProcessor(URL url, Element root) {
		this.url = url;
		this.root = root;
	}

	/** The expanded root element (the given one, changed in place). */
	public Element run() throws MIRException {
		includes(root, url);
		NodeList list = root.getElementsByTagName("Define");
		while (list.getLength() > 0) {
			Element define = (Element) list.item(0);
			defines.put(define.getAttribute("name"), define);
			define.getParentNode().removeChild(define);
		}
		list = root.getElementsByTagName("Use");
		while (list.getLength() > 0) {
			Element use = (Element) list.item(0);
			Element define = defines.get(use.getAttribute("name"));
			if (define == null) {
				throw new MIRException("Undefined profile fragment '" + use.getAttribute("name") + "' in " + url);
			}
			replace(use, define);
		}
		return root;
	}

	private void includes(Element element, URL base) throws MIRException {
		NodeList list = element.getElementsByTagName("Include");
		while (list.getLength() > 0) {
			Element include = (Element) list.item(0);
			try {
				URL included = new URL(base, include.getAttribute("file"));
				Document doc;
				try (InputStream in = included.openStream()) {
					doc = XmlUtil.getDocumentBuilder().parse(in);
				}
				includes(doc.getDocumentElement(), included);
				replace(include, doc.getDocumentElement());
			} catch (MIRException e) {
				throw e;
			} catch (Exception e) {
				throw new MIRException(e.getMessage(), e);
			}
		}
	}

	/** Replaces node by copies of the children of content. */
	private void replace(Element node, Element content) {
		Document doc = node.getOwnerDocument();
		for (Node child = content.getFirstChild(); child != null; child = child.getNextSibling()) {
			node.getParentNode().insertBefore(doc.importNode(child, true), node);
		}
		node.getParentNode().removeChild(node);
	}
}
