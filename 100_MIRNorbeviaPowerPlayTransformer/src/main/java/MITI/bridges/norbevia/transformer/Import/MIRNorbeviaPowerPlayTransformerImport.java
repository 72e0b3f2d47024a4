package MITI.bridges.norbevia.transformer.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRNorbeviaPowerPlayTransformer.MBI_TRSFR;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Imports a PowerPlay Transformer model into an OLAP model. The Transformer (and its automation
 * API, through which the model is read) cannot be had here: the model is read from the statements
 * of its definition file (MDL), one a line, each a keyword and quoted values:
 * <ul>
 * <li>Name "model": the name of the model;</li>
 * <li>DataSource "name" Package|Report "search path", or DataSource "name" Database "connection":
 * a data source of the cubes, read from a content manager package or report (a package or report
 * connection) or from a database (a relational connection whose system type is the database of
 * the import configuration file);</li>
 * <li>Column "name": a column of the last data source;</li>
 * <li>Dimension "name", Level "name": a dimension and a level of the last dimension;</li>
 * <li>Measure "name": a measure of the cubes.</li>
 * </ul>
 * A level or measure comes from the column of its name of the first data source that has one.
 */
public class MIRNorbeviaPowerPlayTransformerImport extends JavaBridge implements ModelImport, ModelTest {

	private static final Pattern STATEMENT = Pattern.compile("^\\s*(\\w+)\\s+\"([^\"]*)\"(?:\\s+(\\w+)\\s+\"([^\"]*)\")?");

	public boolean test(BridgeOptions options) throws MIRException {
		return new File(options.getValue(MBI_TRSFR.BP_FILE, true)).canRead();
	}

	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		File file = new File(options.getValue(MBI_TRSFR.BP_FILE, true));
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new MIRException(MBI_TRSFR.E_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()), e);
		}
		String database = getConfiguredDatabase(options.getValue(MBI_TRSFR.BP_CONFIG_FILE));

		MIRStoreModel model = new MIRStoreModel();
		model.setName(file.getName().replaceFirst("\\.[^.]*$", ""));
		model.setNativeType(MBI_TRSFR.MODEL_NATIVE_TYPE.toString());
		model.setStoreType((byte) 1);
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.NORBEVIA_BI_REPORTING__POWERPLAY);
		model.addMetadataOrigin(origin);
		MIROlapSchema schema = new MIROlapSchema();
		model.addDataPackage(schema);
		List<MIRClass> sources = new ArrayList<MIRClass>();
		MIRClass source = null;
		MIRDimension dimension = null;
		MIRDimension measures = null;
		MBI_TRSFR.I_IMPORTING_DATASOURCES.log();
		for (String line : lines) {
			Matcher statement = STATEMENT.matcher(line);
			if (!statement.find()) {
				continue;
			}
			String keyword = statement.group(1);
			String name = statement.group(2);
			if (keyword.equals("Name")) {
				model.setName(name);
			} else if (keyword.equals("DataSource")) {
				String type = statement.group(3) == null ? "" : statement.group(3);
				byte storeType = type.equals("Package") ? (byte) 1 : type.equals("Report") ? (byte) 4 : type.equals("Database") ? (byte) 0 : (byte) -1;
				if (storeType < 0) {
					MBI_TRSFR.W_UNKNOWN_DATASOURCE_TYPE.log(name, type);
					source = null;
					continue;
				}
				MBI_TRSFR.D_IMPORTING_DATASOURCE.log(name, type, statement.group(4));
				MIRStoreConnection connection = new MIRStoreConnection();
				connection.setName(name);
				connection.setNativeType(type);
				connection.setConnection(statement.group(4));
				connection.setStoreType(storeType);
				if (storeType == 0 && database != null) {
					connection.setSystemType(database);
				}
				model.addStoreConnectionUniqueName(connection);
				MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
				connectionPackage.setName(name);
				connection.addConnectionPackage(connectionPackage);
				source = new MIRClass();
				source.setName(name);
				source.setNativeType("Data Source");
				connectionPackage.addNamespaceElement(source);
				sources.add(source);
			} else if (keyword.equals("Column") && source != null) {
				MIRAttribute column = new MIRAttribute();
				column.setName(name);
				column.setPosition(source.getFeatureCount());
				column.addType(MIRTypeLib.getUndefinedBaseType(model));
				source.addFeatureUniqueName(column);
			} else if (keyword.equals("Dimension")) {
				if (dimension == null) {
					MBI_TRSFR.I_IMPORTING_DIMENSIONS.log();
				}
				MBI_TRSFR.D_IMPORTING_DIMENSION.log(name);
				dimension = new MIRDimension();
				dimension.setName(name);
				schema.addNamespaceElementUniqueName(dimension);
			} else if (keyword.equals("Level") && dimension != null) {
				addItem(model, dimension, new MIRDimensionAttribute(), name, sources);
			} else if (keyword.equals("Measure")) {
				if (measures == null) {
					MBI_TRSFR.I_IMPORTING_MEASURES.log();
					measures = new MIRDimension();
					measures.setName("Measures");
					schema.addNamespaceElementUniqueName(measures);
				}
				addItem(model, measures, new MIRMeasure(), name, sources);
			}
		}
		schema.setName(model.getName());
		return model;
	}

	/** Adds a level or measure to the dimension, from the first column of its name. */
	private static void addItem(MIRStoreModel model, MIRDimension dimension, MIRFeature item, String name, List<MIRClass> sources) {
		item.setName(name);
		item.setPosition(dimension.getFeatureCount());
		dimension.addFeatureUniqueName(item);
		for (MIRClass source : sources) {
			MIRFeature column = source.getFeature(name);
			if (column != null) {
				item.addType(column.getType());
				MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(item, true), column);
				return;
			}
		}
		item.addType(MIRTypeLib.getUndefinedBaseType(model));
	}

	/** The database of the import configuration (its "database" attribute), or null. */
	private static String getConfiguredDatabase(String configFile) {
		if (configFile == null || configFile.isEmpty()) {
			return null;
		}
		try {
			Element configuration = XmlUtil.getDocumentBuilder().parse(new File(configFile)).getDocumentElement();
			return configuration.getAttribute("database").isEmpty() ? null : configuration.getAttribute("database").toUpperCase();
		} catch (Exception e) {
			MBI_TRSFR.WRN_EXCEPTION_DURING_CONFIG.log(e, configFile);
			return null;
		}
	}
}
