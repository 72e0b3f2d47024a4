/*
 * Imports SAP ERP repository metadata from a set of repository text files into an MIR store model,
 * or into a lighter directory structure model for browsing. run reads the options into static
 * shared settings. It then goes through fixed phases: system information, application components,
 * packages, domains, data elements, tables with indexes and foreign keys, views, function groups,
 * programs, classes and transactions. Each phase is driven by a container field that consumes rows
 * from one or more file iterators, and most phases pair a header file with child files whose
 * iterators only move forward, so child rows must follow the header order. Afterwards the
 * containers are emptied, and empty design packages and unreferenced types are pruned from the
 * model. The class also acts as the MirUtil callback handed to the containers, supplying type
 * lookup and caching, user-defined property access and feature lookups.
 */
package MITI.bridges.SapR3.Import;

import MITI.MIRException;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents_DStructure;
import MITI.bridges.SapR3.Objects.R3ApplicationComponents_Store;
import MITI.bridges.SapR3.Objects.R3Classes;
import MITI.bridges.SapR3.Objects.R3DataElements;
import MITI.bridges.SapR3.Objects.R3DesignPackage;
import MITI.bridges.SapR3.Objects.R3Domains;
import MITI.bridges.SapR3.Objects.R3FunctionGroups;
import MITI.bridges.SapR3.Objects.R3ObjectContainerBase;
import MITI.bridges.SapR3.Objects.R3ObjectFileIterator;
import MITI.bridges.SapR3.Objects.R3ObjectManager;
import MITI.bridges.SapR3.Objects.R3Packages;
import MITI.bridges.SapR3.Objects.R3Packages_DStructure;
import MITI.bridges.SapR3.Objects.R3Packages_Store;
import MITI.bridges.SapR3.Objects.R3Programs;
import MITI.bridges.SapR3.Objects.R3RepositoryStructure;
import MITI.bridges.SapR3.Objects.R3TableIndexes;
import MITI.bridges.SapR3.Objects.R3Tables;
import MITI.bridges.SapR3.Objects.R3Transactions;
import MITI.bridges.SapR3.Objects.R3Views;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * The bridge is its own MirUtil, so every container phase receives this instance and calls back
 * into the type, property and lookup helpers at the end of the class.
 */
