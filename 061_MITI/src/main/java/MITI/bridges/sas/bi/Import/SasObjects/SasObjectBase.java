package MITI.bridges.sas.bi.Import.SasObjects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A metadata object read from the SAS metadata server: its type (PhysicalTable, Column,
 * SASLibrary, Transformation, ...), id, name, description and other attributes, and its
 * associations (child elements), whose objects are references (ObjRef) or nested objects.
 */
public class SasObjectBase {

	private final Element element;

	public SasObjectBase(Element element) {
		this.element = element;
	}

	public String getType() {
		return element.getTagName();
	}

	public String getId() {
		return element.getAttribute("Id");
	}

	public String getName() {
		return element.getAttribute("Name");
	}

	public String getDescription() {
		return element.getAttribute("Desc");
	}

	/** An attribute of the object, "" when it has none. */
	public String getAttribute(String name) {
		return element.getAttribute(name);
	}

	/** The ids of the objects of an association: of its references and of its nested objects. */
	public List<String> getReferences(String association) {
		List<String> ids = new ArrayList<String>();
		for (Element object : getAssociated(association))
			ids.add(object.hasAttribute("ObjRef") ? object.getAttribute("ObjRef") : object.getAttribute("Id"));
		return ids;
	}

	/** The objects nested in an association. */
	public List<SasObjectBase> getObjects(String association) {
		List<SasObjectBase> objects = new ArrayList<SasObjectBase>();
		for (Element object : getAssociated(association)) {
			if (!object.hasAttribute("ObjRef"))
				objects.add(new SasObjectBase(object));
		}
		return objects;
	}

	private List<Element> getAssociated(String association) {
		List<Element> objects = new ArrayList<Element>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && ((Element) child).getTagName().equals(association)) {
				for (Node object = child.getFirstChild(); object != null; object = object.getNextSibling())
					if (object instanceof Element)
						objects.add((Element) object);
			}
		}
		return objects;
	}
}
