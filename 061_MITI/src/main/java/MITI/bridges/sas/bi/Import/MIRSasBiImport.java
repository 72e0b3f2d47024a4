/*
 * Builds one store model from a SAS metadata server. run connects, then for each repository reads
 * its libraries, physical tables and transformations. It adds a store connection with a package
 * per library and a class per table, then turns the transformations marked as information maps
 * into dimensions in one shared design package. The columns and tables maps, keyed by SAS object
 * id, are filled while libraries are imported and read when information maps are, so a map links
 * only to tables of its own or an earlier repository. Types are factorized once at the end.
 */
package MITI.bridges.sas.bi.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.sas.bi.Import.SasContainers.SasObjectReader;
import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSasBi.MBI_SASBI;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;

import com.sas.metadata.remote.CMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SAS BI import: the repositories of a SAS metadata server into one model, a store
 * connection per repository with a package per library (its libref the physical name) holding
 * the library's tables and their columns, and a design package of the information maps, a
 * dimension each, whose data items (measures or attributes) read the columns they name, with
 * their expressions.
 */
public class MIRSasBiImport extends JavaBridge implements ModelImport, ModelTest {

	/**
	 * SAS column id to the attribute made for it; kept across repositories and used to resolve
	 * data item feature sources.
	 */
	private final Map<String, MIRFeature> columns = new HashMap<String, MIRFeature>();
	/**
	 * SAS table id to its class, used for information map classifier sources.
	 */
	private final Map<String, MIRClass> tables = new HashMap<String, MIRClass>();
	/**
	 * One converter for all columns, from SAS 9 types to the generic type set.
	 */
	private final MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("SAS", 9, 0, 0), "MIRGENERIC");

	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		// Succeeds only by connecting: connect throws when the server refuses, otherwise the test
		// reports true.
		connect(options);
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		SASManager manager = connect(options);
		MIRStoreModel model = new MIRStoreModel();
		model.setName("SAS BI");
		model.setStoreType((byte) 4);
		model.addMetadataOrigin(generateMetadataOrigin());

		MBI_SASBI.STS_READ_REPOSITORIES.log();
		List<CMetadata> repositories = manager.getAllRepositories();
		// Created once before the repository loop, so the maps of all repositories land in this
		// one package.
		MIRDesignPackage informationMaps = new MIRDesignPackage();
		informationMaps.setName("Information Maps");
		informationMaps.setNativeType("Information Maps");
		model.addDesignPackage(informationMaps);
		for (CMetadata repository : repositories) {
			MBI_SASBI.STS_READ_LIBRARIES.log(repository.getName());
			SasObjectReader libraries = new SasObjectReader("SASLibrary");
			// Each reader is filled by its own readData call for the repository id; all three
			// kinds are read before any model object is built.
			manager.readData(libraries, repository.getId());
			MBI_SASBI.STS_READ_TABLES.log(repository.getName());
			SasObjectReader physicalTables = new SasObjectReader("PhysicalTable");
			manager.readData(physicalTables, repository.getId());
			MBI_SASBI.STS_READ_INFORMATIONMAPS.log(repository.getName());
			SasObjectReader transformations = new SasObjectReader("Transformation");
			manager.readData(transformations, repository.getId());

			MIRStoreConnection connection = new MIRStoreConnection();
			connection.setName(repository.getName());
			connection.setConnection(repository.getName());
			connection.setNativeType("Repository");
			connection.setSystemType("SAS");
			connection.setStoreType((byte) 0);
			model.addStoreConnectionUniqueName(connection);
			// Libraries must be imported before this repository's information maps, since those
			// look up tables and columns in the maps filled here.
			importLibraries(model, connection, libraries.getObjects(), physicalTables.getObjects());
			for (SasObjectBase transformation : transformations.getObjects()) {
				// Transformations with any other role are read but ignored.
				if (transformation.getAttribute("TransformRole").equals("InformationMap"))
					importInformationMap(model, informationMaps, transformation);
			}
		}
		// Cleanup and type factorizing run once, after every repository has added its objects.
		MIRBridgeLib.deleteEmptyDesignPackages(model);
		MIRTypeLib.factorizeTypes(model);
		MBI_SASBI.STS_FINISHED.log();
		return model;
	}

	private SASManager connect(BridgeOptions options) throws MIRException {
		SASManager manager = new SASManager(System.out);
		// The factory is initialized before connectToServer; a false result from the connection
		// ends the run with the generic import error.
		manager.initializeFactory();
		MBI_SASBI.STS_CONNECT_SERVER.log();
		if (!manager.connectToServer(options.getValue(MBI_SASBI.BP_ASHOST, true), options.getValue(MBI_SASBI.BP_PORT, false),
				options.getValue(MBI_SASBI.BP_USERNAME, false), options.getValue(MBI_SASBI.BP_PASSWORD, false)))
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		return manager;
	}

	/**
	 * A package per library, holding its tables: a class each, with its columns (numeric columns
	 * DOUBLE, character columns CHAR of their length).
	 */
	private void importLibraries(MIRStoreModel model, MIRStoreConnection connection, List<SasObjectBase> libraries,
			List<SasObjectBase> physicalTables) {
		// Index of this repository's tables by id, so library table references resolve by lookup;
		// a reference to no table read is skipped.
		Map<String, SasObjectBase> tablesById = new HashMap<String, SasObjectBase>();
		for (SasObjectBase table : physicalTables)
			tablesById.put(table.getId(), table);
		for (SasObjectBase library : libraries) {
			MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(library.getName());
			connectionPackage.setPhysicalName(library.getAttribute("Libref"));
			connectionPackage.setDescription(library.getDescription());
			connectionPackage.setNativeType("Library");
			connection.addConnectionPackage(connectionPackage);
			for (String tableId : library.getReferences("Tables")) {
				SasObjectBase table = tablesById.get(tableId);
				if (table == null)
					continue;
				MIRClass mirClass = new MIRClass();
				mirClass.setName(table.getName());
				mirClass.setPhysicalName(table.getAttribute("SASTableName"));
				mirClass.setDescription(table.getDescription());
				mirClass.setNativeType(table.getType());
				connectionPackage.addNamespaceElementUniqueName(mirClass);
				tables.put(table.getId(), mirClass);
				// Positions restart at 1 for each table's columns.
				short position = 0;
				for (SasObjectBase column : table.getObjects("Columns")) {
					MIRAttribute attribute = new MIRAttribute();
					attribute.setName(column.getName());
					attribute.setPhysicalName(column.getAttribute("SASColumnName"));
					attribute.setDescription(column.getDescription());
					attribute.setPosition(++position);
					// An empty SASColumnLength counts as 0; a non-numeric value makes parseInt
					// throw.
					int length = column.getAttribute("SASColumnLength").isEmpty() ? 0 : Integer.parseInt(column.getAttribute("SASColumnLength"));
					// Only type N counts as numeric and becomes DOUBLE with length 0; any other
					// type, empty included, becomes CHAR of the column length, so a length of 8
					// gives CHAR with length 8.
					boolean numeric = column.getAttribute("SASColumnType").equals("N");
					MIRDerivedType type = converter.getImportType(numeric ? "DOUBLE" : "CHAR", numeric ? 0 : length, 0,
							column.getAttribute("SASColumnType"));
					// Each derived type is tied to the base type of its logical name and added to
					// the model; repeats are left for factorizeTypes at the end.
					type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
					model.addType(type);
					attribute.addType(type);
					mirClass.addFeatureUniqueName(attribute);
					// Stored under the SAS column id that data items use in FeatureSources.
					columns.put(column.getId(), attribute);
				}
			}
		}
	}

	/**
	 * An information map is a dimension whose data items read the columns of their feature maps
	 * (the feature sources), with their expressions; measures are the data items classified so.
	 */
	private void importInformationMap(MIRStoreModel model, MIRDesignPackage informationMaps, SasObjectBase informationMap) {
		MIRDimension dimension = new MIRDimension();
		dimension.setName(informationMap.getName());
		dimension.setDescription(informationMap.getDescription());
		dimension.setNativeType("Information Map");
		// Starts at 2 and switches to 0 as soon as one data item is classified Measure; it never
		// goes back.
		dimension.setType((byte) 2);
		informationMaps.addNamespaceElementUniqueName(dimension);
		// One classifier map per dimension, whose sources come from ClassifierSources and from the
		// table of each column a data item reads.
		MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
		for (String tableId : informationMap.getReferences("ClassifierSources")) {
			// Ids of tables not imported, such as those of a later repository, are skipped.
			if (tables.containsKey(tableId))
				MIRBridgeLib.addSourceClassifier(classifierMap, tables.get(tableId));
		}
		short position = 0;
		for (SasObjectBase dataItem : informationMap.getObjects("FeatureMaps")) {
			MIRStructuralFeature feature;
			if (dataItem.getAttribute("Classification").equals("Measure")) {
				feature = new MIRMeasure();
				dimension.setType((byte) 0);
			} else {
				feature = new MIRDimensionAttribute();
			}
			feature.setName(dataItem.getName());
			feature.setDescription(dataItem.getDescription());
			feature.setNativeType("Data Item");
			feature.setPosition(++position);
			// Data items get the undefined base type, as no type is read for them.
			feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			dimension.addFeatureUniqueName(feature);
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			// The data item's Expression text becomes the feature map operation as it is.
			featureMap.setOperation(dataItem.getAttribute("Expression"));
			for (String columnId : dataItem.getReferences("FeatureSources")) {
				MIRFeature column = columns.get(columnId);
				// Unknown column ids are skipped; each found column also adds its table as a
				// source of the dimension's classifier map.
				if (column == null)
					continue;
				MIRBridgeLib.addSourceFeature(featureMap, column);
				MIRBridgeLib.addSourceClassifier(classifierMap, column.getClassifier());
			}
		}
	}
}
