package MITI.bridges.TalendMdm.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRTalendMdm.MBI_TMDM;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Talend MDM import: an MDM data model (an XML schema) into a store model. Each global element of
 * a complex type is an entity (a class; a name "PACKAGE.NAME" puts it in that package), each
 * element of that type an attribute (minOccurs="0" optional), typed by its XSD type or by a named
 * simple type (a domain with its length, digits and enumerated values); the xsd:unique of the
 * entity is its primary key, an X_ForeignKey annotation ("Entity/Field") a foreign key to the
 * entity named. X_Label_<language> gives the name of the object, its element name is its physical
 * name; X_Description_<language> its description.
 */
public class MIRTalendMdmImport extends JavaBridge implements ModelImport, ModelTest {

	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	private MIRLogger logger;
	private String language;
	private MIRStoreModel model;
	private MIRDataTypeConverter converter;
	private final Map<String, Element> complexTypes = new HashMap<String, Element>();
	private final Map<String, MIRType> types = new HashMap<String, MIRType>();
	private final Map<String, MIRClass> classes = new LinkedHashMap<String, MIRClass>();
	/** The foreign key annotations: the attribute and the "Entity/Field" it refers to. */
	private final Map<MIRAttribute, String> references = new LinkedHashMap<MIRAttribute, String>();

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		File file = new File(options.getValue(MBI_TMDM.BP_FILE, true));
		if (!file.isFile())
			throw new MIRException(MBI_TMDM.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), "no such file"));
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		logger = MIRLogger.getLogger();
		File file = new File(options.getValue(MBI_TMDM.BP_FILE, true));
		language = options.getValue(MBI_TMDM.BP_LANGUAGE, false);
		if (language.isEmpty())
			language = MBI_TMDM.BP_LANGUAGE_ENUM_EN.getId();

		MBI_TMDM.PARSING_FILE.log(logger);
		Document document;
		try {
			document = MIRBridgeLib.parseXmlFile(file, logger);
		} catch (Exception e) {
			throw new MIRException(MBI_TMDM.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
		Element schema = document.getDocumentElement();
		if (!XSD.equals(schema.getNamespaceURI()) || !schema.getLocalName().equals("schema"))
			throw new MIRException(MBI_TMDM.FATAL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), "not an XML schema"));

		model = new MIRStoreModel();
		model.setName(file.getName().replaceFirst("\\.[^.]*$", ""));
		model.setStoreType((byte) 3);
		model.setSystemType("W3C XML XSD");
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setSource(file.getPath());
		model.addMetadataOrigin(origin);
		converter = new MIRDataTypeConverter(new MIRDataStoreVersion("W3C XML XSD", 1, 0, 0));

		MBI_TMDM.STS_IMPORTING_TYPES.log(logger);
		for (Element child : children(schema, "simpleType"))
			importSimpleType(child);
		for (Element child : children(schema, "complexType"))
			complexTypes.put(child.getAttribute("name"), child);

		MBI_TMDM.STS_IMPORTING_ENTITIES.log(logger);
		for (Element element : children(schema, "element"))
			importEntity(element);

		MBI_TMDM.STS_POST_PROCESSING.log(logger);
		for (Map.Entry<MIRAttribute, String> reference : references.entrySet())
			importForeignKey(reference.getKey(), reference.getValue());
		return model;
	}

	/**
	 * A named simple type: a derived type of the XSD type it restricts, with its length
	 * (maxLength or totalDigits), scale (fractionDigits) and enumerated values.
	 */
	private void importSimpleType(Element simpleType) {
		Element restriction = first(simpleType, "restriction");
		MIRDerivedType type = new MIRDerivedType();
		type.setName(simpleType.getAttribute("name"));
		type.setUserDefined(true);
		String base = restriction == null ? "xsd:string" : restriction.getAttribute("base");
		type.setDataType(dataType(base));
		type.setNativeDataType(base);
		if (restriction != null) {
			for (Element facet : children(restriction, null)) {
				String value = facet.getAttribute("value");
				switch (facet.getLocalName()) {
				case "maxLength":
				case "length":
				case "totalDigits":
					type.setLength(Integer.parseInt(value.trim()));
					break;
				case "fractionDigits":
					type.setScale(Integer.parseInt(value.trim()));
					break;
				case "enumeration":
					MIRTypeValue typeValue = new MIRTypeValue();
					typeValue.setName(value);
					typeValue.setValue(value);
					type.addTypeValueUniqueName(typeValue);
					break;
				default:
					break;
				}
			}
		}
		model.addType(type);
		types.put(type.getName(), type);
	}

	/**
	 * The type of an element: a simple type of the schema, or the base type of an XSD type.
	 */
	private MIRType type(String name) {
		MIRType type = types.get(name);
		if (type == null) {
			MIRBaseType base = new MIRBaseType();
			base.setName(name.replaceFirst("^[^:]*:", ""));
			base.setDataType(dataType(name));
			model.addType(base);
			types.put(name, base);
			type = base;
		}
		return type;
	}

	private String dataType(String xsdType) {
		return converter.getImportTypeName(xsdType.replaceFirst("^[^:]*:", ""));
	}

	private void importEntity(Element element) {
		String elementName = element.getAttribute("name");
		Element complexType = first(element, "complexType");
		if (complexType == null)
			complexType = complexTypes.get(element.getAttribute("type"));
		if (complexType == null)
			return;

		int dot = elementName.lastIndexOf('.');
		String packageName = dot > 0 ? elementName.substring(0, dot) : model.getName();
		MIRDesignPackage designPackage = model.getDesignPackage(packageName);
		if (designPackage == null) {
			designPackage = new MIRDesignPackage();
			designPackage.setName(packageName);
			model.addDesignPackage(designPackage);
		}
		MIRClass mirClass = new MIRClass();
		mirClass.setPhysicalName(dot > 0 ? elementName.substring(dot + 1) : elementName);
		describe(mirClass, element, mirClass.getPhysicalName());
		designPackage.addNamespaceElementUniqueName(mirClass);
		classes.put(elementName, mirClass);

		short position = 0;
		for (Element group : children(complexType, null)) {
			if (!group.getLocalName().equals("all") && !group.getLocalName().equals("sequence"))
				continue;
			for (Element field : children(group, "element")) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setPhysicalName(field.getAttribute("name"));
				describe(attribute, field, attribute.getPhysicalName());
				attribute.setPosition(position++);
				attribute.setOptional("0".equals(field.getAttribute("minOccurs")));
				attribute.addType(type(field.hasAttribute("type") ? field.getAttribute("type") : "xsd:string"));
				mirClass.addFeatureUniqueName(attribute);
				String reference = appinfo(field, "X_ForeignKey");
				if (reference != null)
					references.put(attribute, reference);
			}
		}

		Element unique = first(element, "unique");
		if (unique != null) {
			MIRCandidateKey key = new MIRCandidateKey();
			key.setName(unique.getAttribute("name"));
			key.setUniqueKey(true);
			mirClass.addKey(key);
			mirClass.addPrimaryCandidateKey(key);
			for (Element field : children(unique, "field")) {
				MIRAttribute attribute = attribute(mirClass, field.getAttribute("xpath"));
				if (attribute != null)
					key.addAttribute(attribute);
				else
					MBI_TMDM.WRN_ATTRIBUTE_IS_MISSING.log(logger, field.getAttribute("xpath"), elementName, elementName);
			}
		}
	}

	/**
	 * A foreign key of the attribute's class to the primary key of the entity the reference names,
	 * with the association between the two (the parent once, the children any number of times).
	 */
	private void importForeignKey(MIRAttribute attribute, String reference) {
		int slash = reference.indexOf('/');
		MIRClass parent = classes.get(slash < 0 ? reference : reference.substring(0, slash));
		if (parent == null || parent.getPrimaryCandidateKey() == null) {
			MBI_TMDM.PARSING_ISSUE.log(logger, "Foreign key " + reference + " of " + attribute.getPhysicalName() + " refers to no entity key");
			return;
		}
		MIRCandidateKey key = parent.getPrimaryCandidateKey();
		MIRAttribute parentAttribute = slash < 0 ? key.getAttributes().first() : attribute(parent, reference.substring(slash + 1));
		MIRClass child = (MIRClass) attribute.getClassifier();

		MIRForeignKey foreignKey = new MIRForeignKey();
		foreignKey.setName("FK_" + child.getPhysicalName() + "_" + attribute.getPhysicalName());
		foreignKey.addCandidateKey(key);
		child.addKey(foreignKey);
		foreignKey.addAttribute(attribute);
		if (parentAttribute != null) {
			MIRAssociationRoleNameMap map = new MIRAssociationRoleNameMap();
			map.addSourceAttribute(parentAttribute);
			map.addDestinationAttribute(attribute);
			foreignKey.addAssociationRoleNameMap(map);
		}

		MIRAssociation association = new MIRAssociation();
		association.setName(parent.getName() + "_" + child.getName());
		((MIRDesignPackage) child.getNamespace()).addNamespaceElementUniqueName(association);
		MIRAssociationRole parentRole = new MIRAssociationRole();
		parentRole.setName(parent.getName());
		parentRole.setMultiplicity(attribute.getOptional() ? "0..1" : "1");
		parentRole.setSource(true);
		parentRole.addAssociatedClass(parent);
		association.addAssociationRole(parentRole);
		MIRAssociationRole childRole = new MIRAssociationRole();
		childRole.setName(child.getName());
		childRole.setMultiplicity("0..*");
		childRole.addAssociatedClass(child);
		childRole.addForeignKey(foreignKey);
		association.addAssociationRole(childRole);
	}

	private static MIRAttribute attribute(MIRClass mirClass, String physicalName) {
		for (Object feature : mirClass.getFeatures())
			if (physicalName.equals(((MIRAttribute) feature).getPhysicalName()))
				return (MIRAttribute) feature;
		return null;
	}

	/**
	 * The name (the label in the language, else the physical name) and description of an object.
	 */
	private void describe(MITI.sdk.MIRModelObject object, Element element, String physicalName) {
		String label = appinfo(element, "X_Label_" + language);
		object.setName(label != null && !label.isEmpty() ? label : physicalName);
		String description = appinfo(element, "X_Description_" + language);
		if (description != null)
			object.setDescription(description);
	}

	/**
	 * The text of the element's appinfo of that source, or null.
	 */
	private static String appinfo(Element element, String source) {
		Element annotation = first(element, "annotation");
		if (annotation != null)
			for (Element appinfo : children(annotation, "appinfo"))
				if (source.equals(appinfo.getAttribute("source")))
					return appinfo.getTextContent().trim();
		return null;
	}

	private static Element first(Element parent, String localName) {
		List<Element> children = children(parent, localName);
		return children.isEmpty() ? null : children.get(0);
	}

	/**
	 * The XSD child elements of that local name (all of them for null).
	 */
	private static List<Element> children(Element parent, String localName) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && XSD.equals(node.getNamespaceURI()) && (localName == null || localName.equals(node.getLocalName())))
				children.add((Element) node);
		return children;
	}
}
