package MITI.util;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers. Child lookups look at direct children only and match the tag name with or without
 * a namespace prefix.
 */
public class XmlUtil
{
	private static final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

	static
	{
		factory.setNamespaceAware(true);
	}

	/**
	 * @return a new namespace aware builder, for use by one thread
	 */
	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException
	{
		// the factory is not thread safe
		synchronized (factory)
		{
			return factory.newDocumentBuilder();
		}
	}

	/**
	 * Creates the element name in namespace namespaceUri and appends it to parent (a Document or
	 * an Element).
	 */
	public static Element appendNewElement(Node parent, String namespaceUri, String name)
	{
		Document document = (parent instanceof Document) ? (Document) parent : parent.getOwnerDocument();
		Element element = document.createElementNS(namespaceUri, name);
		parent.appendChild(element);
		return element;
	}

	private static boolean hasName(Node node, String tagName)
	{
		return tagName.equals(node.getNodeName()) || tagName.equals(node.getLocalName());
	}

	/**
	 * @return the child elements in document order, as an ArrayList
	 */
	public static List<Element> getChildElements(Element parent)
	{
		return getChildElements(parent, null);
	}

	/**
	 * @param tagName null for all child elements
	 * @return the child elements with that tag name in document order, as an ArrayList
	 */
	public static List<Element> getChildElements(Element parent, String tagName)
	{
		ArrayList<Element> elements = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE && (tagName == null || hasName(child, tagName)))
				elements.add((Element) child);
		}
		return elements;
	}

	/**
	 * @return the first child element with that tag name, or null
	 */
	public static Element getFirstElement(Element parent, String tagName)
	{
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE && hasName(child, tagName))
				return (Element) child;
		}
		return null;
	}

	/**
	 * @return the text and CDATA children of the element joined, "" when it has none, null for a
	 *         null element
	 */
	public static String getElementValue(Element element)
	{
		if (element == null)
			return null;
		StringBuilder value = new StringBuilder();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
				value.append(child.getNodeValue());
		}
		return value.toString();
	}

	/**
	 * Replaces the five XML special characters by their entities.
	 */
	public static String escapeXml(String text)
	{
		StringBuilder result = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&apos;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Appends the element and its content as XML text, without an XML declaration.
	 */
	public static void printXml(Element element, StringBuffer buffer) throws TransformerException
	{
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(element), new StreamResult(writer));
		buffer.append(writer.toString());
	}
}
