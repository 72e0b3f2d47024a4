package MITI.bridges.bridgelib.parsers;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSystemPackage;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class RelationalParser extends MIRExpressionAnalyzer {

	protected static final String CANDIDATE = "Candidate";

	protected MIRStoreModel model;
	protected MIRDataPackage defaultSchema;

	protected MIRSystemPackage defaultCatalog;

	public RelationalParser(MIRLogger logger, MIRStoreModel model, MIRNamespaceElement defaultNamespaceElement, int flags, int databaseType) {
		super(logger, flags, databaseType);
		this.model = model;
		if (defaultNamespaceElement != null && defaultNamespaceElement.getDataPackage() != null) {
			defaultSchema = defaultNamespaceElement.getDataPackage();
			MIRObject parent = defaultSchema.getParent();
			// 267: system package (catalog)
			if (parent != null && parent.isInstanceOf((short) 267)) {
				defaultCatalog = (MIRSystemPackage) parent;
			}
		}

		// detectDbType reads defaultCatalog, so it must run after the catalog is set above; the
		// passed databaseType is only a fallback.
		databaseType = detectDbType(databaseType);
		setDatabaseType(databaseType);
	}

	protected int detectDbType(int databaseType) {
		if (defaultCatalog != null) {
			MIRDataStoreVersion dataStoreVersion = MIRDataTypeLib.getDataStore(defaultCatalog);
			// The argument is replaced only when the store version is valid and maps to a non-zero
			// type.
			if (dataStoreVersion.isValid()) {
				int detectedDatabaseType = MIRExpressionAnalyzer.getExpressionDatabaseType(dataStoreVersion.getDataStoreType());
				// 0 means the data store type could not be mapped
				databaseType = detectedDatabaseType == 0 ? databaseType : detectedDatabaseType;
			}
		}
		return databaseType;
	}

	/**
	 * Track down correct data package based on node name parts. It is not necessarily default package.
	 *
	 * @param node expression graph node with element name parts set
	 * @param createObject create missing connection/package items when true
	 */
	protected MIRDataPackage getDataPackage(MIRElementNode node, boolean createObject) {
		MIRDataPackage refPackage = null;
		// only nodes pointing to a package
		if (node.getDestinationElementType() == 75) {
			List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
			int partCount = parts.size();
			if (partCount == 1) {
				// just simple name, have to use default package
				refPackage = defaultSchema;
			} else {
				// [catalog.]schema :

				// set by default to catalog (if exists), might be changed later to 
				// connection package
				String connectionName = defaultCatalog != null ? MIRBridgeLib.removeQuotes(defaultCatalog.getName())
						: "";
				// schema
				String connectionPackageName = parts.get(parts.size() - 2).getName();

				int dbType = getDatabaseType();
				// The last part names the element and the one before it the schema. For
				// "A.B.SCH.TBL" the connection is "A.B" and the package is "SCH"; for "SCH.TBL" it
				// stays the default catalog name, or "" without a catalog.
				if (partCount > 2) {
					// all leading parts are joined with '.' into the connection name
					StringBuilder sbCatalog = new StringBuilder();
					for (int i = 0; i < parts.size() - 2; i++) {
						if (i != 0) {
							sbCatalog.append('.');
						}
						sbCatalog.append(MIRBridgeLib.removeQuotes(parts.get(i).getName()));
					}
					connectionName = sbCatalog.toString();

				} else if (dbType == 1 && connectionPackageName.startsWith("@")) {
					// a name starting with '@' is used as the connection name, with an empty package name
					connectionName = MIRBridgeLib.removeQuotes(connectionPackageName);
					connectionPackageName = "";
				}

				// The connection name is already unquoted in every branch, so only the package
				// name still needs it.
				refPackage = getDataPackage(connectionName, MIRBridgeLib.removeQuotes(connectionPackageName), createObject);
			}
		}

		return refPackage;
	}

	/**
	 * Shared empty result, so callers can iterate without a null check.
	 */
	private static final MIRDataPackage[] NO_PACKAGES = new MIRDataPackage[]{};

	// In some RDBMS package declaration is optional. That means that if not
	// provided by expression it is not provided by parser. After parsing tree,
	// parser will try to resolve these nodes to actual catalog items for documentation
	// purposes, but since package is missing, operations/sequences, which are also 
	// children of package, will not be resolved and named correctly.
	// We need this list of packages to resolve naming of misplaced items.
	MIRDataPackage[] getAlternativeDataPackages(MIRElementNode node) {
		// Qualified names already carry their package, so only single-part names get alternatives.
		if (node.getElementNamePartCount() == 1) {
			int databaseType = getDatabaseType();
			if (databaseType == 1) {
				// Lookups run with create false, so entries are null for packages the model lacks.
				return new MIRDataPackage[]{getDataPackage("", "PUBLIC", false),
					getDataPackage("", "SYS", false)};
			} else if (databaseType == 5) {
				return new MIRDataPackage[]{getDataPackage("", "pg_catalog", false)};
			}
		}
		return NO_PACKAGES;
	}

	/**
	 * Finds named element within package elements.
	 *
	 * @return matching classifier or package, otherwise null
	 */
	protected MIRElement getClassifier(String name, MIRDataPackage dataPackage) {
		if (dataPackage == null) {
			return null;
		}

		//check content
		MIRNamespaceElement classifier = null;
		for (MIRNamespaceElement mirClassifier : dataPackage.getNamespaceElements()) {
			String pn = MIRBridgeLib.getPhysicalName(mirClassifier);
			if (name.equalsIgnoreCase(pn)) {
				classifier = mirClassifier;
				break;
			}
		}

		if (classifier == null) {
			//check imported items (single types ...)
			for (MIRNamespaceElement mirClassifier : dataPackage.getImportedNamespaceElements()) {
				String pn = MIRBridgeLib.getPhysicalName(mirClassifier);
				if (name.equalsIgnoreCase(pn)) {
					classifier = mirClassifier;
					break;
				}
			}
		}

		// The search stops at the first name match, own elements before imported ones. If that
		// match is of another kind, null is returned even when an element of the right kind has
		// the same name.
		if (classifier != null && (classifier.isInstanceOf((short) 49) || classifier.isInstanceOf((short) 75))) {
			return classifier;
		}
		return null;
	}

	/**
	 * Results follow the order of sorMapList. Classifiers without a matching feature add nothing,
	 * so the list may be empty but never null.
	 */
	protected List<MIRFeature> getFeatures(String name, Collection<MIRClassifier> sorMapList) {
		List<MIRFeature> features = new ArrayList<>();
		for (MIRClassifier mirClassifier : sorMapList) {
			MIRFeature feature = getFeatureIgnoreCase(name, mirClassifier);

			if (feature != null) {
				features.add(feature);
			}
		}
		return features;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected MIRFeature getFeatureIgnoreCase(String name, MIRClassifier mirClassifier) {
		MIRFeature feature = null;
		Iterator<MIRFeature> iterator = ((SortedSet<MIRFeature>) (SortedSet) mirClassifier.getFeatures()).iterator();
		while (iterator.hasNext()) {
			MIRFeature mirFeature = iterator.next();

			String pn = MIRBridgeLib.getPhysicalName(mirFeature);
			if (name.equalsIgnoreCase(pn)) {
				feature = mirFeature;
				break;
			}
		}

		return feature;
	}

	protected MIROperation getOperation(String name, MIRDataPackage mirDataPackage) {
		MIROperation operation = null;
		MIRNamespaceElement ne = null;
		for (MIRNamespaceElement mirClassifier : mirDataPackage.getNamespaceElements()) {
			String pn = MIRBridgeLib.getPhysicalName(mirClassifier);
			if (name.equalsIgnoreCase(pn)) {
				ne = mirClassifier;
				break;
			}
		}

		if (ne == null) {
			//check imported items (single types ...)
			for (MIRNamespaceElement mirClassifier : mirDataPackage.getImportedNamespaceElements()) {
				String pn = MIRBridgeLib.getPhysicalName(mirClassifier);
				if (name.equalsIgnoreCase(pn)) {
					ne = mirClassifier;
					break;
				}
			}
		}

		// The same first-match rule as getClassifier applies. Unlike there, mirDataPackage must
		// not be null.
		if (ne != null && ne.isInstanceOf((short) 23)) {
			operation = (MIROperation) ne;
		}

		return operation;
	}

	/**
	 * Locate data package based on catalog and/or store connection name. If create parameter is set to true, will create any missing items on the way.
	 *
	 * @return located data package, might be connection package or database schema
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private MIRDataPackage getDataPackage(String connectionName, String packageName, boolean create) {
		// for an embedded store with no or the model's own connection name, look up the model's schemas,
		// otherwise look up store connections
		if (model.getStoreType() == 0
				&& (connectionName.isEmpty() || MIRBridgeLib.getPhysicalName(model).equalsIgnoreCase(connectionName))) {
			for (MIRDataPackage mirDataPackage : (SortedSet<MIRDataPackage>) (SortedSet) model.getDataPackages()) {
				if (mirDataPackage.getElementType() == 72
						&& MIRBridgeLib.getPhysicalName(mirDataPackage).equalsIgnoreCase(packageName)) {
					return mirDataPackage;
				}
			}
			// With create false and no matching schema, control falls through to return null.
			if (create) {
				MIRDataPackage dataPackage = new MIRDatabaseSchema();
				dataPackage.setName(packageName);
				// Schemas created during parsing carry the CANDIDATE native type.
				dataPackage.setNativeType(CANDIDATE);
				model.addDataPackage(dataPackage);
				return dataPackage;
			}
		} else {
			MIRStoreConnection connection = (MIRStoreConnection) getIgnoreCase(model.getStoreConnections(), connectionName);
			// With create true, a connection is made even for an empty name.
			if (create && connection == null) {
				connection = new MIRStoreConnection();
				connection.setName(connectionName);
				model.addStoreConnection(connection);
			}
			if (connection != null) {
				MIRConnectionPackage connectionPackage = (MIRConnectionPackage) getIgnoreCase(connection.getConnectionPackages(), packageName);
				if (create && connectionPackage == null) {
					connectionPackage = new MIRConnectionPackage();
					connectionPackage.setName(packageName);
					connection.addConnectionPackage(connectionPackage);
				}
				// This is null when the connection exists but the package does not and create is
				// false.
				return connectionPackage;
			}
		}
		return null;
	}

	/**
	 * This method searches collection for element with name, and returns it if found. Return null if not found.
	 */
	private <T extends MIRObject> T getIgnoreCase(Collection<T> col, String name) {
		if (col != null) {
			for (T ar : col) {
				// Names compare case-insensitively, and the first match in iteration order wins.
				if (MIRBridgeLib.getPhysicalName(ar).equalsIgnoreCase(name)) {
					return ar;
				}
			}
		}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static void cleanupExpressions(MIRClassifierMap mirClassifierMap) {
		// The classifier map's expression is dereferenced unchecked and must exist; feature map
		// expressions are optional.
		mirClassifierMap.getExpression().delete();
		for (MIRFeatureMap mirFeatureMap : (SortedSet<MIRFeatureMap>) (SortedSet) mirClassifierMap.getFeatureMaps()) {
			if (mirFeatureMap.getExpression() != null) {
				mirFeatureMap.getExpression().delete();
			}
		}
	}

}
