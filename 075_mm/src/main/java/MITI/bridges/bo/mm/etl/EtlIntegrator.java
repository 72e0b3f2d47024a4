package MITI.bridges.bo.mm.etl;

import MITI.bridges.bo.mm.MimbIntegrator;
import MITI.bridges.bo.mm.common.DataStoreInfo;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.LineageMappingInfo;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import com.bobj.mm.sdk.ConfigurationObject;
import com.bobj.mm.sdk.dbobject.ORMFlatFile;
import com.bobj.mm.sdk.dbobject.ORMRelationalCatalog;
import com.bobj.mm.sdk.dbobject.ORMRelationalSchema;
import com.bobj.mm.sdk.dbobject.ORMRelationalTable;
import com.bobj.mm.sdk.dbobject.ORMRelationalView;
import com.sap.icc.logging.Logging;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Integrates an ETL multi-model (see EtlModelProcessor): the store objects that the summary maps
 * of its lineage summary read and write become BOMM relational databases, catalogs, schemas,
 * tables, views and columns, or flat files and their elements, and each map becomes source-target
 * relationships between the tables and between the columns (usage 1 for data, 2 for control, with
 * the map's expression), marked with the name of the mapping (the runtime content) they come from.
 */
public class EtlIntegrator {

	private final MimbIntegrator integrator;
	/** The BOMM object of each store object integrated. */
	private final Map<MIRObject, ConfigurationObject> bommObjects = new IdentityHashMap<MIRObject, ConfigurationObject>();
	private final Map<MIRModel, DataStoreInfo> dataStores = new IdentityHashMap<MIRModel, DataStoreInfo>();
	private int objectCount = 0;

	public EtlIntegrator(MimbIntegrator integrator) {
		this.integrator = integrator;
	}

	public void integrate() throws Exception {
		new EtlModelProcessor(this).processModels();
	}

	public File getEtlModelDir() {
		return integrator.getEtlModelDir();
	}

	public void log(Logging.Level level, String format, Object... args) {
		integrator.log(level, format, args);
	}

	/** The BOMM object of a store object integrated, or null. */
	public ConfigurationObject getBommObject(MIRFeature feature) {
		return bommObjects.get(feature);
	}

	/** A definition of the object, for the integrator's own map of BOMM objects. */
	private ObjectDefinition define(MIRObject object) {
		return new ObjectDefinition(new ObjectIdentifier(0, ++objectCount), object.getElementType(), object.getName());
	}

	/** The BOMM database and catalog of the store model. */
	private DataStoreInfo findOrCreateDataStoreInfo(MIRStoreModel model) throws Exception {
		DataStoreInfo dsi = dataStores.get(model);
		if (dsi != null)
			return dsi;
		dsi = new DataStoreInfo(model);
		dsi.bommDatabase = integrator.findOrCreateBommDatabase(model);
		// the catalog mirrors the database, as for the models of one store
		ORMRelationalCatalog catalog = new ORMRelationalCatalog();
		catalog.setConfigurationId(integrator.getConfigurationId());
		catalog.setParentId(dsi.bommDatabase.getIdentity());
		catalog.setTechnicalName(dsi.bommDatabase.getTechnicalName());
		catalog.setBusinessName(dsi.bommDatabase.getBusinessName());
		catalog.findByAlternateKeyCreateOrUpdate();
		dsi.bommCatalog = catalog;
		dataStores.put(model, dsi);
		return dsi;
	}

	private ConfigurationObject findOrCreateBommSchema(MIRDatabaseSchema schema) throws Exception {
		ConfigurationObject bommSchema = bommObjects.get(schema);
		if (bommSchema != null)
			return bommSchema;
		DataStoreInfo dsi = findOrCreateDataStoreInfo((MIRStoreModel) schema.getRootModel());
		bommSchema = new ORMRelationalSchema();
		bommSchema.setConfigurationId(integrator.getConfigurationId());
		bommSchema.setParentId(dsi.bommCatalog.getIdentity());
		IntegratorUtil.setNames(bommSchema, schema);
		integrator.setDescription(bommSchema, schema);
		bommSchema.findByAlternateKeyCreateOrUpdate();
		bommObjects.put(schema, bommSchema);
		return bommSchema;
	}

	/** The BOMM table (view for an SQL view entity) of the classifier, with its columns. */
	public ConfigurationObject findOrCreateBommTableObject(MIRDiRuntimeContent content, MIRDatabaseSchema schema, MIRClassifier cls)
			throws Exception {
		ConfigurationObject table = bommObjects.get(cls);
		if (table != null)
			return table;
		ConfigurationObject bommSchema = findOrCreateBommSchema(schema);
		if (cls.getElementType() == 25) {
			table = new ORMRelationalView();
			((ORMRelationalView) table).setViewSql(IntegratorUtil.getSqlViewStatement(cls));
		} else {
			table = new ORMRelationalTable();
			((ORMRelationalTable) table).setTableTypeCd("TABL");
		}
		table.setConfigurationId(integrator.getConfigurationId());
		table.setParentId(bommSchema.getIdentity());
		IntegratorUtil.setNames(table, cls);
		integrator.setDescription(table, cls);
		table.findByAlternateKeyCreateOrUpdate();
		log(Logging.Level.APP_TRACE, "Table '%s' of task '%s'", table.getTechnicalName(), content.getName());
		bommObjects.put(cls, table);
		for (MIRFeature feature : cls.getFeatures())
			bommObjects.put(feature, integrator.findOrCreateBommColumn(define(feature), table, feature));
		return table;
	}

	/** The BOMM flat file of the file, with its elements. */
	public ConfigurationObject findOrCreateBommFile(MIRDiRuntimeContent content, MIRFileDirectory directory, MIRFlatTextFile file)
			throws Exception {
		ConfigurationObject flatFile = bommObjects.get(file);
		if (flatFile != null)
			return flatFile;
		ORMFlatFile bommFile = integrator.findOrCreateBommFile(file);
		log(Logging.Level.APP_TRACE, "File '%s' of task '%s'", bommFile.getTechnicalName(), content.getName());
		bommObjects.put(file, bommFile);
		for (MIRFeature feature : file.getFeatures())
			bommObjects.put(feature, integrator.findOrCreateBommFileElement(bommFile, feature));
		return bommFile;
	}

	/** Source-target relationship from the source to the target, marked with the mapping's name. */
	private void createLineage(String mappingName, ConfigurationObject source, ConfigurationObject target, LineageMappingInfo info)
			throws Exception {
		if (source == null || target == null)
			return;
		integrator.setLineage(source, target);
		integrator.setOrUpdateLineageMappingInfo(info);
		if (!IntegratorUtil.isEmpty(mappingName))
			integrator.addAssociationMarker(integrator.getLineageRelationship().getRelationshipId(), mappingName);
	}

	private static LineageMappingInfo mappingInfo(int usage, String operation) {
		LineageMappingInfo info = new LineageMappingInfo();
		info.setUsage(usage);
		info.setMappingExpression(operation);
		return info;
	}

	public void createClassLineageLink(MIRDiRuntimeContent content, String mappingName, ConfigurationObject source,
			ConfigurationObject target) throws Exception {
		createLineage(mappingName, source, target, null);
	}

	public void createFeatureLineageLink(String mappingName, MIRFeature sourceFeature, ConfigurationObject target, String operation)
			throws Exception {
		createLineage(mappingName, getBommObject(sourceFeature), target, mappingInfo(1, operation));
	}

	public void createClassControlLink(String mappingName, ConfigurationObject source, ConfigurationObject target) throws Exception {
		createLineage(mappingName, source, target, null);
	}

	public void createFeatureControlLink(String mappingName, MIRFeature sourceFeature, ConfigurationObject target, String operation)
			throws Exception {
		createLineage(mappingName, getBommObject(sourceFeature), target, mappingInfo(2, operation));
	}
}
