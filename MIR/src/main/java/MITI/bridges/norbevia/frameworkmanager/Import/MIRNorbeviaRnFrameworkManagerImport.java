package MITI.bridges.norbevia.frameworkmanager.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRNorbeviaRnFrameworkManager2.MBI_CFM2;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Imports a Framework Manager model specification (XML, root "project") into a BI design model:
 * <ul>
 * <li>each data source ("dataSources/dataSource": name, cmDataSource, schema) is a relational
 * store connection named as it, connected to its content manager data source, holding a
 * connection package of its schema with the tables its query subjects read; a multidimensional
 * one (type/queryType, type/interface, e.g. PC for a PowerCube) is an OLAP store connection and
 * the dynamic source of a design package of its name (property dynamicSource);</li>
 * <li>each namespace holding query subjects is an OLAP schema of its name, each query subject a
 * dimension, each query item a dimension attribute (a measure when the usage property is not
 * ignored and the item's usage is fact);</li>
 * <li>a data source query subject (definition/dbQuery) reads the table of its SQL (from
 * [data source].TABLE), a query item its column (externalName); the items of another query subject
 * (definition/modelQuery) come from the query items their expressions name
 * ([namespace].[query subject].[query item]).</li>
 * </ul>
 * The options are those of MBI_CFM2; the Framework Manager 1 bridge (MBI_CFM1) has the same
 * parameter names, without the repository package path.
 */
public class MIRNorbeviaRnFrameworkManagerImport extends JavaBridge implements ModelImport, ModelTest {

	private static final Pattern REFERENCE = Pattern.compile("\\[([^\\]]*)\\]\\.\\[([^\\]]*)\\]\\.\\[([^\\]]*)\\]");
	private static final Pattern TABLE = Pattern.compile("(?i)\\bfrom\\s+([^\\s,;()]+)");
	private static final Pattern PACKAGE = Pattern.compile("package\\[@name=['\"]([^'\"]*)['\"]\\]");

	private MIRStoreModel model;
	private String folderRepresentation;
	private boolean ignoreUsage;
	private byte tablesDesignLevel;
	private final Map<MIRFeature, String> expressions = new LinkedHashMap<MIRFeature, String>();

	public boolean test(BridgeOptions options) throws MIRException {
		return new File(options.getValue(MBI_CFM2.BP_FILE, true)).canRead();
	}

	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		MBI_CFM2.IMPORTING_MODEL.log();
		File file = new File(options.getValue(MBI_CFM2.BP_FILE, true));
		folderRepresentation = options.getValue(MBI_CFM2.BP_FOLDER_REPRESENTATION);
		ignoreUsage = options.getBooleanValue(MBI_CFM2.BP_IGNORE_USAGE_PROPERTY);
		tablesDesignLevel = options.getValue(MBI_CFM2.BP_TABLES_DESIGN_LEVEL).equals(MBI_CFM2.BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId()) ? (byte) 2 : (byte) 0;
		if (!file.isFile()) {
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(file.getPath()));
		}
		Element project;
		try {
			project = MIRBridgeLib.parseXmlFile(file, MIRLogger.getLogger()).getDocumentElement();
		} catch (Exception e) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
		if (!"project".equals(project.getLocalName())) {
			throw new MIRException(MBI_CFM2.NOT_MODEL_XML.getMessage(file.getPath()));
		}

		model = new MIRStoreModel();
		model.setName(getModelName(project, file, options));
		model.setNativeType("Framework Manager Model");
		model.setStoreType((byte) 1);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.NORBEVIA_BI_REPORTING__FRAMEWORKMANAGER);
		model.addMetadataOrigin(origin);
		for (Element dataSource : children(child(project, "dataSources"), "dataSource")) {
			String name = text(child(dataSource, "name"));
			MIRStoreConnection connection = new MIRStoreConnection();
			connection.setName(name);
			String cmDataSource = text(child(dataSource, "cmDataSource"));
			connection.setConnection(cmDataSource.isEmpty() ? name : cmDataSource);
			connection.setNativeType("Data Source");
			connection.setStoreType((byte) 0);
			model.addStoreConnection(connection);
			if (text(child(child(dataSource, "type"), "queryType")).equals("multidimensional")) {
				// a cube: the dynamic source the query subjects of its namespace read
				connection.setStoreType((byte) 1);
				MIRDesignPackage dynamicSource = new MIRDesignPackage();
				dynamicSource.setName(name);
				dynamicSource.setNativeType("Dynamic Source");
				MIRPropertyValue item = new MIRPropertyValue();
				item.setName("dynamicSource");
				item.setValue("<item Name=\"" + escape(connection.getConnection()) + "\" dbType=\"" + escape(text(child(child(dataSource, "type"), "interface"))) + "\"/>");
				dynamicSource.addPropertyValue(item);
				model.addDesignPackageUniqueName(dynamicSource);
			}
			MIRConnectionPackage schema = new MIRConnectionPackage();
			String schemaName = text(child(dataSource, "schema"));
			schema.setName(schemaName.isEmpty() ? name : schemaName);
			connection.addConnectionPackage(schema);
		}
		for (Element namespace : children(project, "namespace")) {
			importNamespace(namespace);
		}
		for (Map.Entry<MIRFeature, String> expression : expressions.entrySet()) {
			MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(expression.getKey(), true);
			map.setOperation(expression.getValue());
			Matcher reference = REFERENCE.matcher(expression.getValue());
			while (reference.find()) {
				MIRFeature source = getQueryItem(reference.group(1), reference.group(2), reference.group(3));
				if (source == null) {
					MBI_CFM2.OBJECT_NOT_FOUND.log(reference.group());
				} else {
					MIRBridgeLib.addSourceFeature(map, source);
				}
			}
		}
		return model;
	}

	/**
	 * The package name, when the packages are the models: the package of the repository package
	 * path, else the first package of the model. Else the name of the project, else of the file.
	 */
	private static String getModelName(Element project, File file, BridgeOptions options) throws MIRException {
		if (options.getValue(MBI_CFM2.BP_PACKAGE_REPRESENTATION).equals(MBI_CFM2.BP_PACKAGE_REPRESENTATION_ENUM_MODEL.getId())) {
			Matcher packageName = PACKAGE.matcher(options.getValue(MBI_CFM2.BP_REPOSITORY_PACKAGE_PATH));
			String name = null;
			while (packageName.find()) {
				name = packageName.group(1);
			}
			if (name == null) {
				name = text(child(child(child(project, "packages"), "package"), "name"));
			}
			if (!name.isEmpty()) {
				return name;
			}
		}
		String name = text(child(project, "name"));
		return name.isEmpty() ? file.getName().replaceFirst("\\.[^.]*$", "") : name;
	}

	/** The query subjects of the namespace (of its folders too) and its nested namespaces. */
	private void importNamespace(Element namespace) {
		importContents(namespace, text(child(namespace, "name")), null, null);
	}

	/**
	 * The query subjects, folders and namespaces of a namespace or folder. Represented, the folders
	 * of a namespace are in a design package of its name, a diagram each (of their query subjects),
	 * in a nested design package each when hierarchical.
	 */
	private void importContents(Element container, String namespace, MIRDesignPackage folders, MIRClassDiagram diagram) {
		for (Node node = container.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof Element)) {
				continue;
			}
			Element element = (Element) node;
			if ("namespace".equals(element.getLocalName())) {
				importNamespace(element);
			} else if ("querySubject".equals(element.getLocalName())) {
				MIRDimension dimension = importQuerySubject(element, namespace);
				if (diagram != null) {
					diagram.addModelElement(dimension);
				}
			} else if ("folder".equals(element.getLocalName())) {
				MIRClassDiagram folderDiagram = null;
				MIRDesignPackage folderPackage = folders;
				if (folderRepresentation.equals(MBI_CFM2.BP_FOLDER_REPRESENTATION_ENUM_FLAT.getId())
						|| folderRepresentation.equals(MBI_CFM2.BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL.getId())) {
					if (folders == null) {
						folders = new MIRDesignPackage();
						folders.setName(namespace);
						folders.setNativeType("Namespace");
						model.addDesignPackageUniqueName(folders);
						folderPackage = folders;
					}
					folderDiagram = new MIRClassDiagram();
					folderDiagram.setName(text(child(element, "name")));
					folderDiagram.setNativeType("Folder");
					if (folderRepresentation.equals(MBI_CFM2.BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL.getId())) {
						folderPackage = new MIRDesignPackage();
						folderPackage.setName(folderDiagram.getName());
						folderPackage.setNativeType("Folder");
						folders.addNamespaceElementUniqueName(folderPackage);
					}
					folderPackage.addDiagramUniqueName(folderDiagram);
				}
				importContents(element, namespace, folderPackage, folderDiagram);
			}
		}
	}

	private MIRDimension importQuerySubject(Element querySubject, String namespace) {
		MIROlapSchema schema = (MIROlapSchema) model.getDataPackage(namespace);
		if (schema == null) {
			schema = new MIROlapSchema();
			schema.setName(namespace);
			schema.setNativeType("Namespace");
			model.addDataPackage(schema);
		}
		MIRDimension dimension = new MIRDimension();
		dimension.setName(text(child(querySubject, "name")));
		dimension.setDescription(text(child(querySubject, "description")));
		schema.addNamespaceElementUniqueName(dimension);
		Element dbQuery = child(child(querySubject, "definition"), "dbQuery");
		MIRClass table = null;
		if (dbQuery != null) {
			dimension.setNativeType("Data Source Query Subject");
			dimension.setDesignLevel(tablesDesignLevel);
			table = getTable(dbQuery, dimension.getName());
			if (table != null) {
				dimension.setComment(text(child(dbQuery, "sql")));
				MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(dimension, true), table);
			}
		} else {
			dimension.setNativeType("Model Query Subject");
		}
		for (Element queryItem : children(querySubject, "queryItem")) {
			MIRFeature item = !ignoreUsage && "fact".equals(text(child(queryItem, "usage"))) ? new MIRMeasure() : new MIRDimensionAttribute();
			item.setName(text(child(queryItem, "name")));
			item.setNativeType("Query Item");
			item.setDescription(text(child(queryItem, "description")));
			item.setPosition(dimension.getFeatureCount());
			item.addType(getType(text(child(queryItem, "datatype"))));
			dimension.addFeatureUniqueName(item);
			String expression = text(child(queryItem, "expression"));
			if (table != null) {
				String columnName = text(child(queryItem, "externalName"));
				if (columnName.isEmpty()) {
					columnName = item.getName();
				}
				MIRFeature column = table.getFeature(columnName);
				if (column == null) {
					column = new MIRAttribute();
					column.setName(columnName);
					column.setPosition(table.getFeatureCount());
					column.addType(item.getType());
					table.addFeature(column);
				}
				MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(item, true), column);
			} else if (!expression.isEmpty()) {
				expressions.put(item, expression);
			}
		}
		return dimension;
	}

	/**
	 * The table of a data source query: the last part of the name after "from" in its SQL, in the
	 * connection package of the data source it names (the first data source when none).
	 */
	private MIRClass getTable(Element dbQuery, String querySubject) {
		String dataSourceRef = text(child(child(dbQuery, "sources"), "dataSourceRef"));
		String dataSource = dataSourceRef.replaceFirst("^.*\\[([^\\]]*)\\]$", "$1");
		MIRStoreConnection connection = model.getStoreConnection(dataSource);
		if (connection == null && model.getStoreConnectionCount() > 0) {
			connection = model.getStoreConnections().first();
		}
		if (connection == null) {
			MBI_CFM2.OBJECT_NOT_FOUND.log(dataSourceRef);
			return null;
		}
		Matcher from = TABLE.matcher(text(child(dbQuery, "sql")));
		String[] parts = (from.find() ? from.group(1) : querySubject).split("\\.");
		String tableName = parts[parts.length - 1].replaceAll("[\\[\\]\"]", "");
		MIRConnectionPackage schema = connection.getConnectionPackages().first();
		MIRClass table = (MIRClass) schema.getNamespaceElement(tableName);
		if (table == null) {
			table = new MIRClass();
			table.setName(tableName);
			table.setNativeType("Table");
			schema.addNamespaceElement(table);
		}
		return table;
	}

	/** The query item of a query subject of a namespace of the model, or null. */
	private MIRFeature getQueryItem(String namespace, String querySubject, String queryItem) {
		MIROlapSchema schema = (MIROlapSchema) model.getDataPackage(namespace);
		MIRDimension dimension = schema == null ? null : (MIRDimension) schema.getNamespaceElement(querySubject);
		return dimension == null ? null : dimension.getFeature(queryItem);
	}

	/** The base type of a Framework Manager data type (characterLength16, int32, decimal, date, ...). */
	private MIRType getType(String datatype) {
		String type = datatype.toLowerCase();
		String name = type.contains("char") || type.contains("string") ? "VARCHAR"
				: type.startsWith("int") ? "INTEGER"
				: type.contains("decimal") || type.contains("numeric") ? "DECIMAL"
				: type.contains("float") || type.contains("double") ? "DOUBLE"
				: type.contains("datetime") || type.contains("timestamp") ? "TIMESTAMP"
				: type.contains("date") ? "DATE"
				: type.contains("time") ? "TIME" : "undefined";
		return MIRTypeLib.getBaseType(model, name);
	}

	/** The first child element of the name, or null (of a null parent too). */
	public static Element child(Element parent, String name) {
		return parent == null ? null : XmlUtil.getFirstElement(parent, name);
	}

	/** The child elements of the name (none of a null parent). */
	public static List<Element> children(Element parent, String name) {
		return parent == null ? new ArrayList<Element>() : XmlUtil.getChildElements(parent, name);
	}

	/** The trimmed text of an element, "" of a null one. */
	public static String text(Element element) {
		return element == null ? "" : element.getTextContent().trim();
	}

	/** The value as the text of a double-quoted XML attribute; '"' and '<' as references that DynamicSourceInfo leaves to its parser. */
	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("\"", "&#x22;").replace("<", "&#x3C;").replace(">", "&gt;");
	}
}
