package MITI.bridges.ibm.models.Export;

import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.list;
import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.set;

import MITI.MIRException;
import MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import com.ibm.db.models.sql.SQLModelFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Writes a model as a physical data model (.dbm): a database of the model's system type (or of
 * the target database chosen), a schema for each database schema of the model with its tables and
 * views (the classifiers it holds or imports), their columns, keys and indexes, then the foreign keys, and the class diagrams in the
 * first schema.
 */
public class PhysicalModelExport {

	private final MIRLogger logger;
	private final SQLModelFactory factory = SQLModelFactory.eINSTANCE;
	private final Map<MIRModelObject, EObject> mir2Rda = new HashMap<MIRModelObject, EObject>();

	public PhysicalModelExport(MIRLogger logger) {
		this.logger = logger;
	}

	public boolean test() {
		return factory != null;
	}

	public void exportModel(MIRStoreModel model, String fileName, String targetDatabase) throws Exception {
		MBC_RDA.STS_CREATING_PHYSICAL_MODEL.log(logger, fileName);
		EObject database = factory.createDatabase();
		set(database, "name", model.getName());
		set(database, "description", model.getDescription());
		String vendor = model.getSystemType();
		String version = model.getSystemMajorVersion() == 0 ? "" : String.valueOf(model.getSystemMajorVersion());
		if (!targetDatabase.isEmpty() && !targetDatabase.equals(MBC_RDA.BP_TARGET_DATABASE_ENUM_AUTO_DETECT.getId())) {
			MBC_RDA.WRN_EXPLICIT_TARGET_DBTYPE.log(logger, targetDatabase);
			vendor = targetDatabase;
			version = "";
		}
		set(database, "vendor", vendor);
		set(database, "version", version);
		MBC_RDA.STS_CREATING_DATABASE.log(logger, model.getName(), vendor, version);

		EObject firstSchema = null;
		for (Iterator<MIRDataPackage> packages = model.getDataPackageIterator(); packages.hasNext();) {
			MIRDataPackage dataPackage = packages.next();
			if (!(dataPackage instanceof MIRDatabaseSchema))
				continue;
			MBC_RDA.STS_CREATING_SCHEMA.log(logger, dataPackage.getName());
			EObject schema = factory.createSchema();
			set(schema, "name", dataPackage.getName());
			set(schema, "description", dataPackage.getDescription());
			list(database, "schemas").add(schema);
			if (firstSchema == null)
				firstSchema = schema;
			MBC_RDA.STS_CREATING_TABLES_VIEWS.log(logger, dataPackage.getName());
			Set<Object> classifiers = new LinkedHashSet<Object>(dataPackage.getClassifiers());
			for (Iterator<MIRNamespaceElement> elements = dataPackage.getImportedNamespaceElementIterator(); elements.hasNext();)
				classifiers.add(elements.next());
			for (Object classifier : classifiers)
				if (classifier instanceof MIRClass || classifier instanceof MIRSQLViewEntity)
					exportTable(schema, (MIRClassifier) classifier);
		}

		MBC_RDA.STS_CREATING_FOREIGN_KEYS.log(logger);
		for (Map.Entry<MIRModelObject, EObject> entry : new HashMap<MIRModelObject, EObject>(mir2Rda).entrySet()) {
			if (!(entry.getKey() instanceof MIRClass))
				continue;
			for (Iterator<MIRKey> keys = ((MIRClass) entry.getKey()).getKeyIterator(); keys.hasNext();) {
				MIRKey key = keys.next();
				if (key instanceof MIRForeignKey && mir2Rda.get(((MIRForeignKey) key).getCandidateKey()) != null) {
					EObject foreignKey = exportConstraint(key, factory.createForeignKey());
					set(foreignKey, "uniqueConstraint", mir2Rda.get(((MIRForeignKey) key).getCandidateKey()));
					list(entry.getValue(), "constraints").add(foreignKey);
				}
			}
		}

		if (firstSchema != null)
			for (MIRClassDiagram diagram : new ObjectCollector<MIRClassDiagram>(new short[] { 11 }).collect(model)) {
				MBC_RDA.STS_CREATING_DIAGRAM_IN_SCHEMA.log(logger, diagram.getName(), IbmRationalDataArchitectCommon.getString(firstSchema, "name"));
				list(firstSchema, "diagrams").add(LogicalModelExport.exportDiagram(diagram, mir2Rda, "Physical"));
			}

		MBC_RDA.STS_SAVING_PHYSICAL_MODEL.log(logger, fileName);
		try {
			IbmRationalDataArchitectCommon.save(database, fileName);
		} catch (Exception e) {
			throw new MIRException(MBC_RDA.ERR_EXCEPTION_SAVING_FILE.getMessage(fileName), e);
		}
	}

	private static String physicalName(MIRModelObject object) {
		return object.getPhysicalName().isEmpty() ? object.getName() : object.getPhysicalName();
	}

	private void exportTable(EObject schema, MIRClassifier classifier) {
		boolean view = classifier instanceof MIRSQLViewEntity;
		EObject table = view ? factory.createViewTable() : factory.createPersistentTable();
		set(table, "name", physicalName(classifier));
		set(table, "description", classifier.getDescription());
		if (view)
			set(table, "queryExpression", ((MIRSQLViewEntity) classifier).getViewStatement());
		list(schema, "tables").add(table);
		mir2Rda.put(classifier, table);
		for (Object feature : classifier.getFeatureByPosition()) {
			MIRFeature attribute = (MIRFeature) feature;
			EObject column = factory.createColumn();
			set(column, "name", physicalName(attribute));
			set(column, "description", attribute.getDescription());
			set(column, "nullable", attribute.getOptional());
			set(column, "defaultValue", attribute.getInitialValue());
			MIRType type = attribute.getType();
			if (type != null) {
				set(column, "dataType", type.getNativeDataType().isEmpty() ? type.getDataType() : type.getNativeDataType());
				set(column, "length", type.getLength());
				set(column, "scale", type.getScale());
			}
			list(table, "columns").add(column);
			mir2Rda.put(attribute, column);
		}
		if (view)
			return;
		MIRClass mirClass = (MIRClass) classifier;
		for (Iterator<MIRKey> keys = mirClass.getKeyIterator(); keys.hasNext();) {
			MIRKey key = keys.next();
			if (key instanceof MIRCandidateKey) {
				EObject constraint = exportConstraint(key, mirClass.getPrimaryCandidateKey() == key ? factory.createPrimaryKey() : factory.createUniqueConstraint());
				list(table, "constraints").add(constraint);
				mir2Rda.put(key, constraint);
			}
		}
		for (Iterator<MIRIndex> indexes = mirClass.getIndexIterator(); indexes.hasNext();) {
			MIRIndex mirIndex = indexes.next();
			EObject index = factory.createIndex();
			set(index, "name", physicalName(mirIndex));
			set(index, "unique", mirIndex.getUnique());
			for (MIRIndexMember member : mirIndex.getIndexMemberByPosition())
				if (mir2Rda.get(member.getAttribute()) != null)
					list(index, "members").add(mir2Rda.get(member.getAttribute()));
			list(table, "indexes").add(index);
		}
	}

	private EObject exportConstraint(MIRKey key, EObject constraint) {
		set(constraint, "name", physicalName(key));
		for (Iterator<MIRAttribute> attributes = key.getAttributeIterator(); attributes.hasNext();) {
			EObject column = mir2Rda.get(attributes.next());
			if (column != null)
				list(constraint, "members").add(column);
		}
		return constraint;
	}
}
