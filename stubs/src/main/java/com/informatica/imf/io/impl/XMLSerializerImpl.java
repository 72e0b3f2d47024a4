/* Stand-in for the Informatica Developer SDK (not served), see XMLDeserializerImpl for the file it writes. */
package com.informatica.imf.io.impl;

import com.informatica.metadata.canonical.datarecord.CanonicalDataModel;
import com.informatica.metadata.canonical.datarecord.CanonicalDataObject;
import com.informatica.metadata.canonical.datarecord.DataObjectElement;
import com.informatica.metadata.canonical.datarecord.DataObjectKey;
import com.informatica.metadata.canonical.datarecord.DataObjectReference;
import com.informatica.metadata.canonical.datarecord.FeaturePath;
import com.informatica.metadata.common.core.Annotation;
import com.informatica.metadata.common.core.Constraint;
import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.description.Description;
import com.informatica.metadata.common.types.StringValue;
import com.informatica.metadata.common.typesystem.typelibrary.ComplexType;
import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;

import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes models into a file that XMLDeserializerImpl reads. */
public class XMLSerializerImpl {
	private final OutputStream out;

	public XMLSerializerImpl(OutputStream out) {
		this.out = out;
	}

	public void serialize(List<CanonicalDataModel> models) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = (Element) document.appendChild(document.createElement("Document"));
		for (CanonicalDataModel model : models) {
			Element m = add(root, "CanonicalDataModel", model);
			for (CanonicalDataObject object : model.getEntities()) {
				DataObjectElement dataObject = object.getDataObject();
				Element s = add(add(m, "CanonicalDataObject", object), "DataObjectElement", dataObject);
				for (StructuralFeature feature : ((ComplexType) dataObject.getType()).getFeatures()) {
					Element f = add(s, "StructuralFeature", feature);
					f.setAttribute("type", ((NamedElement) feature.getType()).getName());
					f.setAttribute("precision", String.valueOf(feature.getPrecision()));
					f.setAttribute("scale", String.valueOf(feature.getScale()));
					f.setAttribute("lower", String.valueOf(feature.getLower()));
					f.setAttribute("upper", String.valueOf(feature.getUpper()));
					f.setAttribute("nullable", String.valueOf(feature.isNullable()));
					if (feature.getDefaultValue() instanceof StringValue)
						f.setAttribute("default", ((StringValue) feature.getDefaultValue()).getValueLiteral());
					if (feature.getMinValue() != null && !feature.getMinValue().isEmpty())
						f.setAttribute("minValue", feature.getMinValue());
					if (feature.getMaxValue() != null && !feature.getMaxValue().isEmpty())
						f.setAttribute("maxValue", feature.getMaxValue());
					for (String value : feature.getValues())
						f.appendChild(document.createElement("Value")).setTextContent(value);
				}
				for (DataObjectKey key : dataObject.getKeys()) {
					Element k = add(s, "DataObjectKey", key);
					if (key == dataObject.getPrimaryKey())
						k.setAttribute("primary", "true");
					addPaths(k, key.getFeaturePath());
				}
				for (DataObjectReference reference : dataObject.getReferences()) {
					Element r = add(s, "DataObjectReference", reference);
					for (CanonicalDataObject target : model.getEntities())
						if (target.getDataObject().getKeys().contains(reference.getReferencedKey()))
							r.setAttribute("entity", target.getName());
					r.setAttribute("key", reference.getReferencedKey().getName());
					addPaths(r, reference.getFeaturePath());
				}
			}
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(out));
	}

	/** A child element of the named element, with its name and annotations. */
	private static Element add(Element parent, String tag, NamedElement named) {
		Element element = (Element) parent.appendChild(parent.getOwnerDocument().createElement(tag));
		element.setAttribute("name", named.getName());
		for (Annotation annotation : named.getAnnotations()) {
			if (annotation instanceof Description) {
				element.appendChild(parent.getOwnerDocument().createElement("Description")).setTextContent(((Description) annotation).getBody());
			} else if (annotation instanceof Constraint) {
				Element c = (Element) element.appendChild(parent.getOwnerDocument().createElement("Constraint"));
				c.setAttribute("name", ((Constraint) annotation).getName());
				c.setAttribute("expression", ((Constraint) annotation).getExpression());
			}
		}
		return element;
	}

	private static void addPaths(Element element, List<FeaturePath> paths) {
		for (FeaturePath path : paths)
			for (StructuralFeature feature : path.getFeatures())
				((Element) element.appendChild(element.getOwnerDocument().createElement("Feature"))).setAttribute("name", feature.getName());
	}
}
