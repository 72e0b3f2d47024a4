/*
 * Converts an Oracle BI server repository file into a store model. run reads the options and the
 * variable values file, hands the file to the XML or UDML parser to fill the parsed object sets,
 * then builds the physical layer, the business models, the presentation layer and the variables,
 * in that order. Each import step stores the model object it creates in the parsed object's
 * mirObject field, and later steps find their sources through those fields, so the order of the
 * steps matters. Lookups go through find, which falls back to a cached index of names without
 * quotes. The public methods serve the parsers with lookups, database type names and one-time
 * reports.
 */
package MITI.bridges.oracle.biserver.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIAggregateRule;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBICatalogFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumnMapping;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabase;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseCatalog;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseSchema;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDimension;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIEntityFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIExpression;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIFolderAttribute;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIJoin;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILevel;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSource;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSourceJoinInfo;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIMeasure;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIObject;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIParsedObjects;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIParsedObjects.OBIObjectSet;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRole;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRoleRelationship;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBISubjectArea;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITableKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariableInitBlock;
import MITI.bridges.oracle.biserver.Import.UdmlParser.MIROracleBIServerImportUdmlParser;
import MITI.bridges.oracle.biserver.Import.XmlParser.MIROracleBIServerImportXmlParser;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * The Oracle BI server repository import: an RPD saved as XML (biserverxmlgen, 11.x and later) or
 * as UDML (nQUDMLGen, 10.x) into a model of its three layers:
 * <ul>
 * <li>physical: a store connection per database, a package per catalog or schema, its tables
 * (alias tables taking their source's columns, select tables their SQL), columns, keys and, unless
 * optimized for large models, foreign keys and complex joins;</li>
 * <li>business models: a design package each, a dimension per logical table, its logical columns
 * (measures for those with an aggregation) set by the column mappings of its logical table sources
 * or derived from other logical columns, the expressions parsed into lineage; logical dimensions
 * as hierarchies of levels; unless optimized, the logical joins;</li>
 * <li>presentation: an OLAP schema per presentation catalog (subject area), with a dimension per
 * presentation table whose presentation columns show logical columns; an OLAP schema per alias of
 * a subject area;</li>
 * </ul>
 * and the repository and session variables. Ids name objects: the XML form gives each object an id
 * and the id of its parent, the UDML form names an object by its qualified name, so its parent is
 * the qualified name without its last part.
 */
public class MIROracleBIServerImport extends JavaBridge implements ModelImport, ModelTest {

	/**
	 * The logger for progress messages and for every report of a missing or unknown object made by
	 * this class.
	 */
	public MIRLogger log = MIRLogger.getLogger();

	/**
	 * The objects read from the file; replaced at the start of each run and read by every import
	 * step.
	 */
	private OBIParsedObjects result;
	/**
	 * The model built by run; each import step adds its objects to it.
	 */
	private MIRStoreModel model;
	/**
	 * When set, the physical foreign keys and joins and the logical joins are left out, and parsed
	 * expression trees are deleted once parsed.
	 */
	private boolean optimizeForLargeModels;
	/** The variable values of the variable values file, by upper case name. */
	private final Map<String, String> variableValues = new HashMap<String, String>();
	/** The objects whose kind is not supported and was reported already. */
	private final Set<String> complainedObjects = new HashSet<String>();
	/** The objects of each set by their stripped id and stripped qualified name. */
	private final Map<OBIObjectSet<?>, Map<String, OBIObject>> strippedIndexes = new HashMap<OBIObjectSet<?>, Map<String, OBIObject>>();
	/**
	 * One data type converter per data store system type, created on first use by getConverter.
	 */
	private final Map<String, MIRDataTypeConverter> converters = new HashMap<String, MIRDataTypeConverter>();

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		File file = getInputFile(options);
		// A file in neither form is rejected with an exception instead of a false result.
		if (!isXmlFile(file) && !isUdmlFile(file))
			throw new MIRException(MBI_OBI.INVALID_FILE_FORMAT.getMessage(file.getName()));
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		File file = getInputFile(options);
		// The optimization is on for every option value except the false enum id.
		optimizeForLargeModels = !MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId().equals(options.getValue(MBI_OBI.BP_OPTIMIZE_FOR_LARGE_MODELS, false));
		// Read before parsing, so that replaceVariables has the values when table SQL and column
		// mappings are imported.
		readVariableValues(options.getValue(MBI_OBI.BP_VARIABLE_VALUES_FILE, false));

		MBI_OBI.PARSING_FILE.log(log);
		result = new OBIParsedObjects();
		// A file whose header is the Repository element goes to the SAX parser; any other file
		// goes to the UDML parser.
		if (isXmlFile(file)) {
			parseXml(file);
		} else {
			new MIROracleBIServerImportUdmlParser(this, result, file).parse();
		}

		model = new MIRStoreModel();
		String name = file.getName();
		// The model takes the file name without its extension: Sales.rpd gives Sales, while a name
		// whose only dot is its first character, like .rpd, is kept whole.
		model.setName(name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
		model.setStoreType((byte) 1);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__RPD_REPOSITORY);
		origin.setSource(file.getPath());
		model.addMetadataOrigin(origin);

		// The layers go in this order because each one reads the mirObject fields set by the one
		// before: column mappings read physical columns, and presentation columns read logical
		// columns.
		importPhysicalLayer();
		importBusinessModels();
		importPresentationLayer();
		importVariables();

		// Runs after the physical layer has placed all its tables, so a connection is removed only
		// when no table went into it.
		deleteEmptyConnections();
		MIRBridgeLib.deleteEmptyDesignPackages(model);
		MIRTypeLib.factorizeTypes(model);
		return model;
	}

	/*************************************************************
	 * Input
	 *************************************************************/

	private File getInputFile(BridgeOptions options) throws MIRException {
		String path = options.getValue(MBI_OBI.BP_FILE, true);
		File file = new File(path);
		// A missing path, a folder or an unreadable file all give the same open error.
		if (!file.isFile() || !file.canRead())
			throw new MIRException(MBI_OBI.UNABLE_TO_OPEN_INPUT_FILE.getMessage(path));
		return file;
	}

	/** A repository saved as XML: its root element is Repository. */
	private boolean isXmlFile(File file) {
		return MIRBridgeLib.checkFileHeader(file, "<Repository");
	}

	/** A repository saved as UDML: its first line declares an object. */
	private boolean isUdmlFile(File file) throws MIRException {
		// Only the first line is read, as UTF-8; trimming ignores its leading spaces, and an empty
		// file has no line and is not UDML.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line = reader.readLine();
			return line != null && line.trim().startsWith("DECLARE ");
		} catch (IOException e) {
			throw new MIRException(MBI_OBI.UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()), e);
		}
	}

	private void parseXml(File file) throws MIRException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External general and parameter entities are switched off, so the parser does not
			// resolve entity references to other files.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The handler fills result as it reads; errors it raises come back wrapped in a
			// SAXException.
			factory.newSAXParser().parse(file, new MIROracleBIServerImportXmlParser(this, result));
		} catch (SAXException e) {
			// A MIRException thrown by the handler is unwrapped, so its own message reaches the
			// caller instead of the generic format error.
			if (e.getException() instanceof MIRException)
				throw (MIRException) e.getException();
			throw new MIRException(MBI_OBI.INVALID_FILE_FORMAT.getMessage(file.getName()) + ": " + e.getMessage(), e);
		} catch (IOException | javax.xml.parsers.ParserConfigurationException e) {
			// Read failures and parser setup failures both report that the input file could not be
			// opened.
			throw new MIRException(MBI_OBI.UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()), e);
		}
	}

	/** The values of the variable values file: name=value lines, names trimmed and case-insensitive. */
	private void readVariableValues(String path) throws MIRException {
		// Without a file, or with an empty path, the map stays empty and every VALUEOF stays as
		// written.
		if (path == null || path.isEmpty())
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				// Only the first equals sign splits: A=b=c gives A with the value b=c. Lines with
				// no equals sign, or starting with one, are skipped, and a later line for the same
				// name replaces the value. Example: " Region = West" stores REGION with West.
				int equals = line.indexOf('=');
				if (equals > 0)
					variableValues.put(line.substring(0, equals).trim().toUpperCase(Locale.ROOT), line.substring(equals + 1).trim());
			}
		} catch (IOException e) {
			throw new MIRException(MBI_OBI.UNABLE_TO_OPEN_INPUT_FILE.getMessage(path), e);
		}
	}

	/*************************************************************
	 * Services of the parsers
	 *************************************************************/

	/**
	 * The object of an id (or qualified name, for a set of them) in a set of parsed objects.
	 *
	 * @param complain whether a missing object is reported, with the context
	 */
	public OBIObject findOBIObject(OBIObjectSet<? extends OBIObject> objects, String id, boolean complain, String context) {
		// Uses only the set's own lookup, without the quote-less fallback of find.
		OBIObject object = objects.find(id);
		if (object == null && complain)
			MBI_OBI.OBJECT_NOT_FOUND.log(log, id, context);
		return object;
	}

	/** The object of an id in a set of parsed objects, when it is of the type. */
	public OBIObject findOBIObject(OBIObjectSet<? extends OBIObject> objects, OBIObject.OBI_OBJECT_TYPE type, String id, boolean complain,
			String context) {
		// An object of another type counts as not found and is reported like a missing one.
		OBIObject object = objects.find(id);
		if (object != null && !object.isObjectType(type))
			object = null;
		if (object == null && complain)
			MBI_OBI.OBJECT_NOT_FOUND.log(log, id, context);
		return object;
	}

	/**
	 * The data store type of a database type of the repository (e.g. ORACLE for Oracle 11g);
	 * generic ODBC, with a warning, for an unknown one.
	 */
	public String convertOBIDatabaseToMIR(String obiDatabaseType) {
		// Case and spaces are ignored: Oracle 11g becomes ORACLE11G, and SQL Server 2008 becomes
		// SQLSERVER2008.
		String type = obiDatabaseType.toUpperCase(Locale.ROOT).replace(" ", "");
		String[][] types = { { "ORACLE", "ORACLE" }, { "SQLSERVER", "MICROSOFT SQL SERVER" }, { "DB2", "DB2/UDB" },
				{ "TERADATA", "TERADATA" }, { "SYBASE", "SYBASE" }, { "POSTGRES", "POSTGRESQL" }, { "MYSQL", "MYSQL" },
				{ "NETEZZA", "NETEZZA" }, { "ACCESS", "MICROSOFT ACCESS" }, { "ESSBASE", "ESSBASE" }, { "HIVE", "HIVE" },
				{ "ODBC", "ODBC" } };
		// The first key contained in the name wins, in the table's order; ODBC is checked last, so
		// a name holding both a database key and ODBC maps to the database. Example: ORACLE11G
		// contains ORACLE and gives ORACLE.
		for (String[] known : types) {
			if (type.contains(known[0]))
				return known[1];
		}
		// Each call with an unknown type logs it again; the fallback is generic ODBC.
		MBI_OBI.UNKNOWN_DATABASE_TYPE.log(log, obiDatabaseType);
		return "ODBC";
	}

	/** Whether an object of a kind the bridge does not read is to be reported (the first time). */
	public boolean canComplainAboutObject(String obiObjectName) {
		// Set.add is true only for a name not seen before, so each kind is reported once for the
		// life of this bridge object.
		return complainedObjects.add(obiObjectName);
	}

	/*************************************************************
	 * Lookups
	 *************************************************************/

	/** The parts of a qualified name: "Orcl".."SALES" gives Orcl, an empty part, SALES. */
	private static List<String> splitQualifiedName(String name) {
		// Quotes toggle the quoted state and are dropped, and dots split only outside quotes:
		// "a.b".c gives a.b and c. Two dots in a row give an empty part.
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '"') {
				quoted = !quoted;
			} else if (c == '.' && !quoted) {
				parts.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		// The last part is added even when it is empty, so there is always one part more than
		// there are unquoted dots; an empty name gives one empty part.
		parts.add(part.toString());
		return parts;
	}

	/** The key of a name or id in the stripped indexes: its parts without quotes, joined by dots. */
	private static String getStrippedKey(List<String> parts) {
		// With the quotes gone, "a.b"."c" and "a"."b"."c" give the same key, a.b.c; only the outer
		// spaces are trimmed.
		return String.join(".", parts).trim();
	}

	/**
	 * The object of an id, of a qualified name, or of either without its quotes.
	 */
	@SuppressWarnings("unchecked")
	private <T extends OBIObject> T find(OBIObjectSet<T> objects, String id) {
		// A null or empty id finds nothing and never builds an index.
		if (id == null || id.isEmpty())
			return null;
		// The set's exact id or qualified name match is tried first.
		T object = objects.find(id);
		if (object != null)
			return object;
		// The quote-less index of a set is built on its first miss and kept in strippedIndexes;
		// objects added to the set later are not in it, so a set must be complete before a lookup
		// misses.
		Map<String, OBIObject> index = strippedIndexes.get(objects);
		if (index == null) {
			index = new HashMap<String, OBIObject>();
			for (T o : objects) {
				// Each object is indexed under its qualified name, when it has one, and under its
				// id; when keys of two objects clash, the one put last wins.
				if (!o.qualifiedNameId.id.isEmpty())
					index.put(getStrippedKey(splitQualifiedName(o.qualifiedNameId.id)), o);
				index.put(getStrippedKey(splitQualifiedName(o.id.id)), o);
			}
			strippedIndexes.put(objects, index);
		}
		// Every value in the index was taken from this set, which the unchecked cast relies on.
		return (T) index.get(getStrippedKey(splitQualifiedName(id)));
	}

	/**
	 * The id of the parent of an object: the parent id of the XML form, else its qualified name
	 * without the last part and without the empty parts it then ends with.
	 */
	private static String getParentId(OBIObject object) {
		// XML objects carry a parent id; UDML objects have none and fall back to their qualified
		// name.
		if (!object.parentId.isEmpty())
			return object.parentId;
		List<String> parts = splitQualifiedName(object.id.id);
		// Example: "Orcl".."SALES"."ORDERS" splits into Orcl, an empty part, SALES and ORDERS;
		// dropping ORDERS gives the schema key Orcl..SALES. For the schema "Orcl".."SALES",
		// dropping SALES leaves Orcl and an empty part, which is dropped too, giving the database
		// Orcl.
		parts.remove(parts.size() - 1);
		while (!parts.isEmpty() && parts.get(parts.size() - 1).isEmpty())
			parts.remove(parts.size() - 1);
		// A name of one part gives an empty key, which find treats as no parent.
		return getStrippedKey(parts);
	}

	/*************************************************************
	 * Physical layer
	 *************************************************************/

	private void importPhysicalLayer() throws MIRException {
		MBI_OBI.IMPORTING_DATABASES.log(log);
		// Connections come first, because getPackage reads each database's mirObject when a table
		// is placed.
		for (OBIDatabase database : result.obiDatabases) {
			MIRStoreConnection connection = new MIRStoreConnection();
			connection.setName(database.name);
			connection.setConnection(database.name);
			connection.setDescription(database.desc);
			connection.setNativeType("Database");
			connection.setSystemType(convertOBIDatabaseToMIR(database.type));
			connection.setStoreType((byte) 0);
			model.addStoreConnection(connection);
			database.mirObject = connection;
		}

		MBI_OBI.IMPORTING_TABLES.log(log);
		// Every table is imported before the alias pass, since an alias may name a source table
		// that comes after it in the set.
		for (OBITable table : result.obiTables)
			importTable(table);
		MBI_OBI.PROCESSING_ALIAS_TABLES.log(log);
		for (OBITable table : result.obiTables) {
			if (table.isAlias())
				importAliasTable(table);
		}
		MBI_OBI.PROCESSING_SELECT_TABLES.log(log);
		// Select and stored procedure tables already have their class and columns from
		// importTable; this pass only adds their SQL.
		for (OBITable table : result.obiTables) {
			if (table.isSelect() || table.isStoredProcedure())
				importSelectTable(table);
		}

		MBI_OBI.IMPORTING_TABLES_KEYS.log(log);
		// Keys come after all columns, since a key finds its columns through their mirObject.
		for (OBITableKey key : result.obiTableKeys)
			importTableKey(key);

		// Foreign keys and physical joins are skipped when optimizing; tables, columns and keys
		// are kept.
		if (optimizeForLargeModels)
			return;
		MBI_OBI.IMPORTING_FOREIGN_KEYS.log(log);
		// Foreign keys come after keys, as each one needs the candidate key of the key it
		// references.
		for (OBIForeignKey foreignKey : result.obiForeignKeys)
			importForeignKey(foreignKey);
		MBI_OBI.IMPORTING_JOINS.log(log);
		for (OBIJoin join : result.obiJoins) {
			OBITable first = find(result.obiTables, join.firstTable);
			OBITable second = find(result.obiTables, join.secondTable);
			// A join is made only when both tables resolve and were imported; otherwise it is
			// logged and skipped.
			if (first == null || second == null || first.mirObject == null || second.mirObject == null) {
				MBI_OBI.OBJECT_NOT_FOUND.log(log, first == null ? join.firstTable : join.secondTable, join.getObjectContext());
				continue;
			}
			MIRClassifier firstClass = (MIRClassifier) first.mirObject;
			// The join goes into the namespace of the first table's class and has no outer side.
			createJoin(firstClass.getNamespace(), join, firstClass, (MIRClassifier) second.mirObject, join.expression, false, false);
		}
	}

	/** The database of a schema, catalog or database, null when there is none. */
	private OBIDatabase getDatabase(OBIObject container) {
		// Walks up through parent ids, looking a parent up among the catalogs, then among the
		// databases; the walk ends at a database, or with null when a parent is not found.
		for (OBIObject object = container; object != null;) {
			if (object instanceof OBIDatabase)
				return (OBIDatabase) object;
			String parentId = getParentId(object);
			OBIObject parent = find(result.obiCatalogs, parentId);
			object = parent != null ? parent : find(result.obiDatabases, parentId);
		}
		return null;
	}

	/**
	 * The package of the store connection of its database that holds the tables of a schema or
	 * catalog ("" for those of the database itself).
	 */
	private MIRConnectionPackage getPackage(OBIObject container) {
		OBIDatabase database = getDatabase(container);
		if (database == null)
			return null;
		MIRStoreConnection connection = (MIRStoreConnection) database.mirObject;
		// Tables directly under a database go into a package with the empty name; any other
		// container gets a package of its own name.
		String name = container == database ? "" : container.name;
		// Packages are looked up by name within the connection, so two containers of one database
		// with the same name share one package.
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage(name);
		if (connectionPackage == null) {
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(name);
			connectionPackage.setPhysicalName(name);
			connectionPackage.setDescription(container.desc);
			connectionPackage.setNativeType(container == database ? "" : OBIObject.getObiObjectTypeName(container.getObjectType()));
			connection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	private MIRDataTypeConverter getConverter(String systemType) {
		MIRDataTypeConverter converter = converters.get(systemType);
		if (converter == null) {
			// Each system type is converted as version 1, 0, 0 with the MIRGENERIC target; the map
			// keeps the converter for every later table of that type.
			converter = new MIRDataTypeConverter(new MIRDataStoreVersion(systemType, 1, 0, 0), "MIRGENERIC");
			converters.put(systemType, converter);
		}
		return converter;
	}

	private void importTable(OBITable table) {
		String parentId = getParentId(table);
		// A table's parent key is tried as a schema, then as a catalog, then as a database.
		OBIObject container = find(result.obiSchemas, parentId);
		if (container == null)
			container = find(result.obiCatalogs, parentId);
		if (container == null)
			container = find(result.obiDatabases, parentId);
		MIRConnectionPackage connectionPackage = container == null ? null : getPackage(container);
		// A table with no container that leads to a database is logged and gets no class; its
		// mirObject stays null, which the later passes check for.
		if (connectionPackage == null) {
			MBI_OBI.NO_DATABASE_FOR_TABLE.log(log, parentId, table.name, table.id.getStrippedId());
			return;
		}
		MIRClass mirClass = new MIRClass();
		mirClass.setName(table.name);
		mirClass.setPhysicalName(table.name);
		mirClass.setDescription(table.desc);
		// Alias, select and stored procedure tables get those native types; every other table gets
		// its object type name.
		mirClass.setNativeType(table.isAlias() ? "Alias" : table.isSelect() ? "Select" : table.isStoredProcedure() ? "Stored Procedure"
				: OBIObject.getObiObjectTypeName(table.getObjectType()));
		connectionPackage.addNamespaceElementUniqueName(mirClass);
		table.mirObject = mirClass;

		// The converter follows the system type set on the connection of the table's database.
		MIRDataTypeConverter converter = getConverter(getDatabase(container) == null ? "ODBC"
				: ((MIRStoreConnection) getDatabase(container).mirObject).getSystemType());
		// Column positions count from 1 in the order the table lists its columns.
		short position = 0;
		for (OBIColumn column : table.columns) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column.name);
			attribute.setPhysicalName(column.name);
			attribute.setDescription(column.desc);
			attribute.setOptional(column.nullable);
			attribute.setPosition(++position);
			// A column with an empty data type gets no type at all.
			if (!column.dataType.isEmpty()) {
				MIRDerivedType type = converter.getImportType(column.dataType, column.precision, column.scale, column.dataType);
				// An unknown data type is logged, but the type is still derived from its base type
				// and attached.
				if (MIRDataTypeConverter.isUndefined(type))
					MBI_OBI.UNKNOWN_DATATYPE.log(log, column.dataType);
				type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
				model.addType(type);
				attribute.addType(type);
			}
			mirClass.addFeatureUniqueName(attribute);
			// Set on every column, typed or not, so keys, aliases and mappings can reach its
			// attribute.
			column.mirObject = attribute;
		}
	}

	/**
	 * An alias table stands for its source table: its columns (those of the source when it lists
	 * none) take the values of the source's columns.
	 */
	private void importAliasTable(OBITable table) {
		OBITable source = find(result.obiTables, table.sourceTableId);
		// A table that importTable skipped was logged there; only an imported alias whose source
		// is missing is logged here.
		if (table.mirObject == null || source == null || source.mirObject == null) {
			if (table.mirObject != null)
				MBI_OBI.OBJECT_NOT_FOUND.log(log, table.sourceTableId, table.getObjectContext());
			return;
		}
		MIRClass alias = (MIRClass) table.mirObject;
		MIRClass sourceClass = (MIRClass) source.mirObject;
		// The source class becomes the source of the alias class's classifier map.
		MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(alias, true), sourceClass);
		// An alias that lists no columns gets a copy of each source column's name, physical name,
		// optionality, position and type, each mapped back to its source column.
		if (table.columns.isEmpty()) {
			for (OBIColumn sourceColumn : source.columns) {
				MIRAttribute sourceAttribute = (MIRAttribute) sourceColumn.mirObject;
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(sourceAttribute.getName());
				attribute.setPhysicalName(sourceAttribute.getPhysicalName());
				attribute.setOptional(sourceAttribute.getOptional());
				attribute.setPosition(sourceAttribute.getPosition());
				if (sourceAttribute.getType() != null)
					attribute.addType(sourceAttribute.getType());
				alias.addFeatureUniqueName(attribute);
				MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(attribute, true), sourceAttribute);
			}
			return;
		}
		for (OBIColumn column : table.columns) {
			OBIColumn sourceColumn = find(result.obiColumns, column.sourceColumnId);
			// Without a source column id, the source column of the same name is used; when several
			// share the name, the last one wins.
			if (sourceColumn == null && column.sourceColumnId.isEmpty()) {
				// the column of the source of the same name
				for (OBIColumn candidate : source.columns)
					if (candidate.name.equals(column.name))
						sourceColumn = candidate;
			}
			// Alias columns without a matched, imported source column are logged and get no
			// lineage.
			if (sourceColumn == null || sourceColumn.mirObject == null || column.mirObject == null) {
				MBI_OBI.ALIAS_COLUMN_SOURCE_COLUMN_NOT_FOUND.log(log, column.id.getStrippedId(), column.sourceColumnId);
				continue;
			}
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) column.mirObject, true),
					(MIRFeature) sourceColumn.mirObject);
		}
	}

	/**
	 * A select or stored procedure table keeps its SQL for the type of its database (the first one
	 * otherwise), with the values of the variable values file in place of its variables.
	 */
	private void importSelectTable(OBITable table) {
		// Tables without a class, or without any SQL, stay as importTable made them.
		if (table.mirObject == null || table.dbSqls.getExpressions().isEmpty())
			return;
		MBI_OBI.PARSING_TABLE_SQL.log(log, table.name);
		MIRClass mirClass = (MIRClass) table.mirObject;
		// The class sits in a connection package whose parent is the store connection, which holds
		// the system type.
		String systemType = ((MIRStoreConnection) mirClass.getNamespace().getParent()).getSystemType();
		OBIExpression sql = table.dbSqls.getExpressions().get(0);
		// The last SQL whose database type equals the connection's system type is used; when none
		// matches, the first one stays.
		for (OBIExpression expression : table.dbSqls.getExpressions())
			if (systemType.equals(expression.mirDbType))
				sql = expression;
		// The chosen SQL, with its variables replaced, becomes the operation of the table's
		// classifier map.
		MIRBridgeLib.getDestinationOfClassifierMap(mirClass, true).setOperation(replaceVariables(sql.expr, table));
	}

	/**
	 * Matches VALUEOF(name), VALUEOF("name"), VALUEOF(NQ_SESSION.name) or
	 * VALUEOF("NQ_SESSION.name") in any case, with spaces allowed around the parentheses; group 1
	 * is the name without the NQ_SESSION. prefix.
	 */
	private static final Pattern VALUEOF = Pattern.compile("VALUEOF\\s*\\(\\s*\"?(?:NQ_SESSION\\.)?([^\")]+)\"?\\s*\\)", Pattern.CASE_INSENSITIVE);

	/** The text with VALUEOF(variable) replaced by the variable's value; a variable without one stays. */
	private String replaceVariables(String text, OBIObject context) {
		Matcher matcher = VALUEOF.matcher(text);
		StringBuffer replaced = new StringBuffer();
		while (matcher.find()) {
			// Names are trimmed and upper-cased like the keys of readVariableValues:
			// VALUEOF("NQ_SESSION.Region") with the file line Region=West becomes West.
			String value = variableValues.get(matcher.group(1).trim().toUpperCase(Locale.ROOT));
			if (value == null)
				MBI_OBI.VARIABLE_NEED_VALUE.log(log, matcher.group(1), context.getObjectContext());
			// quoteReplacement keeps dollar signs and backslashes of a value literal; without a
			// value, the whole match is put back unchanged, and each such match is logged.
			matcher.appendReplacement(replaced, Matcher.quoteReplacement(value != null ? value : matcher.group()));
		}
		matcher.appendTail(replaced);
		return replaced.toString();
	}

	private void importTableKey(OBITableKey key) {
		List<MIRAttribute> attributes = new ArrayList<MIRAttribute>();
		// Key columns that do not resolve, or have no attribute, are dropped without a message.
		for (String columnId : key.columnIds) {
			OBIColumn column = find(result.obiColumns, columnId);
			if (column != null && column.mirObject != null)
				attributes.add((MIRAttribute) column.mirObject);
		}
		// A key with no imported column is reported and gets no candidate key.
		if (attributes.isEmpty()) {
			MBI_OBI.EMPTY_LEVEL_KEY.log(log, key.getObjectContext());
			return;
		}
		// The key belongs to the class of its first resolved column.
		MIRClass mirClass = (MIRClass) attributes.get(0).getClassifier();
		MIRCandidateKey candidateKey = new MIRCandidateKey();
		candidateKey.setName(key.name);
		candidateKey.setUniqueKey(true);
		candidateKey.addAssociatedClass(mirClass);
		// The first key imported for a class becomes its primary key; later keys of that class are
		// unique keys only.
		if (mirClass.getPrimaryCandidateKey() == null)
			candidateKey.addPrimaryOfClass(mirClass);
		for (MIRAttribute attribute : attributes)
			candidateKey.addAttribute(attribute);
		key.mirObject = candidateKey;
	}

	private void importForeignKey(OBIForeignKey foreignKey) {
		OBITableKey key = find(result.obiTableKeys, foreignKey.keyReference);
		// A foreign key needs at least one column, a resolved referenced key with its candidate
		// key, and an attribute for its first column; otherwise it is logged and skipped.
		if (foreignKey.columns.isEmpty() || key == null || key.mirObject == null || foreignKey.columns.get(0).mirObject == null) {
			MBI_OBI.OBJECT_NOT_FOUND.log(log, foreignKey.keyReference, foreignKey.getObjectContext());
			return;
		}
		MIRForeignKey mirForeignKey = new MIRForeignKey();
		mirForeignKey.setName(foreignKey.name);
		// The owning class is that of the first column; later columns without an attribute are
		// left out of the key.
		MIRClass mirClass = (MIRClass) ((MIRAttribute) foreignKey.columns.get(0).mirObject).getClassifier();
		mirForeignKey.addAssociatedClass(mirClass);
		mirForeignKey.addCandidateKey((MIRCandidateKey) key.mirObject);
		for (OBIColumn column : foreignKey.columns) {
			if (column.mirObject != null)
				mirForeignKey.addAttribute((MIRAttribute) column.mirObject);
		}
		foreignKey.mirObject = mirForeignKey;
	}

	/**
	 * A join between two classifiers in a namespace: a role for each, and a condition whose feature
	 * map holds the join expression.
	 */
	private MIRJoin createJoin(MIRNamespace namespace, OBIObject object, MIRClassifier first, MIRClassifier second, String expression,
			boolean leftOuter, boolean rightOuter) {
		MIRJoin join = new MIRJoin();
		// An unnamed object names the join after its two classifiers: ORDERS and CUSTOMERS give
		// ORDERS-CUSTOMERS.
		join.setName(object.name.isEmpty() ? first.getName() + "-" + second.getName() : object.name);
		join.setDescription(object.desc);
		join.setNativeType(OBIObject.getObiObjectTypeName(object.getObjectType()));
		// Both outer flags, only the left, only the right, and neither each give a distinct join
		// type value.
		join.setType(leftOuter && rightOuter ? (byte) 1 : leftOuter ? (byte) 2 : rightOuter ? (byte) 3 : (byte) 0);
		namespace.addNamespaceElementUniqueName(join);
		// One role per side, the first one marked left, each tied to its classifier and to the
		// join.
		MIRClassifier[] classifiers = { first, second };
		for (int i = 0; i < classifiers.length; i++) {
			MIRJoinRole role = new MIRJoinRole();
			role.setName(classifiers[i].getName());
			role.setLeft(i == 0);
			role.addClassifier(classifiers[i]);
			role.addJoin(join);
		}
		// The expression is kept twice: as the operation of the join's classifier map, whose
		// sources are both classifiers, and of the feature map of the join's condition.
		MIRCondition condition = new MIRCondition();
		condition.setName(join.getName());
		join.addFeature(condition);
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, true);
		classifierMap.setOperation(expression);
		MIRBridgeLib.addSourceClassifier(classifierMap, first);
		MIRBridgeLib.addSourceClassifier(classifierMap, second);
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
		featureMap.setOperation(expression);
		// Recorded on the parsed object, as for every other imported object.
		object.mirObject = join;
		return join;
	}

	private void deleteEmptyConnections() {
		// Iterates over a copy, because deleting a connection changes the model's list.
		for (MIRStoreConnection connection : new ArrayList<MIRStoreConnection>(model.getStoreConnections())) {
			boolean empty = true;
			// A connection is empty when all its packages are empty, so one with no package at all
			// is empty as well.
			for (MIRConnectionPackage connectionPackage : connection.getConnectionPackages())
				empty &= connectionPackage.getNamespaceElementCount() == 0;
			if (empty) {
				MBI_OBI.DELETING_EMPTY_CONNECTION.log(log, connection.getName());
				// Packages are deleted before their connection, again over a copy of the list.
				for (MIRConnectionPackage connectionPackage : new ArrayList<MIRConnectionPackage>(connection.getConnectionPackages()))
					connectionPackage.delete();
				connection.delete();
			}
		}
	}

	/*************************************************************
	 * Business models
	 *************************************************************/

	private void importBusinessModels() throws MIRException {
		MBI_OBI.IMPORTING_BUSINESS_MODELS.log(log);
		// One design package per business model, created before the logical tables that go into
		// them.
		for (OBISubjectArea businessModel : result.obiSubjectAreas) {
			MIRDesignPackage designPackage = new MIRDesignPackage();
			designPackage.setName(businessModel.name);
			designPackage.setDescription(businessModel.desc);
			designPackage.setNativeType("Business Model");
			model.addDesignPackageUniqueName(designPackage);
			businessModel.mirObject = designPackage;
		}

		// the logical columns that have an aggregation are measures
		Set<OBILogicalColumn> measures = new HashSet<OBILogicalColumn>();
		// A measure marks its logical column, found by the measure's parent id or, failing that,
		// by the measure's own id.
		for (OBIMeasure measure : result.obiMeasures) {
			OBILogicalColumn column = find(result.obiLogicalColumns, getParentId(measure));
			if (column == null)
				column = find(result.obiLogicalColumns, measure.id.id);
			if (column != null)
				measures.add(column);
		}
		// An aggregation rule also marks the logical column named by its parent id.
		for (OBIAggregateRule rule : result.obiAggregateRules) {
			OBILogicalColumn column = find(result.obiLogicalColumns, rule.parentId);
			if (column != null)
				measures.add(column);
		}

		MBI_OBI.IMPORTING_LOGICAL_TABLES.log(log);
		for (OBILogicalTable table : result.obiLogicalTables) {
			// A logical table whose business model is not found is logged and gets no dimension,
			// so its columns get no feature either.
			OBISubjectArea businessModel = find(result.obiSubjectAreas, getParentId(table));
			if (businessModel == null) {
				MBI_OBI.OBJECT_NOT_FOUND.log(log, getParentId(table), table.getObjectContext());
				continue;
			}
			MIRDimension dimension = new MIRDimension();
			dimension.setName(table.name);
			dimension.setDescription(table.desc);
			dimension.setNativeType(OBIObject.getObiObjectTypeName(table.getObjectType()));
			// This type value holds until one of the table's columns turns out to be a measure.
			dimension.setType((byte) 2);
			((MIRDesignPackage) businessModel.mirObject).addNamespaceElementUniqueName(dimension);
			table.mirObject = dimension;
			short position = 0;
			for (OBILogicalColumn column : table.columns) {
				MIRStructuralFeature feature;
				// A marked column becomes a measure and changes the type value of the whole
				// dimension; unmarked columns become dimension attributes.
				if (measures.contains(column)) {
					feature = new MIRMeasure();
					dimension.setType((byte) 0);
				} else {
					feature = new MIRDimensionAttribute();
				}
				feature.setName(column.name);
				feature.setDescription(column.desc);
				feature.setNativeType(OBIObject.getObiObjectTypeName(column.getObjectType()));
				feature.setPosition(++position);
				// Logical columns carry no data type of their own, so each gets the model's
				// undefined base type.
				feature.addType(MIRTypeLib.getUndefinedBaseType(model));
				dimension.addFeatureUniqueName(feature);
				column.mirObject = feature;
			}
		}

		MBI_OBI.PARSING_EXPRESSIONS.log(log);
		// Column mappings are parsed before derived columns, so a derived column's expression is
		// added to whatever its mappings already set.
		for (OBILogicalTableSource source : result.obiLogicalTableSources)
			importLogicalTableSource(source);
		// One logical parser serves every derived column; its business model is reset before each
		// one.
		ExpressionParser logicalParser = new ExpressionParser(true);
		for (OBILogicalColumn column : result.obiLogicalColumns) {
			// Only derived columns with a feature and a non-empty expression are parsed.
			if (column.isDerived && column.mirObject != null && !column.expression.isEmpty()) {
				OBISubjectArea businessModel = column.table == null ? null : find(result.obiSubjectAreas, getParentId(column.table));
				// The key is the stripped qualified name of the business model, or its stripped id
				// when it has none, so a short name like "Orders"."Amount" in business model Sales
				// is looked up as Sales.Orders.
				logicalParser.businessModel = businessModel == null ? ""
						: getStrippedKey(splitQualifiedName(businessModel.qualifiedNameId.id.isEmpty() ? businessModel.id.id : businessModel.qualifiedNameId.id));
				logicalParser.parse((MIRFeature) column.mirObject, column.expression);
			}
		}

		MBI_OBI.IMPORTING_DIMENSIONS.log(log);
		// Logical dimensions come after the logical tables, since each hierarchy goes on the
		// dimension of one of them.
		for (OBIDimension dimension : result.obiDimensions)
			importDimension(dimension);

		if (optimizeForLargeModels)
			return;
		MBI_OBI.IMPORTING_LOGICAL_FOREIGN_KEYS.log(log);
		// A role relationship joins the logical tables of its two roles, with no expression and
		// with the relationship's outer flags.
		for (OBIRoleRelationship relationship : result.obiRoleRelationships) {
			OBIRole first = find(result.obiRoles, relationship.role1ID);
			OBIRole second = find(result.obiRoles, relationship.role2ID);
			OBILogicalTable firstTable = first == null ? null : find(result.obiLogicalTables, first.entityID);
			OBILogicalTable secondTable = second == null ? null : find(result.obiLogicalTables, second.entityID);
			if (firstTable != null && secondTable != null && firstTable.mirObject != null && secondTable.mirObject != null) {
				MIRClassifier firstDimension = (MIRClassifier) firstTable.mirObject;
				createJoin(firstDimension.getNamespace(), relationship, firstDimension, (MIRClassifier) secondTable.mirObject, "",
						relationship.leftOuter, relationship.rightOuter);
			}
		}
		// A logical foreign key joins its own table, its parent, to the table of the key it
		// references.
		for (OBILogicalForeignKey foreignKey : result.obiLogicalForeignKeys) {
			OBILogicalTable table = find(result.obiLogicalTables, getParentId(foreignKey));
			OBILogicalKey key = find(result.obiLogicalKeys, foreignKey.keyReference);
			OBILogicalTable keyTable = key == null ? null : find(result.obiLogicalTables, getParentId(key));
			if (table != null && keyTable != null && table.mirObject != null && keyTable.mirObject != null) {
				MIRClassifier dimension = (MIRClassifier) table.mirObject;
				createJoin(dimension.getNamespace(), foreignKey, dimension, (MIRClassifier) keyTable.mirObject, "", foreignKey.leftOuter,
						foreignKey.rightOuter);
			}
		}
	}

	/**
	 * The column mappings of a logical table source set the lineage of its logical columns from the
	 * physical columns their expressions read; the physical tables become sources of the logical
	 * table, with those of the source's joins.
	 */
	private void importLogicalTableSource(OBILogicalTableSource source) throws MIRException {
		// The logical table of a source is the source's parent.
		OBILogicalTable table = find(result.obiLogicalTables, getParentId(source));
		if (table == null || table.mirObject == null) {
			MBI_OBI.OBJECT_NOT_FOUND.log(log, getParentId(source), source.getObjectContext());
			return;
		}
		// The map is fetched or created, so all sources of one logical table add to the same map;
		// each filter replaces its operation, so the last source with a filter wins.
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) table.mirObject, true);
		if (!source.filterExpression.isEmpty())
			classifierMap.setOperation(source.filterExpression);
		// One physical parser per source, which reads qualified names as physical tables and
		// columns.
		ExpressionParser physicalParser = new ExpressionParser(false);
		for (OBIColumnMapping mapping : source.columnMappings) {
			OBILogicalColumn column = find(result.obiLogicalColumns, mapping.destinationColumnId);
			// A mapping whose logical column is missing or has no feature is logged and skipped.
			if (column == null || column.mirObject == null) {
				MBI_OBI.OBJECT_NOT_FOUND.log(log, mapping.destinationColumnId, source.getObjectContext());
				continue;
			}
			// Variables are replaced before parsing; the classes of the columns the expression
			// reads become sources of the logical table.
			MIRFeatureMap featureMap = physicalParser.parse((MIRFeature) column.mirObject, replaceVariables(mapping.expression, source));
			for (MIRFeature sourceFeature : featureMap.getSourceFeatures())
				if (sourceFeature.getClassifier() != null)
					MIRBridgeLib.addSourceClassifier(classifierMap, sourceFeature.getClassifier());
		}
		// A join id may name a complex join or a foreign key: a join adds both its tables, a
		// foreign key the table of its first column.
		for (OBILogicalTableSourceJoinInfo joinInfo : source.joinInfos) {
			OBIObject join = find(result.obiJoins, joinInfo.fkOrJoinId);
			if (join == null)
				join = find(result.obiForeignKeys, joinInfo.fkOrJoinId);
			if (join instanceof OBIJoin) {
				for (String tableId : new String[] { ((OBIJoin) join).firstTable, ((OBIJoin) join).secondTable }) {
					OBITable joined = find(result.obiTables, tableId);
					if (joined != null && joined.mirObject != null)
						MIRBridgeLib.addSourceClassifier(classifierMap, (MIRClassifier) joined.mirObject);
				}
			} else if (join instanceof OBIForeignKey && !((OBIForeignKey) join).columns.isEmpty()) {
				OBIColumn column = ((OBIForeignKey) join).columns.get(0);
				if (column.table != null && column.table.mirObject != null)
					MIRBridgeLib.addSourceClassifier(classifierMap, (MIRClassifier) column.table.mirObject);
			}
		}
	}

	/**
	 * A logical dimension becomes a hierarchy of the dimension of the logical table that holds the
	 * key columns of its levels: a level each, its level attributes showing those columns, the
	 * levels below their parents.
	 */
	private void importDimension(OBIDimension obiDimension) {
		List<OBILevel> levels = new ArrayList<OBILevel>();
		for (OBILevel level : result.obiLevels) {
			// A level belongs to the dimension when its parent resolves to it, or when the
			// dimension lists its id.
			if (obiDimension == find(result.obiDimensions, getParentId(level)) || obiDimension.levelIds.contains(level.id.id))
				levels.add(level);
		}
		MIRDimension dimension = null;
		// The hierarchy goes on the dimension of the first level column whose logical table was
		// imported; without one, nothing is made.
		for (OBILevel level : levels) {
			for (String columnId : level.attributeIds) {
				OBILogicalColumn column = find(result.obiLogicalColumns, columnId);
				if (dimension == null && column != null && column.table != null && column.table.mirObject != null)
					dimension = (MIRDimension) column.table.mirObject;
			}
		}
		if (dimension == null)
			return;
		MIRHierarchy hierarchy = new MIRHierarchy();
		hierarchy.setName(obiDimension.name);
		hierarchy.setDescription(obiDimension.desc);
		hierarchy.setNativeType(OBIObject.getObiObjectTypeName(obiDimension.getObjectType()));
		// A hierarchy of more than one level and one of a single level get different type values.
		hierarchy.setType((byte) (levels.size() > 1 ? 1 : 0));
		hierarchy.addDimension(dimension);
		obiDimension.mirObject = hierarchy;

		MIRHierarchyLevelAssociation top = null;
		MIRHierarchyLevelAssociation bottom = null;
		for (OBILevel level : levels) {
			MIRLevel mirLevel = new MIRLevel();
			mirLevel.setName(level.name);
			mirLevel.setDescription(level.desc);
			mirLevel.setNativeType(OBIObject.getObiObjectTypeName(level.getObjectType()));
			dimension.addLevelUniqueName(mirLevel);
			level.mirObject = mirLevel;
			for (String columnId : level.attributeIds) {
				OBILogicalColumn column = find(result.obiLogicalColumns, columnId);
				// Measures and unresolved columns get no level attribute.
				if (column == null || !(column.mirObject instanceof MIRDimensionAttribute))
					continue;
				MIRLevelAttribute levelAttribute = new MIRLevelAttribute();
				levelAttribute.setName(column.name);
				mirLevel.addFeatureUniqueName(levelAttribute);
				levelAttribute.addDimensionAttribute((MIRDimensionAttribute) column.mirObject);
				// The first level attribute added to a level becomes its default.
				if (mirLevel.getFeatureCount() == 1)
					mirLevel.addDefaultLevelAttribute(levelAttribute);
			}
			MIRHierarchyLevelAssociation association = MIRBridgeLib.fetchHierarchyLevelAssociation(hierarchy, mirLevel, true);
			// The position is the depth plus one: Year, with no parent, is 1, Quarter under Year
			// is 2, Month under Quarter is 3.
			association.setPosition((short) (getDepth(level, 0) + 1));
			// The top is the smallest position and the bottom the largest; on a tie, the first
			// level found keeps its place.
			if (top == null || association.getPosition() < top.getPosition())
				top = association;
			if (bottom == null || association.getPosition() > bottom.getPosition())
				bottom = association;
		}
		// Only a hierarchy with at least one level gets a top and a bottom.
		if (top != null) {
			hierarchy.addTopHierarchyLevelAssociation(top);
			hierarchy.addBottomHierarchyLevelAssociation(bottom);
		}
	}

	/** The number of levels above a level. */
	private int getDepth(OBILevel level, int guard) {
		int depth = 0;
		// The depth is the longest path up: a level with two parents at depths 0 and 2 has depth
		// 3.
		for (String parentId : level.parentLevelIds) {
			OBILevel parent = find(result.obiLevels, parentId);
			// The guard stops the recursion after as many steps as there are levels, so a cycle of
			// parent ids ends.
			if (parent != null && guard < result.obiLevels.size())
				depth = Math.max(depth, getDepth(parent, guard + 1) + 1);
		}
		return depth;
	}

	/*************************************************************
	 * Presentation layer
	 *************************************************************/

	private void importPresentationLayer() {
		MBI_OBI.IMPORTING_PRESENTATION_CATALOGS.log(log);
		// Every OLAP schema is created before any presentation table is imported.
		for (OBICatalogFolder catalog : result.obiCatalogFolders) {
			MIROlapSchema schema = new MIROlapSchema();
			schema.setName(catalog.name);
			schema.setDescription(catalog.desc);
			schema.setNativeType("Subject Area");
			model.addDataPackage(schema);
			catalog.mirObject = schema;
		}

		MBI_OBI.IMPORTING_PRESENTATION_TABLES.log(log);
		for (OBICatalogFolder catalog : result.obiCatalogFolders) {
			// A catalog's tables are those it lists by id plus those whose parent resolves to it.
			List<OBIEntityFolder> tables = getChildren(catalog.entityFolderIds, result.obiEntityFolders, result.obiCatalogFolders, catalog);
			for (OBIEntityFolder table : tables)
				importPresentationTable((MIROlapSchema) catalog.mirObject, table);

			// Each alias of a subject area is a schema of its own that imports the same dimensions
			// instead of copying them.
			for (String alias : catalog.aliases) {
				MIROlapSchema aliasSchema = new MIROlapSchema();
				aliasSchema.setName(alias);
				aliasSchema.setNativeType("Subject Area Alias");
				model.addDataPackage(aliasSchema);
				for (OBIEntityFolder table : tables) {
					if (table.mirObject != null)
						aliasSchema.addImportedNamespaceElement((MIRDimension) table.mirObject);
				}
			}
		}
	}

	/**
	 * The objects of a set that a parent lists by id, then those that name it as their parent,
	 * each once.
	 */
	private <T extends OBIObject> List<T> getChildren(List<String> ids, OBIObjectSet<T> objects, OBIObjectSet<?> parents, OBIObject parent) {
		List<T> children = new ArrayList<T>();
		// Listed ids come first, in their listed order; ids that do not resolve are skipped.
		for (String id : ids) {
			T child = find(objects, id);
			if (child != null && !children.contains(child))
				children.add(child);
		}
		// Then every object of the set whose parent resolves to this parent; contains keeps each
		// child once, at the cost of a list scan per child.
		for (T child : objects) {
			if (parent == find(parents, getParentId(child)) && !children.contains(child))
				children.add(child);
		}
		return children;
	}

	/**
	 * A presentation table is a dimension whose presentation columns show the logical columns, in
	 * the order of the table.
	 */
	private void importPresentationTable(MIROlapSchema schema, OBIEntityFolder table) {
		MIRDimension dimension = new MIRDimension();
		dimension.setName(table.name);
		dimension.setDescription(table.desc);
		dimension.setNativeType(OBIObject.getObiObjectTypeName(table.getObjectType()));
		dimension.setType((byte) 2);
		schema.addNamespaceElementUniqueName(dimension);
		table.mirObject = dimension;

		List<OBIFolderAttribute> columns = getChildren(table.attributeIds, result.obiFolderAttributes, result.obiEntityFolders, table);
		// The dimension's classifier map collects the logical tables of its columns as sources.
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
		short position = 0;
		for (OBIFolderAttribute column : columns) {
			OBILogicalColumn logicalColumn = find(result.obiLogicalColumns, column.logicalColumnId);
			// A column showing a measure is a measure; any other column, an unresolved one
			// included, is a dimension attribute.
			MIRStructuralFeature feature = logicalColumn != null && logicalColumn.mirObject instanceof MIRMeasure ? new MIRMeasure()
					: new MIRDimensionAttribute();
			feature.setName(column.name);
			feature.setDescription(column.desc);
			feature.setNativeType(OBIObject.getObiObjectTypeName(column.getObjectType()));
			feature.setPosition(++position);
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			dimension.addFeatureUniqueName(feature);
			column.mirObject = feature;
			// An unresolved logical column is logged after its feature is made, so the
			// presentation column still appears, without lineage.
			if (logicalColumn == null || logicalColumn.mirObject == null) {
				MBI_OBI.OBJECT_NOT_FOUND.log(log, column.logicalColumnId, column.getObjectContext());
				continue;
			}
			MIRFeature logicalFeature = (MIRFeature) logicalColumn.mirObject;
			// The presentation column's feature map reads its logical column, and that column's
			// logical table becomes a source of the presentation table.
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(feature, true), logicalFeature);
			MIRBridgeLib.addSourceClassifier(classifierMap, logicalFeature.getClassifier());
		}
	}

	/*************************************************************
	 * Variables
	 *************************************************************/

	/**
	 * The repository variables, with their expressions, and the session variables, with the query
	 * of the initialization block that sets them.
	 */
	private void importVariables() {
		MBI_OBI.IMPORTING_VARIABLES.log(log);
		// A repository with neither variables nor initialization blocks gets no Variables package.
		if (result.obiVariables.size() == 0 && result.obiVariableInitBlocks.size() == 0)
			return;
		MIRDesignPackage variables = new MIRDesignPackage();
		variables.setName("Variables");
		variables.setNativeType("Variables");
		model.addDesignPackageUniqueName(variables);

		// Maps each variable name set by an initialization block to that block; a name listed by
		// several blocks keeps the last one.
		Map<String, OBIVariableInitBlock> sessionVariables = new HashMap<String, OBIVariableInitBlock>();
		for (OBIVariableInitBlock block : result.obiVariableInitBlocks) {
			for (String variableId : block.variableIds) {
				OBIVariable variable = find(result.obiVariables, variableId);
				// A variable id that does not resolve is named by the last part of its qualified
				// name.
				sessionVariables.put(variable != null ? variable.name : splitQualifiedName(variableId).get(splitQualifiedName(variableId).size() - 1),
						block);
			}
		}
		Set<String> names = new HashSet<String>();
		for (OBIVariable variable : result.obiVariables) {
			// A variable set by a block takes the block's scope and initialization query; one
			// without a block is a repository variable with its own expression.
			OBIVariableInitBlock block = sessionVariables.get(variable.name);
			createVariable(variables, block != null && block.sessionScope ? "Session Variables" : "Repository Variables", variable.name,
					variable.desc, block != null ? block.initString : variable.expression);
			names.add(variable.name);
		}
		// Names that blocks set but that are not parsed variables are made from the block alone,
		// without a description; names.add skips those already made.
		for (Map.Entry<String, OBIVariableInitBlock> entry : sessionVariables.entrySet()) {
			if (names.add(entry.getKey()))
				createVariable(variables, entry.getValue().sessionScope ? "Session Variables" : "Repository Variables", entry.getKey(), "",
						entry.getValue().initString);
		}
	}

	private void createVariable(MIRDesignPackage variables, String group, String name, String description, String expression) {
		// One data set per group, created on first use inside the Variables package.
		MIRDataSet dataSet = (MIRDataSet) variables.getNamespaceElement(group);
		if (dataSet == null) {
			dataSet = new MIRDataSet();
			dataSet.setName(group);
			variables.addNamespaceElement(dataSet);
		}
		MIRDataAttribute attribute = new MIRDataAttribute();
		attribute.setName(name);
		attribute.setDescription(description);
		attribute.setNativeType(group.startsWith("Session") ? "Session Variable" : "Repository Variable");
		attribute.addType(MIRTypeLib.getUndefinedBaseType(model));
		dataSet.addFeatureUniqueName(attribute);
		// An empty expression leaves the variable without a feature map.
		if (!expression.isEmpty())
			MIRBridgeLib.getDestinationOfFeatureMap(attribute, true).setOperation(expression);
	}

	/*************************************************************
	 * Expressions
	 *************************************************************/

	/**
	 * Parses the expressions of the repository (tool type Oracle BI): a qualified name of a column
	 * ("Orcl".."SALES"."ORDERS"."AMOUNT" for a physical column, "Sales"."Orders"."Amount" or, in the
	 * same business model, "Orders"."Amount" for a logical one) reads that column.
	 */
	private class ExpressionParser extends MIRExpressionAnalyzer {
		/**
		 * True to resolve names against logical tables, false against physical ones.
		 */
		private final boolean logical;
		/** The business model of the logical columns whose names have no business model. */
		String businessModel = "";

		ExpressionParser(boolean logical) {
			super(log, 7, 14);
			this.logical = logical;
		}

		/**
		 * Parses an expression into the feature map of a feature. Expressions of several sources
		 * add up: their texts one a line, their sources together. Optimized for large models, the
		 * expression trees are not kept.
		 */
		MIRFeatureMap parse(MIRFeature feature, String expression) throws MIRException {
			// Every expression parsed for one feature goes into that feature's single feature map.
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			// The text so far is kept, and the previous expression tree is deleted, before the new
			// expression is parsed.
			String operation = featureMap.getOperation();
			if (featureMap.getExpression() != null)
				featureMap.getExpression().delete();
			// an empty catalog or schema ("Orcl".."SALES") is an empty name
			featureMap.setOperation(expression.replace("\"..\"", "\".\"\".\""));
			// The inherited parse works on the operation set just above.
			parse(featureMap);
			if (optimizeForLargeModels && featureMap.getExpression() != null)
				featureMap.getExpression().delete();
			// The operation is then set back to readable text: the new expression alone, or
			// appended after a line break to the earlier ones, so A then B gives A, newline, B.
			featureMap.setOperation(operation.isEmpty() ? expression : operation + "\n" + expression);
			return featureMap;
		}

		@Override
		public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements) {
			List<String> parts = new ArrayList<String>();
			// The name parts in their position order, such as Sales, Orders and Amount.
			for (MIRElementNamePart part : node.getElementNamePartByPosition())
				parts.add(part.getName());
			// When the destination element type is 75, the whole name is looked up as a table;
			// when it is 77 and has more than one part, all parts but the last name the table and
			// the last names its column.
			if (node.getDestinationElementType() == 75) {
				MIRClassifier classifier = findTable(parts);
				if (classifier != null)
					elements.add(classifier);
			} else if (node.getDestinationElementType() == 77 && parts.size() > 1) {
				MIRClassifier classifier = findTable(parts.subList(0, parts.size() - 1));
				// The column is looked up by name on the table's classifier; an unknown table or
				// column adds nothing.
				MIRFeature feature = classifier == null ? null : classifier.getFeature(parts.get(parts.size() - 1));
				if (feature != null)
					elements.add(feature);
			}
		}

		private MIRClassifier findTable(List<String> parts) {
			OBIObject table;
			if (logical) {
				// Logical names are tried as qualified names, then as ids, then prefixed with the
				// current business model: Orders in business model Sales is tried as Sales.Orders.
				table = find(result.obiLogicalTablesQName, getStrippedKey(parts));
				if (table == null)
					table = find(result.obiLogicalTables, getStrippedKey(parts));
				if (table == null && !businessModel.isEmpty())
					table = find(result.obiLogicalTables, businessModel + "." + getStrippedKey(parts));
			} else {
				// Physical names are tried as qualified names, then as ids, with no prefix.
				table = find(result.obiTablesQName, getStrippedKey(parts));
				if (table == null)
					table = find(result.obiTables, getStrippedKey(parts));
			}
			// A table that was not imported, or whose mirObject is not a classifier, resolves to
			// nothing.
			return table == null || !(table.mirObject instanceof MIRClassifier) ? null : (MIRClassifier) table.mirObject;
		}

		@Override
		public MIRFeature getDstFeature(MIRClassifier classifier, ExpressionOptions options) {
			// column expressions are feature maps: there is no destination to find
			return null;
		}
	}
}
