/*
 * Stand-in for the Informatica Developer SDK (com.informatica.*), which is not served: it reads
 * and writes data models in a plain XML file of its own, not the tool's:
 *
 *   <Document>
 *     <CanonicalDataModel name="Sales">
 *       <Description>text</Description>
 *       <CanonicalDataObject name="ORDERS">
 *         <DataObjectElement name="ORDERS">
 *           <StructuralFeature name="CUST_ID" type="integer" precision="10" scale="0" lower="1" upper="1"
 *               nullable="false" default="0" minValue="0" maxValue="99">
 *             <Description>text</Description> <Value>1</Value> <Constraint name="R1" expression="CUST_ID > 0"/>
 *           </StructuralFeature>
 *           <DataObjectKey name="PK_ORDERS" primary="true"><Feature name="ID"/></DataObjectKey>
 *           <DataObjectReference name="FK_CUST" entity="CUSTOMER" key="PK_CUSTOMER"><Feature name="CUST_ID"/></DataObjectReference>
 *         </DataObjectElement>
 *       </CanonicalDataObject>
 *     </CanonicalDataModel>
 *   </Document>
 *
 * The types are those of Platform (another type name is a feature of the type "any"). A reference
 * names the entity and the key it refers to, which may come later in the model.
 */
package com.informatica.imf.io.impl;

import com.informatica.imf.io.XMLDeserializer;
import com.informatica.metadata.canonical.datarecord.CanonicalDataModel;
import com.informatica.metadata.canonical.datarecord.CanonicalDataObject;
import com.informatica.metadata.canonical.datarecord.DataObjectElement;
import com.informatica.metadata.canonical.datarecord.DataObjectKey;
import com.informatica.metadata.canonical.datarecord.DataObjectReference;
import com.informatica.metadata.canonical.datarecord.FeaturePath;
import com.informatica.metadata.common.core.Constraint;
import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.description.Description;
import com.informatica.metadata.common.types.StringValue;
import com.informatica.metadata.common.typesystem.DataType;
import com.informatica.metadata.common.typesystem.typelibrary.ComplexType;
import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;
import com.informatica.metadata.seed.platform.Platform;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads the models of a file (see the top of this file). */
public class XMLDeserializerImpl implements XMLDeserializer {
	private final InputStream in;

	public XMLDeserializerImpl(InputStream in) {
		this.in = in;
	}

	public List<Object> deserialize() throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		if (!root.getTagName().equals("Document"))
			throw new IllegalArgumentException("not a model file: <" + root.getTagName() + ">");
		List<Object> objects = new ArrayList<Object>();
		for (Element model : children(root, "CanonicalDataModel"))
			objects.add(readModel(model));
		return objects;
	}

	private static CanonicalDataModel readModel(Element element) {
		CanonicalDataModel model = new CanonicalDataModel(element.getAttribute("name"));
		readAnnotations(element, model);
		Map<String, DataObjectKey> keys = new HashMap<String, DataObjectKey>();
		Map<DataObjectElement, Element> elements = new HashMap<DataObjectElement, Element>();
		for (Element entity : children(element, "CanonicalDataObject")) {
			Element structure = children(entity, "DataObjectElement").get(0);
			DataObjectElement dataObject = new DataObjectElement(structure.getAttribute("name"));
			CanonicalDataObject object = new CanonicalDataObject(entity.getAttribute("name"), dataObject);
			readAnnotations(entity, object);
			List<StructuralFeature> features = ((ComplexType) dataObject.getType()).getFeatures();
			for (Element f : children(structure, "StructuralFeature")) {
				DataType type = Platform.getDataType(f.getAttribute("type"));
				StructuralFeature feature = new StructuralFeature(f.getAttribute("name"), type == null ? Platform.anyDT : type,
						number(f, "precision"), number(f, "scale"), number(f, "lower"), number(f, "upper"),
						!"false".equals(f.getAttribute("nullable")), f.hasAttribute("default") ? new StringValue(f.getAttribute("default")) : null,
						f.getAttribute("minValue"), f.getAttribute("maxValue"));
				readAnnotations(f, feature);
				for (Element value : children(f, "Value"))
					feature.getValues().add(value.getTextContent());
				features.add(feature);
			}
			for (Element k : children(structure, "DataObjectKey")) {
				DataObjectKey key = new DataObjectKey(k.getAttribute("name"));
				readAnnotations(k, key);
				key.getFeaturePath().addAll(paths(k, features));
				dataObject.getKeys().add(key);
				if ("true".equals(k.getAttribute("primary")))
					dataObject.setPrimaryKey(key);
				keys.put(object.getName() + "\0" + key.getName(), key);
			}
			elements.put(dataObject, structure);
			model.getEntities().add(object);
		}
		for (CanonicalDataObject object : model.getEntities()) {
			DataObjectElement dataObject = object.getDataObject();
			List<StructuralFeature> features = ((ComplexType) dataObject.getType()).getFeatures();
			for (Element r : children(elements.get(dataObject), "DataObjectReference")) {
				DataObjectKey key = keys.get(r.getAttribute("entity") + "\0" + r.getAttribute("key"));
				if (key == null)
					throw new IllegalArgumentException("reference " + r.getAttribute("name") + ": no key " + r.getAttribute("key") + " of "
							+ r.getAttribute("entity"));
				DataObjectReference reference = new DataObjectReference(r.getAttribute("name"), key);
				readAnnotations(r, reference);
				reference.getFeaturePath().addAll(paths(r, features));
				dataObject.getReferences().add(reference);
			}
		}
		return model;
	}

	/** The paths of the features an element names (its Feature children). */
	private static List<FeaturePath> paths(Element element, List<StructuralFeature> features) {
		List<FeaturePath> paths = new ArrayList<FeaturePath>();
		for (Element f : children(element, "Feature")) {
			FeaturePath path = new FeaturePath();
			for (StructuralFeature feature : features)
				if (feature.getName().equals(f.getAttribute("name")))
					path.getFeatures().add(feature);
			if (path.getFeatures().isEmpty())
				throw new IllegalArgumentException(element.getAttribute("name") + ": no feature " + f.getAttribute("name"));
			paths.add(path);
		}
		return paths;
	}

	private static void readAnnotations(Element element, NamedElement named) {
		for (Element description : children(element, "Description"))
			named.getAnnotations().add(new Description(description.getTextContent()));
		for (Element constraint : children(element, "Constraint"))
			named.getAnnotations().add(new Constraint(constraint.getAttribute("name"), constraint.getAttribute("expression")));
	}

	private static int number(Element element, String attribute) {
		String value = element.getAttribute(attribute);
		return value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	static List<Element> children(Element element, String name) {
		List<Element> children = new ArrayList<Element>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element && ((Element) child).getTagName().equals(name))
				children.add((Element) child);
		return children;
	}
}
