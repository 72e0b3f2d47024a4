package MITI.bridges.qlikview.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRQlikView.MBI_QV;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionClassifier;
import MITI.sdk.MIRConnectionFeature;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The QlikView import of one file. A QVD file holds a table: its XML header gives the table, its
 * fields with their types, and the lineage of the table (the files or database queries it was
 * loaded from, each a store connection: one to another QlikView file, or to a database). A QVW
 * document is read through the QlikView desktop program (home/bin/QlikView.exe), which exports
 * its data model (tables, their fields and sources) and its sheets (the fields their objects
 * show) as XML; the tables are classes of the document's data model, the sheets pages of its
 * report.
 */
public class MIRQlikViewImport extends JavaBridge implements ModelImport, ModelTest {

	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([\\w.$#\\[\\]\"`]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern CONNECT = Pattern.compile("CONNECT\\s+(?:\\w+\\s+)?TO\\s+\\[?([^;\\]\\(]+)", Pattern.CASE_INSENSITIVE);

	private final MIRLogger log = MIRLogger.getLogger();
	private File file;
	private String databaseType;
	private final Map<String, String> connectionTypes = new HashMap<>();
	private final Map<String, String> directories = new LinkedHashMap<>();
	private MIRStoreModel model;

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		decodeOptions(options);
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		decodeOptions(options);
		MBI_QV.OPENING_DOCUMENT.log(log, file.getPath());
		model = new MIRStoreModel();
		model.setName(file.getName());
		model.setSystemType("QLIKVIEW");
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.QLIKVIEW__APPLICATION);
		origin.setSource(file.getPath());
		model.addMetadataOrigin(origin);
		if (isQvd(file))
			importQvd();
		else
			importQvw();
		MIRTypeLib.factorizeTypes(model);
		return model;
	}

	private static boolean isQvd(File file) {
		return file.getName().toLowerCase(Locale.ROOT).endsWith(".qvd");
	}

	/**
	 * The file option (a .qvw or .qvd file that exists); the database types of the connections:
	 * lines "ConnectionName=TYPE" of the parameters file, and in the Miscellaneous option
	 * "DatabaseType=TYPE" (that of all connections) and "DatabaseType:ConnectionName=TYPE"; and the
	 * Miscellaneous "DIRECTORY [folder]=[other folder]" redirections of the files read
	 * ("DIRECTORY []=[folder]" redirects them all).
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		String path = options.getValue(MBI_QV.BP_FILE, true);
		file = new File(path);
		if (!file.isFile() || !file.canRead())
			throw new MIRException(MBI_QV.UNABLE_TO_OPEN_INPUT_FILE.getMessage(path));
		String name = file.getName().toLowerCase(Locale.ROOT);
		if (!name.endsWith(".qvd") && !name.endsWith(".qvw"))
			throw new MIRException(MBI_QV.UNEXPECTED_FILE_FORMAT.getMessage(path));
		String parametersFile = options.getValue(MBI_QV.BP_PARAMETERS_FILE, false);
		if (!parametersFile.isEmpty()) {
			try {
				for (String line : Files.readAllLines(new File(parametersFile).toPath(), StandardCharsets.UTF_8)) {
					String[] keyValue = line.split("=");
					if (keyValue.length == 2)
						connectionTypes.put(keyValue[0].trim().toLowerCase(Locale.ROOT), keyValue[1].trim().toUpperCase(Locale.ROOT));
				}
			} catch (IOException e) {
				throw new MIRException(MBI_QV.UNABLE_TO_OPEN_INPUT_FILE.getMessage(parametersFile), e);
			}
		}
		for (String option : options.getValue(MBI_QV.BP_CUSTOMIZATION, false).split(",")) {
			String[] keyValue = option.split("=");
			if (keyValue.length != 2)
				continue;
			String key = keyValue[0].trim();
			String value = keyValue[1].trim();
			if (key.equalsIgnoreCase("DatabaseType"))
				databaseType = value.toUpperCase(Locale.ROOT);
			else if (key.toLowerCase(Locale.ROOT).startsWith("databasetype:"))
				connectionTypes.put(key.substring(13).trim().toLowerCase(Locale.ROOT), value.toUpperCase(Locale.ROOT));
			else if (key.toUpperCase(Locale.ROOT).startsWith("DIRECTORY"))
				directories.put(unbracket(key.substring(9)), unbracket(value));
		}
	}

	private static String unbracket(String folder) {
		folder = folder.trim();
		if (folder.startsWith("[") && folder.endsWith("]"))
			folder = folder.substring(1, folder.length() - 1);
		return folder.replace('\\', '/');
	}

	/**
	 * A file a table was read from, after the DIRECTORY redirections; a relative name is taken in
	 * this file's folder.
	 */
	private File getSourceFile(String path) {
		path = path.replace('\\', '/');
		for (Map.Entry<String, String> directory : directories.entrySet()) {
			String from = directory.getKey();
			if (from.isEmpty())
				return new File(directory.getValue(), new File(path).getName());
			if (path.toLowerCase(Locale.ROOT).startsWith(from.toLowerCase(Locale.ROOT)))
				return new File(directory.getValue() + path.substring(from.length()));
		}
		File sourceFile = new File(path);
		return sourceFile.isAbsolute() ? sourceFile : new File(file.getAbsoluteFile().getParentFile(), path);
	}