public class MIRSapR3Import extends JavaBridge implements Browse,
		ModelImport, ModelTest,MirUtil {

	/**
	 * Depth-traversal callback that finds the first design package with a given native id;
	 * getResult holds it afterwards, or null if nothing matched.
	 */
	public class PackageSearcher implements
			MIR_Object.MIRTraversalOperation {

		/**
		 * Native id compared with each candidate package's getNativeId; the comparison is exact
		 * and case-sensitive.
		 */
		private String _id;
		/**
		 * Set at most once; once non-null, every later traverse call returns false, so the first
		 * match found wins.
		 */
		private MIRDesignPackage _result;

		public PackageSearcher(String idToRemove) {
			_id = idToRemove;
		}

		/**
		 * Returns true only for objects of type 218 and for type-9 packages that did not match; it
		 * returns false on a match, after a match, and for every other object.
		 */
		public boolean traverse(MIRObject mirObject) throws MIRException {
			if (_result != null) {
				return false;
			}

			// Type-218 objects are passed through without an id test, so the search can go on
			// beneath them.
			if (mirObject.isInstanceOf((short) 218)) {
				return true;
			}
			// Objects that pass this check are cast to MIRDesignPackage, and their native id must
			// be non-null for the equals call.
			if (mirObject.isInstanceOf((short) 9)) {
				MIRDesignPackage mirPackage = (MIRDesignPackage) mirObject;
				if (mirPackage.getNativeId().equals(_id)) {
					_result = mirPackage;
					return false;
				}
				return true;
			}
			return false;
		}

		public void pre_process(MIRObject p_Object, boolean p_bFirstTime)
				throws MIRException, MIRException {
		}

		public void post_process(MIRObject p_Object) throws MIRException, MIRException {
		}

		public MIRDesignPackage getResult() {
			return _result;
		}

	}

	/**
	 * Holds settings as static fields, so the values written by the latest processOptions call are
	 * seen by every bridge instance in the same JVM and by any code reading them statically.
	 */
	public static class R3BridgeHelper {
		/**
		 * Directory of the repository files; test builds each expected file name as this path, the
		 * platform separator, the structure's table name and ".txt".
		 */
		public static String parameterMetadataPath;
		/**
		 * Optional set of repository ids from the subset option; null when the option is absent or
		 * empty, and test only checks ids when it holds at least one entry.
		 */
		public static Collection<String> parameterMetadataFilter;

	}

	/**
	 * Application Components Repository Model Structure
	 */
	R3ApplicationComponents<R3DesignPackage> applicationComponents = new R3ApplicationComponents_Store();
	/**
	 * Packages Repository Model Structure
	 */
	R3Packages<R3DesignPackage> packages = new R3Packages_Store();
	/**
	 * Domains Repository Model Structure
	 */
	R3Domains domains = new R3Domains();
	/**
	 * Data Elements Repository Model Structure
	 */
	R3DataElements dataElements = new R3DataElements();

	/**
	 * Tables Repository Model Structure
	 */
	R3Tables tables = new R3Tables();

	/**
	 * Table Indexes Repository Model Structure
	 */
	R3TableIndexes tableIndexes = new R3TableIndexes();

	/**
	 * Views Repository Model Structure
	 */
	R3Views views = new R3Views();

	/**
	 * Function Groups Repository Model Structure
	 */
	R3FunctionGroups functionGroups = new R3FunctionGroups();

	/**
	 * Programs Repository Model Structure
	 */
	R3Programs programs = new R3Programs();
	/**
	 * Classes Repository Model Structure
	 */
	R3Classes classes = new R3Classes();

	/**
	 * Transactions Repository Model Structure
	 */
	R3Transactions transactions = new R3Transactions();
	/**
	 * MIR Logger
	 */
	public MIRLogger log;
	
	/**
	 * Created lazily by initTypeConverter; getMirTypeConverter returns this field as is, so
	 * importDatatype only works after run has called initTypeConverter.
	 */
	private MIRDataTypeConverter mirTypeConverter;
	/**
	 * Used as the store model's system type in run and as the directory model's name in browse.
	 */
	private final String modelName = "SAP ERP Instance";

	public MIRSapR3Import() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * MITI.bridges.javabridge.ModelImport#run(MITI.bridges.javabridge.BridgeOptions
	 * )
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// Options are processed before the logger, type converter or any repository file iterator
		// is created, so the static path and filter are already in place when the files are read.
		processOptions(options);
		this.log = MIRLogger.getLogger();

		initTypeConverter();
		
		MIRStoreModel mirStoreModel = new MIRStoreModel();
		// The origin must be added to the model before readSystemInformation, which fetches it
		// back through getMetadataOrigin to set source and tool version.
		MIRMetadataOrigin mirMetadataOrigin = generateMetadataOrigin();
		mirMetadataOrigin
				.setProfileId(ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT);
		mirMetadataOrigin.setEncoding("UTF-8");
		mirStoreModel.addMetadataOrigin(mirMetadataOrigin);
		mirStoreModel.setStoreType((byte) 3);
		mirStoreModel.setSystemType(modelName);
		// System information runs first, so the model name and origin details come from the system
		// file and not from the later phases.
		this.readSystemInformation(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_APPCOMPONENTS.log();
		// Packages are always imported right after application components, here as in test and
		// browse; the store variants of both containers are used here, while test and browse pass
		// the directory-structure variants.
		this.importApplicationComponents(applicationComponents, mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_PACKAGES.log();
		this.importPackages(packages, mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_DOMAINS.log();
		this.importDomains(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_DATAELEMENTS.log();
		this.importDataElements(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_TABLES.log();
		this.importTables(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_VIEWS.log();
		this.importViews(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_FUNCTIONGROUPS.log();
		this.importFunctionGroups(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_PROGRAMS.log();
		this.importPrograms(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_CLASSES.log();
		this.importClasses(mirStoreModel, this);

		MBI_SAPR3.STS_IMPORT_TRANSACTIONS.log();
		this.importTransactions(mirStoreModel, this);

		MBI_SAPR3.STS_CLEANUP_MODELS.log();

		// From here on the container fields are null; only cleanupModel and cleanupDataTypes
		// follow, and they work on the model alone.
		applicationComponents.clearIndex();
		applicationComponents = null;
		packages.clearIndex();
		packages = null;
		domains.clearIndex();
		domains = null;
		dataElements.clearIndex();
		dataElements = null;
		tables.clearIndex();
		tables = null;
		tableIndexes.clearIndex();
		tableIndexes = null;
		views.clearIndex();
		views = null;
		functionGroups.clearIndex();
		functionGroups = null;
		programs.clearIndex();
		programs = null;
		transactions.clearIndex();
		transactions = null;
		classes.clearIndex();
		classes = null;
		// Empty packages are pruned before types, so types used only by elements of deleted
		// packages are still counted as used when cleanupDataTypes checks them.
		cleanupModel(mirStoreModel);
		cleanupDataTypes(mirStoreModel);

		MBI_SAPR3.STS_COMPLETED.log();

		return mirStoreModel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.
	 * BridgeOptions)
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		// Structures are checked in the order of the enum's values; the first unavailable file is
		// logged with its expected path and ends the test with false.
		processOptions(options);

		for(R3RepositoryStructure repositoryStructure:R3RepositoryStructure.values()){
			R3ObjectFileIterator iterator = new R3ObjectFileIterator(repositoryStructure);
			boolean isAvailable = iterator.check();
			// Each iterator is closed right after check, before the result is inspected, so a
			// failing structure does not leave a file open.
			iterator.close();
			if (!isAvailable) {
				
				// For example, a data path of "/data" and a table name of "DD02L" give
				// "/data/DD02L.txt" on a system whose separator is "/".
				String path = String.format("%s%s%s.txt", R3BridgeHelper.parameterMetadataPath,File.separator,repositoryStructure.TableName());
				MBI_SAPR3.ERR_SOURCEFILE_ISUNAVAILABLE.log(path);
				return false;
			}
		}
		
		if (R3BridgeHelper.parameterMetadataFilter != null
				&& R3BridgeHelper.parameterMetadataFilter.size() > 0) {
			// The imports fill a throwaway directory model only so that the id lookups below run
			// after the component and package data has been read; the model itself is discarded.
			MIRDirectoryStructureModel directoryStructureModel = new MIRDirectoryStructureModel();
			this.importApplicationComponents(new R3ApplicationComponents_DStructure(), directoryStructureModel, this);
			this.importPackages(new R3Packages_DStructure(), directoryStructureModel, this);
			R3ObjectManager repository = R3ObjectManager.getInstance();
			// Every filter id is parsed into an R3ObjectId and must resolve in the shared
			// R3ObjectManager; the first id with no object is logged as corrupted content and
			// fails the test.
			for (String id : R3BridgeHelper.parameterMetadataFilter) {
				R3ObjectManager.R3ObjectId repositoryId = new R3ObjectManager.R3ObjectId(id);
				if (repository.getObject(repositoryId) == null) {
					MBI_SAPR3.ERR_CONTENT_ISCORRUPTED.log(id);
					return false;
				}
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * MITI.bridges.javabridge.Browse#browse(java.lang.String,MITI.bridges.javabridge
	 * .BridgeOptions)
	 */
	public MIRDirectoryStructureModel browse(String uri, BridgeOptions options)
			throws MIRException {
		// Only application components and packages are loaded for browsing; tables, views and the
		// other phases are skipped.
		processOptions(options);
		MIRDirectoryStructureModel directoryStructureModel = new MIRDirectoryStructureModel();
		directoryStructureModel.setName(modelName);
		directoryStructureModel.setImportDate(MIRDate.getCurrentDate());
		directoryStructureModel.addMetadataOrigin(this.generateMetadataOrigin());
		// Browse uses a different profile id from the store model built by run.
		directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ECC_BROWSE);

		this.importApplicationComponents(new R3ApplicationComponents_DStructure(), directoryStructureModel, this);
		this.importPackages(new R3Packages_DStructure(), directoryStructureModel, this);

		return directoryStructureModel;
	}
	
	private MIRDataTypeConverter initTypeConverter() throws MIRException {
		// The converter is built only once per instance and reused by later runs on the same
		// bridge.
		if(mirTypeConverter == null){
			MIRDataStoreVersion version = new MIRDataStoreVersion("SAP_R3", 1, 0, 0);
			mirTypeConverter = new MIRDataTypeConverter(version, "SAP_R3");
		}
		
		return mirTypeConverter;
	}

	private void processOptions(BridgeOptions options) throws MIRException {
		// The path is stored statically before the subset option is read, and both are overwritten
		// on every call.
		R3BridgeHelper.parameterMetadataPath = options.getValue(
				MBI_SAPR3.BP_DATA_PATH, true);

		String metadataFilter = options.getValue(
				MBI_SAPR3.BP_REPOSITORY_SUBSET, false);

		// Ids are separated by ";" and duplicates collapse in the set. String.split drops trailing
		// empty entries, but "a;;b" still yields an empty id. When the option is empty or absent,
		// the static filter is cleared.
		if (metadataFilter != null && metadataFilter.length() > 0) {
			R3BridgeHelper.parameterMetadataFilter = new HashSet<String>(Arrays.asList(metadataFilter.split(";")));
		} else {
			R3BridgeHelper.parameterMetadataFilter = null;
		}
	}

	/**
	 * Cleanup unused Data Types
	 * @param model Model
	 */
	private void cleanupDataTypes(MIRStoreModel model) {
		// Types to delete are collected first and removed after the scan, so the model's type set
		// is not changed while it is being iterated.
		Set<MIRType> removedTypes = new HashSet<MIRType>();
		for (MIRType mirType : (SortedSet<MIRType>) (SortedSet) model.getTypes()) {
			// Only types with element type 50 or 5 are candidates, and they are cast to
			// MIRConcreteType; a candidate stays if any feature uses it or any derived type is
			// built on it.
			if (mirType.getElementType() != 50
					&& mirType.getElementType() != 5) continue;
			MIRConcreteType mirConcreteType = (MIRConcreteType) mirType;
			if (mirConcreteType.getFeatureCount() != 0
					|| mirConcreteType.getDerivedTypeCount() != 0) {
				continue;
			}
			removedTypes.add(mirType);
		}
		
		for(MIRType mirType:removedTypes){
			model.removeType(mirType);
			mirType.delete();
		}
		
		// Removing a type can leave a type it was derived from with no dependents, so the method
		// repeats until a pass removes nothing. For example, an unused derived type D over base B:
		// pass one removes D, because B still has one derived type; pass two removes B; pass three
		// finds nothing and stops.
		if(removedTypes.size() > 0){
			this.cleanupDataTypes(model);
		}
	}

	/**
	 * Cleanup Models from empty design packages
	 * @param model  Model
	 */
	private void cleanupModel(MIRStoreModel model) {
		// Only top-level packages are visited here; cleanupDesignPackage handles the nested ones
		// and deletes the empty sub-packages itself.
		Iterator<MIRDesignPackage> packageIterator = model
				.getDesignPackageIterator();
		ArrayList<MIRDesignPackage> removables = new ArrayList<MIRDesignPackage>();
		while (packageIterator.hasNext()) {
			MIRDesignPackage currentPackage = packageIterator.next();
			if ( cleanupDesignPackage(currentPackage)) {
				removables.add(currentPackage);
			}
		}
		
		// Deletion waits until iteration ends so the package iterator is not disturbed.
		for(MIRNamespaceElement removable:removables){
			removable.delete();
		}
	}

	/**
	 * Returns true when the package ends up with no namespace elements after its empty
	 * sub-packages are deleted; the caller must delete a package that returns true.
	 */
	private boolean cleanupDesignPackage(MIRDesignPackage currentPackage) {
		// Packages whose native type marks a function group, program, transaction or class are
		// always kept, even if empty; because they return false, a parent that holds one is never
		// counted as empty.
		if (currentPackage.getNativeType() == R3ObjectManager.R3ObjectType.FunctionGroup.getNativeType()||
			currentPackage.getNativeType() == R3ObjectManager.R3ObjectType.Program.getNativeType()||
			currentPackage.getNativeType() == R3ObjectManager.R3ObjectType.Transaction.getNativeType()||
			currentPackage.getNativeType() == R3ObjectManager.R3ObjectType.Class.getNativeType()) 
			return false;
		
		Iterator<MIRNamespaceElement> packageElementIterator = currentPackage
				.getNamespaceElementIterator();
		ArrayList<MIRNamespaceElement> packageElementRemovables = new ArrayList<MIRNamespaceElement>();
		while (packageElementIterator.hasNext()) {
			MIRNamespaceElement packageElement = (MIRNamespaceElement) packageElementIterator
					.next();
			
			// Only child design packages are cleaned recursively; any other element keeps the
			// package non-empty. For example, if A holds only an empty sub-package B, B is deleted
			// here and A then returns true.
			if(packageElement instanceof MIRDesignPackage){
				if(cleanupDesignPackage((MIRDesignPackage)packageElement)){
					packageElementRemovables.add(packageElement);
				}
			}
		}
		
		for (MIRNamespaceElement packageElement : packageElementRemovables) {
			packageElement.delete();
		}
	
		if (currentPackage.getNamespaceElementCount() == 0)
			return true;
		else
			return false;
		
	}

	private void importApplicationComponents(
			R3ApplicationComponents<?> applicationComponents, MIRModel mirModel, MirUtil mirUtil)
			throws MIRException {
		// The hierarchy file is read completely and processHieararchies runs before any component
		// row is read, so component setup can rely on finished hierarchy data.
		R3ObjectFileIterator hierarcyFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Hierarchies);
		hierarcyFileIterator.open();
		while (hierarcyFileIterator.hasNext()) {
			applicationComponents.initHierarchy(hierarcyFileIterator.next());
		}
		hierarcyFileIterator.close();
		applicationComponents.processHieararchies();

		R3ObjectFileIterator applicationComponentFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ApplicationComponent);
		applicationComponentFileIterator.open();
		while (applicationComponentFileIterator.hasNext()) {
			applicationComponents
					.initComponents(applicationComponentFileIterator.next());
		}
		applicationComponentFileIterator.close();

		// Component tree rows are read only after every component row has been read, and
		// importComponents writes to the model only after all three files have been consumed.
		R3ObjectFileIterator applicationComponentHeirarchyFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ApplicationComponentHierarchy);
		applicationComponentHeirarchyFileIterator.open();
		while (applicationComponentHeirarchyFileIterator.hasNext()) {
			applicationComponents
					.initComponentTrees(applicationComponentHeirarchyFileIterator
							.next());
		}
		applicationComponentHeirarchyFileIterator.close();

		applicationComponents.importComponents(mirModel);
		// finish is called after the model has been written, closing the phase for this container.
		applicationComponents.finish();
	}

	private void importPackages(R3Packages<?> packages, MIRModel mirModel, MirUtil mirUtil)
			throws MIRException {
		R3ObjectFileIterator packageFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Package);
		packageFileIterator.open();
		while (packageFileIterator.hasNext()) {
			packages.initPackage(packageFileIterator.next(), mirModel);
		}
		packageFileIterator.close();
		// Sub-package processing waits until every package row has been read, so it sees the full
		// package set no matter the row order.
		packages.processSubPackages(mirModel);
		packages.finish();
	}

	
	/**
	 * Method executed for import tables.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */
	public void importTables(MIRStoreModel mirModel, MirUtil mirUtil)
	throws MIRException {
		
		// Each container's initOrderIndex runs before its first row is read.
		tables.initOrderIndex();
		
		R3ObjectFileIterator tableFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Table);

		R3ObjectFileIterator tablePackageIndexFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.TablePackageIndex);
		
		R3ObjectFileIterator tableFieldFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.TableField);
		// All three files are open together: the table file drives the loop, while the
		// package-index and field iterators are advanced in step with it.
		tableFieldFileIterator.open();
		tablePackageIndexFileIterator.open();
		tableFileIterator.open();

		while (tableFileIterator.hasNext()) {
			String[] line = tableFileIterator.next();
			tables.initTable(line, this, mirModel);
			// Merge step: the current child row is offered to the current table, and the iterator
			// moves forward only while the row is accepted. A rejected row stays current for the
			// next table. Once the child file is exhausted, its last row stays current and is
			// offered again to each later table, so the init methods must reject rows that belong
			// to other tables.
			while (tables.initTableDirectories(tablePackageIndexFileIterator.current(),mirModel,this))
				if (tablePackageIndexFileIterator.hasNext())
					tablePackageIndexFileIterator.next(); else break;
			
			while (tables.initTableField(tableFieldFileIterator.current(),mirModel,mirUtil))
				if (tableFieldFileIterator.hasNext())
					tableFieldFileIterator.next(); else	break;

			// The candidate key is built only after all of this table's field rows have been
			// consumed.
			tables.createCandidateKey();
		}
		
		tableFieldFileIterator.close();
		tablePackageIndexFileIterator.close();
		tableFileIterator.close();
		
		// Indexes are read only after every table has been loaded and its files closed, using the
		// same header-and-child merge as the tables.
		tableIndexes.initOrderIndex();
		
		R3ObjectFileIterator tableIndexHeaderFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.SecondaryIndexHeader);
		R3ObjectFileIterator tableIndexFieldsFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.SecondaryIndexesField);	
		tableIndexHeaderFileIterator.open();
		tableIndexFieldsFileIterator.open();

		while (tableIndexHeaderFileIterator.hasNext()) {
			String[] line = tableIndexHeaderFileIterator.next();
			tableIndexes.initTableIndexes(line);
			while (tableIndexes.initTableIndexField(tableIndexFieldsFileIterator.current()))
				if (tableIndexFieldsFileIterator.hasNext())
					tableIndexFieldsFileIterator.next(); else	break;
		}
		tableIndexFieldsFileIterator.close();	
		tableIndexHeaderFileIterator.close();
		
		// Foreign-key rows are read as a flat list with no header file; makeFK runs once after
		// every row has been collected.
		R3ObjectFileIterator foreignKeyFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ForeignKeyField);
		foreignKeyFileIterator.open();
		while (foreignKeyFileIterator.hasNext()) {
			String[] line = foreignKeyFileIterator.next();
			tables.initForeignKeys(line, mirModel, mirUtil);
		}
		foreignKeyFileIterator.close();
		tables.makeFK(null, this);
		tables.finish();
	}

	/**
	 * Method executed for import views.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */
	private void importViews(MIRStoreModel mirModel,
			MIRSapR3Import mirUtil) throws MIRException {
		
		// The aggregate header file drives the views; the other five files advance forward only,
		// so their rows must follow the header order.
		views.initOrderIndex();
		
		R3ObjectFileIterator viewTextFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ViewsSText);

		R3ObjectFileIterator viewsDirectoryFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ViewsDirectory);

		R3ObjectFileIterator viewsTablesFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ViewsTables);
		
		R3ObjectFileIterator aggregateFieldsFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.AggregateField);
		
		R3ObjectFileIterator viewConditionFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.ViewsCondition);
		
		R3ObjectFileIterator aggregateHeaderFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.AggregateHeader);	
		
		viewTextFileIterator.open();
		viewsDirectoryFileIterator.open();
		viewsTablesFileIterator.open();
		aggregateFieldsFileIterator.open();
		viewConditionFileIterator.open();
		aggregateHeaderFileIterator.open();

		while (aggregateHeaderFileIterator.hasNext()) {
			String[] line = aggregateHeaderFileIterator.next();
			views.initView(line);
			while (views.initViewPackage(viewsDirectoryFileIterator.current(), this, mirModel))
				if (viewsDirectoryFileIterator.hasNext())
					viewsDirectoryFileIterator.next(); else	break;
			while (views.initViewText(viewTextFileIterator.current()))
				if (viewTextFileIterator.hasNext())
					viewTextFileIterator.next(); else	break;
			while (views.initViewTables(viewsTablesFileIterator.current()))
				if (viewsTablesFileIterator.hasNext())
					viewsTablesFileIterator.next(); else	break;
			
			// The view's base tables are processed before its fields and conditions are read, and
			// processSelectOperation runs last, after the view's conditions have been consumed.
			views.processViewTables();
			while (views.initViewFields(aggregateFieldsFileIterator.current(),this))
				if (aggregateFieldsFileIterator.hasNext())
					aggregateFieldsFileIterator.next(); else	break;
			while (views.initViewConditions(viewConditionFileIterator.current(),this))
				if (viewConditionFileIterator.hasNext())
					viewConditionFileIterator.next(); else	break;
			
			views.processSelectOperation(this);
		}
		
		aggregateHeaderFileIterator.close();
		viewTextFileIterator.close();
		viewsDirectoryFileIterator.close();
		aggregateFieldsFileIterator.close();
		viewConditionFileIterator.close();
		viewsTablesFileIterator.close();
		
		views.finish();
	}
	
	
	/**
	 * Method executed for import functionGroups.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */	
	private void importFunctionGroups(MIRStoreModel mirModel,
			MIRSapR3Import mirUtil) throws MIRException {
		
		// Function groups, programs and classes each open fresh EntityTables and EntityViews
		// iterators, so each of these phases scans those two files from the start.
		functionGroups.initOrderIndex();
		
		R3ObjectFileIterator functionGroupTableTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityTables);

		R3ObjectFileIterator functionGroupViewTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityViews);

		R3ObjectFileIterator functionGroupDocFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.FunctionGroupDocumentation);
		
		R3ObjectFileIterator functionGroupTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.FunctionGroup);
		
		functionGroupTableTabFileIterator.open();
		functionGroupViewTabFileIterator.open();
		functionGroupDocFileIterator.open();
		functionGroupTABFileIterator.open();

		// For each function group row, its table, view and documentation rows are consumed in that
		// fixed order before the next group is read.
		while (functionGroupTABFileIterator.hasNext()) {
			String[] line = functionGroupTABFileIterator.next();
			functionGroups.initFunctionGroups(line);
			while (functionGroups.initFunctionGroupTables(functionGroupTableTabFileIterator.current(), this, mirModel))
				if (functionGroupTableTabFileIterator.hasNext())
				functionGroupTableTabFileIterator.next(); else	break;
			while (functionGroups.initFunctionGroupViews(functionGroupViewTabFileIterator.current(), this, mirModel))
				if (functionGroupViewTabFileIterator.hasNext())
				functionGroupViewTabFileIterator.next(); else	break;
			while (functionGroups.initDocumentLine(functionGroupDocFileIterator.current()))
				if (functionGroupDocFileIterator.hasNext())
				functionGroupDocFileIterator.next(); else break;
			
		}

		functionGroupTABFileIterator.close();
		functionGroupTableTabFileIterator.close();
		functionGroupViewTabFileIterator.close();
		functionGroupDocFileIterator.close();
		
		functionGroups.finish();
	}
	
	/**
	 * Method executed for import programs.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */	
	private void importPrograms(MIRStoreModel mirModel,
			MIRSapR3Import mirUtil) throws MIRException {
		
		programs.initOrderIndex();
		
		R3ObjectFileIterator programTableTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityTables);

		R3ObjectFileIterator programViewTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityViews);


		R3ObjectFileIterator programTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Program);
		
		programTableTabFileIterator.open();
		programViewTabFileIterator.open();
		programTABFileIterator.open();

		// Same merge pattern as function groups, with table and view links only and no
		// documentation file.
		while (programTABFileIterator.hasNext()) {
			String[] line = programTABFileIterator.next();
			programs.initPrograms(line);
			while (programs.initProgramTables(programTableTabFileIterator.current(), this, mirModel))
				if (programTableTabFileIterator.hasNext())
				programTableTabFileIterator.next(); else	break;
			while (programs.initProgramViews(programViewTabFileIterator.current(), this, mirModel))
				if (programViewTabFileIterator.hasNext())
				programViewTabFileIterator.next(); else	break;
			
		}

		programTABFileIterator.close();
		programTableTabFileIterator.close();
		programViewTabFileIterator.close();
		
		programs.finish();
	}
	
	/**
	 * Method executed for import classes.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */	
	private void importClasses(MIRStoreModel mirModel,
			MIRSapR3Import mirUtil) throws MIRException {
		
		classes.initOrderIndex();
		
		R3ObjectFileIterator classTableTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityTables);

		R3ObjectFileIterator classViewTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.EntityViews);


		R3ObjectFileIterator classTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Class);
		
		classTableTabFileIterator.open();
		classViewTabFileIterator.open();
		classTABFileIterator.open();

		// Same merge pattern as programs, applied to the class file and its table and view links.
		while (classTABFileIterator.hasNext()) {
			String[] line = classTABFileIterator.next();
			classes.initClasses(line);
			while (classes.initClassTables(classTableTabFileIterator.current(), this, mirModel))
				if (classTableTabFileIterator.hasNext())
				classTableTabFileIterator.next(); else	break;
			while (classes.initClassViews(classViewTabFileIterator.current(), this, mirModel))
				if (classViewTabFileIterator.hasNext())
				classViewTabFileIterator.next(); else	break;
			
		}

		classTABFileIterator.close();
		classTableTabFileIterator.close();
		classViewTabFileIterator.close();
		
		classes.finish();
	}
	
	
	
	/**
	 * Method executed for import transactions.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */	
	private void importTransactions(MIRStoreModel mirModel,
			MIRSapR3Import mirUtil) throws MIRException {
		
		transactions.initOrderIndex();
		
		R3ObjectFileIterator TransactionProgramTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.TransactionPrograms);

		R3ObjectFileIterator TransactionParameterTabFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.TransactionParameters);


		R3ObjectFileIterator TransactionTRNFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Transaction);
		
		TransactionProgramTabFileIterator.open();
		TransactionParameterTabFileIterator.open();
		TransactionTRNFileIterator.open();

		// Each transaction row takes its program rows first and then its parameter rows; both
		// child iterators only move forward.
		while (TransactionTRNFileIterator.hasNext()) {
			String[] line = TransactionTRNFileIterator.next();
			transactions.initTransactions(line);
			while (transactions.initTransactionPrograms(TransactionProgramTabFileIterator.current(), this, mirModel))
				if (TransactionProgramTabFileIterator.hasNext())
					TransactionProgramTabFileIterator.next(); else	break;
			while (transactions.initTransactionParameters(TransactionParameterTabFileIterator.current(), this, mirModel))
				if (TransactionParameterTabFileIterator.hasNext())
					TransactionParameterTabFileIterator.next(); else	break;
			
		}

		TransactionTRNFileIterator.close();
		TransactionProgramTabFileIterator.close();
		TransactionParameterTabFileIterator.close();
		
		transactions.finish();
	}
	

	



	private void readSystemInformation(MIRStoreModel mirModel, MirUtil mirUtil)
			throws MIRException {
		// Every row overwrites the model name, origin source and tool version, so the last row of
		// the system file wins; columns 0, 1 and 2 hold the id, name and version, read through
		// tryGetValue.
		R3ObjectFileIterator systemIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.SystemInfo);
		systemIterator.open();
		while (systemIterator.hasNext()) {
			String[] values = systemIterator.next();
			String systemId = R3ObjectContainerBase.tryGetValue(values, 0);
			String systemName = R3ObjectContainerBase.tryGetValue(values, 1);
			String sapVersion = R3ObjectContainerBase.tryGetValue(values, 2);

			mirModel.setName(systemName);
			MIRMetadataOrigin origin = mirModel.getMetadataOrigin();
			origin.setSource(systemId);
			origin.setToolVersion(sapVersion);
		}
		systemIterator.close();
	}

	/**
	 * Importing domains.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */
	public void importDomains(MIRStoreModel mirModel, MirUtil mirUtil) throws MIRException{

		// Domains are imported before data elements, tables and views in run.
		domains.initOrderIndex();
		
		R3ObjectFileIterator DomainVALTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.DomainValues);
		
		R3ObjectFileIterator DomainTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Domain);
		
		
		DomainVALTABFileIterator.open();
		DomainTABFileIterator.open();
		
		while (DomainTABFileIterator.hasNext()) {
			String[] line = DomainTABFileIterator.next();
			domains.initDomains(line,mirModel,mirUtil);
			// Value rows are merged into the current domain until one is rejected, which then
			// waits for the next domain row.
			while (domains.initDomainValues(DomainVALTABFileIterator.current(),mirModel,mirUtil))
				if (DomainVALTABFileIterator.hasNext())
					DomainVALTABFileIterator.next(); else	break;
			}
		DomainTABFileIterator.close();
		DomainVALTABFileIterator.close();

		
		domains.finish();
	}
	
	
	/**
	 * Importing  data elements.
	 * @param mirModel Model
	 * @param mirUtil Utilities
	 * @throws MIRException  
	 */
	private void importDataElements(MIRStoreModel mirModel, MirUtil mirUtil) throws MIRException{

		dataElements.initOrderIndex();
				
		R3ObjectFileIterator DataElementDOCFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.Documentation);
		
		R3ObjectFileIterator DataElementTABFileIterator = new R3ObjectFileIterator(
				R3RepositoryStructure.DataElement);
		
		DataElementDOCFileIterator.open();
		DataElementTABFileIterator.open();
		while (DataElementTABFileIterator.hasNext()) {
			String[] line = DataElementTABFileIterator.next();
			dataElements.initDataElements(line,mirModel,mirUtil);
			// Documentation rows are merged into the current data element in the same forward-only
			// way as domain values.
			while (dataElements.initDocumentLine(DataElementDOCFileIterator.current(),mirModel,mirUtil))
				if (DataElementDOCFileIterator.hasNext())
					DataElementDOCFileIterator.next(); else	break;
			
		}
		DataElementTABFileIterator.close();
		DataElementDOCFileIterator.close();
		dataElements.finish();

}
	
	
	
	/**
	 * Narrows the model to one design package found by native id: the package is moved to the top
	 * level, and its imported elements become its own elements. The classes and views among them
	 * pull in their links, then every other top-level package is deleted.
	 */
	private void processSubjectArea(MIRStoreModel mirModel, String subjectArea)
			throws MIRException {
		// The profile id is changed before the search, so it stays changed even when no package
		// matches and the method returns early.
		mirModel.getMetadataOrigin().setProfileId(
				ProfileIds.META_INTEGRATION);

		PackageSearcher packageSearcher = new PackageSearcher(subjectArea);
		mirModel.depthTraversal(packageSearcher);

		MIRDesignPackage selectedPackage = packageSearcher.getResult();
		if(selectedPackage == null)return;
		
		// The package is detached from its parent and re-added directly under the model, so that
		// deleting the other top-level packages below does not remove it.
		selectedPackage.removeNamespace();
		mirModel.addDesignPackage(selectedPackage);

		// Imported elements are copied into a set while they are detached, and only then re-added
		// by unique name and unlinked from the packages that imported them.
		Set<MIRNamespaceElement> importedElements = new HashSet<MIRNamespaceElement>();
		for (MIRNamespaceElement importedElement : (SortedSet<MIRNamespaceElement>) (SortedSet) selectedPackage
				.getImportedNamespaceElements()) {
			importedElement.removeNamespace();
			importedElements.add(importedElement);
		}

		for (MIRNamespaceElement importedElement : importedElements) {
			importedElement.removeImportedByPackages();
			selectedPackage.addNamespaceElementUniqueName(importedElement);
		}

		for (MIRNamespaceElement importedElement : importedElements) {
			// Elements of type 13 are handled as MIRClass and elements of type 25 as
			// MIRSQLViewEntity; any other element type is moved but gets no further processing.
			if (importedElement.getElementType() == 13) {
				processSubjectAreaClass(mirModel, (MIRClass) importedElement,
						selectedPackage);
			} else if (importedElement.getElementType() == 25) {
				processSubjectAreaView(mirModel,
						(MIRSQLViewEntity) importedElement, selectedPackage);
			}
		}

		// Candidates are collected before deletion so the model's package set is not changed while
		// it is iterated.
		Set<MIRDesignPackage> removablePackages = new HashSet<MIRDesignPackage>();
		for (MIRDesignPackage designPackage : (SortedSet<MIRDesignPackage>) (SortedSet) mirModel
				.getDesignPackages()) {
			if (designPackage == selectedPackage)
				continue;
			removablePackages.add(designPackage);
		}

		for (MIRDesignPackage removablePackage : removablePackages) {
			removablePackage.delete();
		}
	}

	private void processSubjectAreaView(MIRStoreModel mirModel,
			MIRSQLViewEntity importedElement, MIRDesignPackage selectedPackage) {

		// A view association is moved into the package only when its source classifier already
		// lives there; associations from outside stay where they are.
		for (MIRSQLViewAssociation saViewAssociation : (SortedSet<MIRSQLViewAssociation>) (SortedSet) importedElement
				.getDestinationOfSQLViewAssociations()) {
			MIRNamespaceElement sourceElement = saViewAssociation
					.getSourceClassifier();
			if (sourceElement.getNamespace() != selectedPackage)
				continue;
			saViewAssociation.removeNamespace();
			selectedPackage.addNamespaceElement(saViewAssociation);
		}

		// Each feature's type is handed on so that derived types outside the package are pulled up
		// to the model level.
		for (MIRFeature feature : (Collection<MIRFeature>) (Collection) importedElement.getFeatures()) {
			MIRType derivedType = feature.getType();
			processSubjectAreaDerivedType(mirModel, selectedPackage,
					derivedType);
		}

	}

	private void processSubjectAreaClass(MIRStoreModel mirModel,
			MIRClass importedElement, MIRDesignPackage selectedPackage) {

		// An association is moved into the package only when every one of its roles points at a
		// class inside the package.
		for (MIRAssociationRole role : (SortedSet<MIRAssociationRole>) (SortedSet) importedElement.getAssociationRoles()) {
			MIRAssociation association = role.getAssociation();
			Set<MIRAssociationRole> allAssocRoles = association
					.getAssociationRoles();

			boolean assocInside = true;
			for (MIRAssociationRole assocRole : allAssocRoles) {
				if (assocRole.getAssociatedClass().getNamespace() != selectedPackage) {
					assocInside = false;
					break;
				}
			}

			if (assocInside) {
				association.removeNamespace();
				selectedPackage.addNamespaceElement(association);
			} else {

				// For an association that crosses the package boundary, the foreign key on this
				// class's role is detached and deleted; the association itself is left in place.
				MIRForeignKey fKey = role.getForeignKey();
				if (fKey != null) {
					fKey.removeAssociatedClass();
					fKey.delete();
				}
			}
		}

		// Joins follow the same all-roles-inside rule, but a join that crosses the boundary is
		// simply left as it is.
		for (MIRJoinRole role : (Collection<MIRJoinRole>) (Collection) importedElement.getAssociatedJoinRoles()) {
			MIRJoin join = role.getJoin();
			Set<MIRJoinRole> allJoinRoles = join.getJoinRoles();

			boolean joinInside = true;
			for (MIRJoinRole joinRole : allJoinRoles) {
				if (joinRole.getClassifier().getNamespace() != selectedPackage) {
					joinInside = false;
					break;
				}
			}

			if (joinInside) {
				join.removeNamespace();
				selectedPackage.addNamespaceElement(join);
			}
		}

		for (MIRFeature feature : (Collection<MIRFeature>) (Collection) importedElement.getFeatures()) {
			MIRType derivedType = feature.getType();
			processSubjectAreaDerivedType(mirModel, selectedPackage,
					derivedType);
		}

	}

	public void processSubjectAreaDerivedType(MIRStoreModel mirModel,
			MIRDesignPackage selectedPackage, MIRType derivedType) {
		// Recursion stops at null and at any type that is not element type 5; a type-5 type is
		// handled as MIRDerivedType.
		if (derivedType == null
				|| derivedType.getElementType() != 5)
			return;
		MIRDerivedType mirDType = (MIRDerivedType) derivedType;
		MIRNamespace namespace = mirDType.getNamespace();
		// A type with no namespace, or one already in the selected package, is left alone and its
		// concrete type is not followed.
		if (namespace != null && namespace != selectedPackage) {
			mirDType.removeNamespace();
			mirModel.addType(mirDType);
			// The type it derives from is moved the same way, so a chain of derived types is
			// lifted to the model level one link at a time.
			processSubjectAreaDerivedType(mirModel, selectedPackage, mirDType
					.getDerivedFromConcreteType());
		}
	}

	/**
	 * Id of the package built by imitateSubjectArea; its id part becomes the package name and its
	 * string form the native id.
	 */
	private R3ObjectManager.R3ObjectId subjectAreaId = new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, "myTestSubjectArea");

	/**
	 * Builds a subject-area package next to the package with a fixed package id, imports that
	 * package's type-13 and type-25 elements into it, and moves all of its diagrams over.
	 */
	private void imitateSubjectArea(MIRStoreModel mirModel) {

		MIRDesignPackage dPackage = (MIRDesignPackage) R3ObjectManager
				.getInstance()
				.getObject(
						new R3ObjectManager.R3ObjectId (R3ObjectManager.R3ObjectType.Package,
								"AC_INT_ECS_PER_ACP"));
		MIRDesignPackage subjectArea = new MIRDesignPackage();
		subjectArea.setName(subjectAreaId.id);
		subjectArea.setNativeId(subjectAreaId.toString());

		dPackage.getNamespace().addNamespaceElement(subjectArea);
		for (MIRNamespaceElement element : (SortedSet<MIRNamespaceElement>) (SortedSet) dPackage.getNamespaceElements()) {
			if (element.getElementType() == 13
					|| element.getElementType() == 25) {
				subjectArea.addImportedNamespaceElement(element);
			}
		}

		// Diagrams are copied into a set before being moved, because removeDesignPackage changes
		// the collection being read.
		Set<MIRDiagram> importedDiagrams = new HashSet<MIRDiagram>();
		for (MIRDiagram diagram : (Collection<MIRDiagram>) (Collection) dPackage.getDiagrams()) {
			importedDiagrams.add(diagram);
		}

		for (MIRDiagram diagram : importedDiagrams) {
			diagram.removeDesignPackage();
			subjectArea.addDiagram(diagram);
		}
	}

	/**
	 * Runs a full import with an empty BridgeOptions and prints the stack trace of any
	 * MIRException.
	 */
	public static void main(String[] args) {
		MIRSapR3Import bridge = new MIRSapR3Import();
		BridgeOptions options = new BridgeOptions();

		try {
			bridge.run(options);
		} catch (MIRException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public MIRDataTypeConverter getMirTypeConverter() {
		return mirTypeConverter;
	}
	
	@Override
	public MIRBaseType getBaseType (MIRModel  mirModel, String _baseTypePhysicalName)
	{
		// Scans every type in the model and keeps the last base type whose name equals the given
		// name exactly, so each call costs one pass over the model's types.
		MIRBaseType mirBType = null;
	
		for (Iterator tIter=mirModel.getTypeIterator(); tIter.hasNext();)
		{
			MIRType mirType   = (MIRType) tIter.next();
			if (mirType instanceof MIRBaseType) {
				if (mirType.getName().equals(_baseTypePhysicalName)) {
					mirBType = (MIRBaseType)mirType;
				}
			}
		}
		// When no base type matches, a new one is created with the given name, and its data type
		// and physical name are looked up from MIRBaseTypeList, then it is added to the model.
		if (mirBType == null)
		{
			mirBType = new MIRBaseType();
			mirBType.setName(_baseTypePhysicalName);
			mirBType.setDataType(MIRBaseTypeList.getDataTypeName(_baseTypePhysicalName));
			mirBType.setPhysicalName(MIRBaseTypeList.getDataTypeName(_baseTypePhysicalName));
			mirModel.addType(mirBType);
	
		}
		return mirBType;
	}
	
	/**
	 * Cache of derived types created by importDatatype, kept on the bridge instance and keyed only
	 * by the formatted name, length and decimal string.
	 */
	Map<String, MIRDerivedType> dTypes = new HashMap<String, MIRDerivedType>();
	@Override
	public MIRDerivedType importDatatype(MIRModel mirModel, String physicalName, int length, int decimal,
			MIRDesignPackage mirDesignPackage) {
		
		// For example, physical name "CHAR", length 10 and decimal 0 give the key "CHAR_10_0"; a
		// repeat call with the same three values returns the cached type without touching the
		// model.
		String imtKey = String.format("%s_%d_%d", physicalName,length,decimal);
		MIRDerivedType derivedType = dTypes.get(imtKey);
		if (derivedType != null ) return derivedType; 
		// The converter builds the derived type, and the physical name is passed a second time as
		// the last argument.
		derivedType =  getMirTypeConverter().getImportType(physicalName, length, decimal,physicalName);
		derivedType.setUserDefined(false);
		mirModel.addType(derivedType);
		// The derived type is linked to a base type named by the logical name of its data type;
		// getBaseType reuses that base type if it exists or creates it.
		derivedType.addDerivedFromConcreteType(this.getBaseType(mirModel,(MIRBaseTypeList.getLogicalName(derivedType.getDataType()))));
		dTypes.put(imtKey, derivedType);
		return derivedType;
		}
	
	@Override
	public MIRFeatureMap getFeatureMap(MIRFeature mirSourceFeature) {
		MIRFeatureMap mirTargetFeatureMap = null;
		// A null source feature gives a null map without calling the library.
		if(mirSourceFeature != null){
			mirTargetFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirSourceFeature, true);
		}
		return mirTargetFeatureMap;
	}

	@Override
	public MIRClassifierMap getClassifierMap(MIRClassifier mirSourceClassifier) {
		MIRClassifierMap mirTargetClassifierMap = null;
		// A null source classifier gives a null map without calling the library.
		if(mirSourceClassifier != null){
			mirTargetClassifierMap = MIRBridgeLib.getDestinationOfClassifierMap(
					mirSourceClassifier, true);
		}		
		
		return mirTargetClassifierMap;
	}

	@Override
	public String getStrUdp(MIRModel mirModel, MIRElement element,String tag){
		// The property type is fetched by element type and tag as a "SAP R3" varchar property,
		// with false as the last flag, while _setUdp passes true; if the element has no property
		// value, an empty string is returned.
		MIRPropertyValue pVal =  MIRUdpLib.getPropertyValue(MIRUdpLib.fetchPropertyType(mirModel,element.getElementType(),
				tag,(byte) 0,"SAP R3","","SQL_VARCHAR",false), element);	
		if(pVal!=null){
			return pVal.getValue();
		}
		return "";
	}
	
	@Override
	public void setUdp(MIRModel mirModel,MIRElement element,String key,Boolean value){
		// Boolean values are stored as the strings "Yes" or "No" under an SQL_BOOLEAN property
		// type.
		this._setUdp(mirModel, element, key, value?"Yes":"No", "SQL_BOOLEAN");
	}
	
	@Override
	public void setUdp(MIRModel mirModel,MIRElement element,String key,String value){
		this._setUdp(mirModel, element, key, value, "SQL_VARCHAR");
	}
	
	private void _setUdp(MIRObject mirModel,MIRElement element,String key,String valueString,String udpType){
			// Both setUdp overloads go through here; they differ only in the stored string and the
			// SQL type name of the property.
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mirModel,element.getElementType(),key,(byte) 0,"SAP R3","",udpType,true), valueString, element);
	}
	

	@Override
	public void addSourceFeature(MIRFeatureMap mirFeatureMap, MIRFeature feature) {
		MIRBridgeLib.addSourceFeature(mirFeatureMap, feature);
	}

	@Override
	public void addSourceClassifier(MIRClassifierMap mirClassifierMap,
			MIRClassifier table) {
		MIRBridgeLib.addSourceClassifier(mirClassifierMap, table);
	}

	
	@Override
	public MIRAttribute getFeature(MIRClass table, String fieldIndex) {
		// A null table gives null; otherwise every feature is cast to MIRAttribute, and fieldIndex
		// is compared with each physical name exactly, returning the first match or null.
		if (table == null) {
			return null;
		}
		for(MIRFeature feature: (SortedSet<MIRFeature>) (SortedSet) table.getFeatures()){
			MIRAttribute fld = (MIRAttribute) feature;
			if(fld.getPhysicalName().equals(fieldIndex)){
				return fld;
			}
		}
		return null;
	}

	@Override
	public MIRModelElement getModelElement(MIRDiagram diagram, String viewName) {
	    // Returns the first model element on the diagram whose physical name equals viewName
	    // exactly, or null when none matches.
	    SortedSet<MIRModelElement> modelElements = (SortedSet<MIRModelElement>) (SortedSet) diagram.getModelElements();
	    for (MIRModelElement modelElement : modelElements)
	    {
	        if (modelElement.getPhysicalName().equals(viewName))
	            return modelElement;
	    }
	    return null;
	}

	
}
