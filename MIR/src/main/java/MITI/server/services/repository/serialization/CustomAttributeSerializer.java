/*
 * Turns a custom attribute definition into an XML string and back, so the definition can be kept
 * as text. toXml builds a DOM document with one Scope element per scope and one Value element per
 * possible value, then prints the root element. fromXml parses the text, checks the root tag and
 * the data type, and rebuilds the attribute under an id the caller gives, since toXml writes no
 * id. Both methods are static and share no state.
 */
package MITI.server.services.repository.serialization;

import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;
import MITI.util.XmlUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Writes a custom attribute definition as XML and reads it back:
 * {@code <CustomAttribute name="..." dataType="String" defaultValue="..."><Scope id="..." name="..."/><Value>...</Value></CustomAttribute>}.
 */
public class CustomAttributeSerializer {

	/**
	 * Any failure while building or printing the document is rethrown as an IllegalStateException,
	 * so callers handle no checked exception.
	 */
	public static String toXml(CustomAttribute attribute) {
		try {
			Document doc = XmlUtil.getDocumentBuilder().newDocument();
			Element root = doc.createElement("CustomAttribute");
			doc.appendChild(root);
			root.setAttribute("name", attribute.getName());
			root.setAttribute("dataType", attribute.getDataType().toString());
			root.setAttribute("defaultValue", attribute.getDefaultValue());
			for (EntityType scope : attribute.getScopes()) {
				Element e = doc.createElement("Scope");
				e.setAttribute("id", String.valueOf(scope.getId()));
				e.setAttribute("name", scope.getName());
				root.appendChild(e);
			}
			// The null check is in the loop condition, so an attribute without possible values
			// writes no Value element; three values write three Value elements in their array
			// order.
			for (int i = 0; attribute.getPossibleValues() != null && i < attribute.getPossibleValues().length; i++) {
				Element e = doc.createElement("Value");
				e.setTextContent(attribute.getPossibleValues()[i]);
				root.appendChild(e);
			}
			StringBuffer out = new StringBuffer();
			XmlUtil.printXml(root, out);
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The custom attribute the XML describes, with the id given. */
	public static CustomAttribute fromXml(int id, String xml) {
		Element root;
		try {
			// A malformed or null string fails here and is rethrown as an IllegalArgumentException
			// that keeps the parser's message.
			root = XmlUtil.getDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		// Only a CustomAttribute root is accepted; any other tag name becomes the exception
		// message.
		if (!"CustomAttribute".equals(root.getTagName())) {
			throw new IllegalArgumentException(root.getTagName());
		}
		CustomAttribute attribute = new CustomAttribute(id);
		attribute.setName(root.getAttribute("name"));
		// A null from fromString for an unknown name is turned into an exception, so this method
		// never sets a null data type.
		CustomAttribute.DataType type = CustomAttribute.DataType.fromString(root.getAttribute("dataType"));
		if (type == null) {
			throw new IllegalArgumentException(root.getAttribute("dataType"));
		}
		attribute.setDataType(type);
		attribute.setDefaultValue(root.getAttribute("defaultValue"));
		// getElementsByTagName searches all descendants, not only direct children; a Scope id that
		// is not an integer makes parseInt throw a NumberFormatException that is not wrapped.
		NodeList scopes = root.getElementsByTagName("Scope");
		for (int i = 0; i < scopes.getLength(); i++) {
			Element e = (Element) scopes.item(i);
			attribute.addScope(new EntityType(Integer.parseInt(e.getAttribute("id")), e.getAttribute("name")));
		}
		NodeList values = root.getElementsByTagName("Value");
		// Possible values are set only when at least one Value element exists, which mirrors toXml
		// writing none for a null array.
		if (values.getLength() > 0) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < values.getLength(); i++) {
				list.add(values.item(i).getTextContent());
			}
			attribute.setPossibleValues(list.toArray(new String[list.size()]));
		}
		return attribute;
	}
}