	/*************************************************************
	 * QVD
	 *************************************************************/

	private void importQvd() throws MIRException {
		MIRDOMElement header = readQvdHeader(file);
		model.setStoreType((byte) 2);
		model.setNativeType("QVD");
		MIRFileDirectory directory = new MIRFileDirectory();
		directory.setName(file.getName());
		directory.setNativeType("QVD");
		model.addDataPackage(directory);

		MBI_QV.IMPORTING_TABLES.log(log);
		MIRClass table = new MIRClass();
		table.setName(header.getFirstElementValue("TableName"));
		table.setNativeType("QVD Table");
		table.setComment(header.getFirstElementValue("Comment"));
		directory.addNamespaceElementUniqueName(table);
		MIRDOMElement fields = header.getFirstElement("Fields");
		short position = 0;
		for (int i = 0; fields != null && i < fields.getElementCount("QvdFieldHeader"); i++) {
			MIRDOMElement field = fields.getElement("QvdFieldHeader", i);
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(field.getFirstElementValue("FieldName"));
			attribute.setComment(field.getFirstElementValue("Comment"));
			attribute.setPosition(++position);
			attribute.addType(getType(field));
			table.addFeatureUniqueName(attribute);
		}

		MIRDOMElement lineage = header.getFirstElement("Lineage");
		for (int i = 0; lineage != null && i < lineage.getElementCount("LineageInfo"); i++) {
			MIRDOMElement info = lineage.getElement("LineageInfo", i);
			importSource(table, info.getFirstElementValue("Discriminator"), info.getFirstElementValue("Statement"));
		}
	}

	/**
	 * The XML header of a QVD file (the root element QvdTableHeader), which the table's data
	 * follows.
	 */
	private static MIRDOMElement readQvdHeader(File qvd) throws MIRException {
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		byte[] end = "</QvdTableHeader>".getBytes(StandardCharsets.US_ASCII);
		try (InputStream in = new FileInputStream(qvd)) {
			int matched = 0;
			for (int b; matched < end.length && (b = in.read()) >= 0;) {
				header.write(b);
				matched = b == end[matched] ? matched + 1 : b == end[0] ? 1 : 0;
			}
			if (matched < end.length)
				throw new MIRException(MBI_QV.UNEXPECTED_FILE_FORMAT.getMessage(qvd.getPath()));
		} catch (IOException e) {
			throw new MIRException(MBI_QV.UNABLE_TO_OPEN_INPUT_FILE.getMessage(qvd.getPath()), e);
		}
		File xml = null;
		try {
			xml = File.createTempFile("qvd", ".xml");
			Files.write(xml.toPath(), header.toByteArray());
			MIRDOMElement root = new MIRDOM().parseFile(xml, MIRLogger.getLogger());
			if (root == null || !root.getTagName().equals("QvdTableHeader"))
				throw new MIRException(MBI_QV.UNEXPECTED_FILE_FORMAT.getMessage(qvd.getPath()));
			return root;
		} catch (IOException e) {
			throw new MIRException(e);
		} finally {
			if (xml != null)
				xml.delete();
		}
	}

	/**
	 * The type of a field: from its tags ($integer, $numeric, $date, $timestamp, $text), else from
	 * its number format.
	 */
	private MIRBaseType getType(MIRDOMElement field) {
		String tags = "";
		MIRDOMElement tagList = field.getFirstElement("Tags");
		for (int i = 0; tagList != null && i < tagList.getElementCount(); i++)
			tags += tagList.getElement(i).getValue() + " ";
		MIRDOMElement format = field.getFirstElement("NumberFormat");
		String type = format == null ? "" : format.getFirstElementValue("Type");
		String logical;
		if (tags.contains("$timestamp") || type.equals("TIMESTAMP"))
			logical = "TIMESTAMP";
		else if (tags.contains("$date") || type.equals("DATE"))
			logical = "DATE";
		else if (tags.contains("$integer") || type.equals("INTEGER"))
			logical = "INTEGER";
		else if (tags.contains("$numeric") || type.equals("REAL") || type.equals("FIX") || type.equals("MONEY"))
			logical = "DOUBLE";
		else
			logical = "VARCHAR";
		return MIRTypeLib.getBaseType(model, logical);
	}

	/*************************************************************
	 * QVW
	 *************************************************************/

	/**
	 * The document's data model and sheets, as the QlikView program exports them:
	 * &lt;QlikViewDocument&gt; with &lt;Table name source statement&gt; elements holding &lt;Field
	 * name&gt;, and &lt;Sheet name&gt; elements whose &lt;Object name type&gt; show fields
	 * (&lt;Field table name&gt;).
	 */
	private void importQvw() throws MIRException {
		MIRDOMElement document = exportDocument();
		model.setStoreType((byte) 4);
		model.setNativeType("QVW");
		MIRDesignPackage dataModel = new MIRDesignPackage();
		dataModel.setName("Data Model");
		model.addDesignPackage(dataModel);
		MBI_QV.IMPORTING_TABLES.log(log);
		for (int i = 0; i < document.getElementCount("Table"); i++) {
			MIRDOMElement element = document.getElement("Table", i);
			MIRClass table = new MIRClass();
			table.setName(element.getAttribute("name"));
			table.setNativeType("Table");
			dataModel.addNamespaceElementUniqueName(table);
			for (int j = 0; j < element.getElementCount("Field"); j++) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(element.getElement("Field", j).getAttribute("name"));
				attribute.setPosition((short) (j + 1));
				attribute.addType(MIRTypeLib.getUndefinedBaseType(model));
				table.addFeatureUniqueName(attribute);
			}
			if (!element.getAttribute("source").isEmpty())
				importSource(table, element.getAttribute("source"), element.getAttribute("statement"));
		}

		MIRDesignPackage reports = new MIRDesignPackage();
		reports.setName("Report");
		model.addDesignPackage(reports);
		MIRReport report = new MIRReport();
		report.setName(model.getName());
		reports.addNamespaceElement(report);
		for (int i = 0; i < document.getElementCount("Sheet"); i++) {
			MIRDOMElement sheet = document.getElement("Sheet", i);
			MBI_QV.IMPORTING_SHEET.log(log, sheet.getAttribute("name"));
			MIRReportPage page = new MIRReportPage();
			page.setName(sheet.getAttribute("name"));
			page.setNativeType("Sheet");
			page.setPosition((short) i);
			report.addReportItem(page);
			for (int j = 0; j < sheet.getElementCount("Object"); j++) {
				MIRDOMElement object = sheet.getElement("Object", j);
				for (int k = 0; k < object.getElementCount("Field"); k++) {
					MIRDOMElement field = object.getElement("Field", k);
					MIRClassifier table = (MIRClassifier) dataModel.getNamespaceElement(field.getAttribute("table"));
					MIRFeature feature = table == null ? null : table.getFeature(field.getAttribute("name"));
					if (feature == null)
						continue;
					MIRReportField reportField = new MIRReportField();
					reportField.setName(object.getAttribute("name") + "." + feature.getName());
					reportField.setNativeType(object.getAttribute("type"));
					reportField.setPosition((short) page.getChildReportItemCount());
					reportField.addFeature(feature);
					page.addChildReportItem(reportField);
				}
			}
		}
	}

	/**
	 * Runs the QlikView program of the home's bin folder to export the document's metadata:
	 * QlikView.exe -export document.qvw metadata.xml.
	 */
	private MIRDOMElement exportDocument() throws MIRException {
		File program = new File(new File(System.getProperty("mimb.home", "."), "bin"), "QlikView.exe");
		File xml = null;
		try {
			xml = File.createTempFile("qvw", ".xml");
			int exitCode = Exec.exec(new String[] { program.getPath(), "-export", file.getPath(), xml.getPath() }, null, null, System.out,
					System.err, StandardCharsets.UTF_8);
			if (exitCode != 0)
				throw new MIRException(MBI_QV.UNABLE_TO_OPEN_DOCUMENT.getMessage(file.getPath()));
			MBI_QV.STARTED_QLIKVIEW.log(log);
			MIRDOMElement root = new MIRDOM().parseFile(xml, MIRLogger.getLogger());
			if (root == null || !root.getTagName().equals("QlikViewDocument"))
				throw new MIRException(MBI_QV.UNEXPECTED_FILE_FORMAT.getMessage(file.getPath()));
			return root;
		} catch (IOException e) {
			throw new MIRException(MBI_QV.CANNOT_START_QLIKVIEW.getMessage("-1", e.toString()), e);
		} finally {
			if (xml != null)
				xml.delete();
		}
	}

	/*************************************************************
	 * Sources
	 *************************************************************/

	/**
	 * A source a table was loaded from: a QlikView file (a .qvd or .qvw name, a store connection
	 * named by that file's absolute path when it is found, relative names against this file's
	 * folder, else as written) or a database query (a store connection named after the database
	 * connection of the discriminator, its table the one the statement reads FROM). The table's
	 * fields come from the source's fields of the same name.
	 */
	private void importSource(MIRClass table, String discriminator, String statement) {
		String source = discriminator.trim();
		String lower = source.toLowerCase(Locale.ROOT);
		MIRStoreConnection connection;
		String sourceTable;
		if (lower.endsWith(".qvd") || lower.endsWith(".qvw")) {
			String name = new File(source.replace('\\', '/')).getName();
			File sourceFile = getSourceFile(source);
			connection = getConnection(sourceFile.isFile() ? sourceFile.getAbsolutePath() : source, (byte) 1, "QLIKVIEW");
			sourceTable = name.substring(0, name.length() - 4);
			if (lower.endsWith(".qvd") && sourceFile.isFile()) {
				try {
					sourceTable = readQvdHeader(sourceFile).getFirstElementValue("TableName");
				} catch (MIRException e) {
					// the table is named after the file
				}
			}
		} else {
			Matcher connect = CONNECT.matcher(source);
			String name = connect.find() ? connect.group(1).trim() : source;
			String type = connectionTypes.getOrDefault(name.toLowerCase(Locale.ROOT), databaseType);
			if (type == null && model.getStoreConnection(name) == null)
				MBI_QV.MISSING_ODBC_DSN_TYPE.log(log, name);
			connection = getConnection(name, (byte) 0, type == null ? "ODBC" : type);
			Matcher from = FROM.matcher(statement);
			sourceTable = from.find() ? MIRBridgeLib.removeQuotes(from.group(1).replace("[", "").replace("]", "")) : table.getName();
		}
		MIRConnectionClassifier classifier = connection.getConnectionClassifier(sourceTable);
		if (classifier == null) {
			classifier = new MIRConnectionClassifier();
			classifier.setName(sourceTable);
			connection.addConnectionClassifier(classifier);
		}
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
		classifierMap.setOperation(statement);
		MIRBridgeLib.addSourceClassifier(classifierMap, classifier);
		for (MIRFeature field : table.getFeatures()) {
			MIRFeature sourceField = classifier.getFeature(field.getName());
			if (sourceField == null) {
				sourceField = new MIRConnectionFeature();
				sourceField.setName(field.getName());
				classifier.addFeature(sourceField);
			}
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(field, true), sourceField);
		}
	}

	private MIRStoreConnection getConnection(String name, byte storeType, String systemType) {
		MIRStoreConnection connection = model.getStoreConnection(name);
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(name);
			connection.setConnection(name);
			connection.setStoreType(storeType);
			connection.setSystemType(systemType);
			connection.setNativeType(storeType == 1 ? "QlikView File" : "Database");
			model.addStoreConnection(connection);
		}
		return connection;
	}
}
