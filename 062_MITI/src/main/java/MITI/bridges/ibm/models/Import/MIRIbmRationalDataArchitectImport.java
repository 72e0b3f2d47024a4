/*
 * Loads an RDA model file through the shared EMF loader and turns it into a store model: a .ldm
 * file gives domains, entities with attributes and keys, relationships, generalizations and
 * diagrams, and a .dbm file gives schemas with tables, views, columns, keys, indexes, diagrams and
 * foreign keys. Each import step records the source object and the model object made from it in
 * rda2Mir, and later steps (keys, relationships, foreign keys, diagrams) look their targets up
 * there, so the order of the passes matters. The model, converter and type cache are set up in run
 * before any import method uses them.
 */
package MITI.bridges.ibm.models.Import;

import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.get;
import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.getString;
import static MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon.list;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.ibm.models.common.IbmRationalDataArchitectCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.sql.SQLModelFactory;
import com.ibm.xtools.notation.Bounds;
import com.ibm.xtools.notation.Diagram;
import com.ibm.xtools.notation.Edge;
import com.ibm.xtools.notation.Node;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Reads a logical data model (.ldm: entities, attributes, keys, relationships, generalizations,
 * domains, diagrams) or a physical data model (.dbm: the database's schemas with their tables,
 * views, columns, keys, foreign keys and indexes, diagrams) into a model.
 */
public class MIRIbmRationalDataArchitectImport extends JavaBridge implements ModelImport, ModelTest {

	private final MIRLogger logger = MIRLogger.getLogger();
	private MIRStoreModel model;
	private MIRDataTypeConverter converter;
	/**
	 * Filled as each object is imported and read by the later passes; a lookup of an object not
	 * yet imported, or never imported, gives null.
	 */
	private final Map<EObject, MIRModelObject> rda2Mir = new HashMap<EObject, MIRModelObject>();
	/**
	 * Derived types already made by getType, keyed by parsed type name plus "(length,scale)", so a
	 * column typed VARCHAR(40) gets a key ending in "(40,0)".
	 */
	private final Map<String, MIRDerivedType> types = new HashMap<String, MIRDerivedType>();

	/**
	 * Lowercased text after the last dot, or "" when there is none; "Model.LDM" gives "ldm".
	 */
	private static String extension(String file) {
		int dot = file.lastIndexOf('.');
		return dot < 0 ? "" : file.substring(dot + 1).toLowerCase();
	}

	/**
	 * The file must be a logical or a physical model; the packages of both are registered.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		String file = options.getValue(MBC_RDA.BP_FILE, true);
		// An unknown extension is an error, not a false result.
		if (!extension(file).equals("ldm") && !extension(file).equals("dbm"))
			throw new MIRException(MBC_RDA.ERR_UNKNOWN_FILE_EXTENSION.getMessage(file));
		// Reading each factory's eINSTANCE makes sure both model packages are initialized before
		// any file is loaded.
		return LogicalDataModelFactory.eINSTANCE != null && SQLModelFactory.eINSTANCE != null;
	}

	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// Rejects an unknown extension before the file is loaded.
		test(options);
		String file = options.getValue(MBC_RDA.BP_FILE, true);
		EObject root;
		try {
			MBC_RDA.STS_LOADING_FILE.log(logger, file);
			root = IbmRationalDataArchitectCommon.load(file);
		} catch (Exception e) {
			// Any failure while loading is reported as an error opening the file, keeping the
			// cause.
			throw new MIRException(MBC_RDA.ERR_EXCEPTION_OPENING_FILE.getMessage(file), e);
		}
		model = new MIRStoreModel();
		model.setName(getString(root, "name"));
		model.setDescription(getString(root, "description"));
		model.addMetadataOrigin(generateMetadataOrigin());
		// A single design package, named after the model, owns every imported element and diagram.
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(model.getName());
		model.addDesignPackage(designPackage);
		if (extension(file).equals("ldm")) {
			model.setDesignLevel((byte) 1);
			// Logical models have no vendor, so an empty data store version is used; physical
			// models below use the model's vendor.
			converter = new MIRDataTypeConverter(new MIRDataStoreVersion("", 0, 0, 0), "MIRGENERIC");
			importLogical(root, designPackage);
			// Diagrams come after the whole package tree is imported so their nodes and edges find
			// their entities and relationships in rda2Mir.
			for (EObject diagram : list(root, "diagrams"))
				importDiagram((Diagram) diagram, designPackage);
		} else {
			model.setDesignLevel((byte) 2);
			model.setSystemType(getString(root, "vendor"));
			converter = new MIRDataTypeConverter(new MIRDataStoreVersion(getString(root, "vendor"), 0, 0, 0), "MIRGENERIC");
			// Physical diagrams are imported per schema inside importPhysical.
			importPhysical(root, designPackage);
		}
		// Only the file name, without its folder.
		model.setPhysicalName(new File(file).getName());
		return model;
	}

	/**
	 * A derived type of a native type name, such as VARCHAR(40), with the length and scale given
	 * or those of the name; one for each name, length and scale.
	 */
	private MIRType getType(String nativeType, int length, int scale) {
		// An untyped column or attribute gets the undefined base type, which is not cached.
		if (nativeType.isEmpty())
			return MIRTypeLib.getUndefinedBaseType(model);
		MIRDataTypeLib.MIRParsedType parsed = MIRDataTypeLib.MIRParsedType.parseSqlType(nativeType);
		// A nonzero length or scale passed in wins; only zeros are replaced by those parsed from
		// the name, so "DECIMAL(10,2)" with length 0 and scale 0 becomes length 10, scale 2.
		if (length == 0 && parsed.getIntLength() > 0)
			length = parsed.getIntLength();
		if (scale == 0 && parsed.getIntScale() > 0)
			scale = parsed.getIntScale();
		String key = parsed.getTypeName() + "(" + length + "," + scale + ")";
		MIRDerivedType type = types.get(key);
		if (type == null) {
			// Built once per key, derived from the base type of its data type, added to the model
			// and reused for every later match.
			type = converter.getImportType(parsed.getTypeName(), length, scale, nativeType);
			type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
			model.addType(type);
			types.put(key, type);
		}
		return type;
	}

	private int getInt(EObject object, String name) {
		Object value = get(object, name);
		// A missing feature or null value gives 0; any other value must be an Integer or the cast
		// throws ClassCastException.
		return value == null ? 0 : (Integer) value;
	}

	private boolean getBoolean(EObject object, String name) {
		// Only Boolean.TRUE gives true; a missing feature or null gives false.
		return Boolean.TRUE.equals(get(object, name));
	}

	/**
	 * Runs three passes over the package's contents: domains first so attributes can use them,
	 * then subpackages (recursively) and entities, then relationships and generalizations once
	 * this package's entities are mapped.
	 */
	private void importLogical(EObject pkg, MIRDesignPackage designPackage) throws MIRException {
		MBC_RDA.STS_IMPORTING_PACKAGE.log(logger, designPackage.getName());
		MBC_RDA.STS_PROCESSING_DOMAINS.log(logger);
		for (EObject content : list(pkg, "contents"))
			if (content.eClass().getName().equals("Domain")) {
				MIRDerivedType domain = new MIRDerivedType();
				domain.setName(getString(content, "name"));
				domain.setDescription(getString(content, "description"));
				// The domain's data type is the converter's name for its base type; length and
				// scale default to 0 when absent.
				domain.setDataType(converter.getImportTypeName(getString(content, "baseType")));
				domain.setLength(getInt(content, "length"));
				domain.setScale(getInt(content, "scale"));
				domain.setUserDefined(true);
				domain.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(domain.getDataType())));
				model.addType(domain);
				rda2Mir.put(content, domain);
			}
		for (EObject content : list(pkg, "contents"))
			if (content.eClass().getName().equals("Package")) {
				MIRDesignPackage subPackage = new MIRDesignPackage();
				subPackage.setName(getString(content, "name"));
				designPackage.addNamespaceElement(subPackage);
				importLogical(content, subPackage);
			} else if (content.eClass().getName().equals("Entity")) {
				MIRClass entity = new MIRClass();
				entity.setName(getString(content, "name"));
				entity.setDescription(getString(content, "description"));
				designPackage.addNamespaceElement(entity);
				rda2Mir.put(content, entity);
				short position = 0;
				for (EObject attribute : list(content, "attributes")) {
					MIRAttribute mirAttribute = new MIRAttribute();
					mirAttribute.setName(getString(attribute, "name"));
					mirAttribute.setDescription(getString(attribute, "description"));
					// Attributes are optional unless marked required, so a missing "required"
					// feature makes them optional.
					mirAttribute.setOptional(!getBoolean(attribute, "required"));
					mirAttribute.setInitialValue(getString(attribute, "defaultValue"));
					// Positions count from 0 in the order the entity lists its attributes.
					mirAttribute.setPosition(position++);
					EObject domain = (EObject) get(attribute, "domain");
					// An attribute with a domain takes that domain's type from the first pass;
					// others get a derived type from their own data type, length and scale.
					mirAttribute.addType(domain != null ? (MIRType) rda2Mir.get(domain)
							: getType(getString(attribute, "dataType"), getInt(attribute, "length"), getInt(attribute, "scale")));
					entity.addFeature(mirAttribute);
					rda2Mir.put(attribute, mirAttribute);
				}
				// Keys come after all the entity's attributes are mapped, since importKey finds
				// its members through rda2Mir.
				for (EObject key : list(content, "keys"))
					importKey(key, entity, new MIRCandidateKey(), getBoolean(key, "primaryKey"));
			}
		MBC_RDA.STS_PROCESSING_RELATIONSHIPS.log(logger);
		// Any content that has no "relationships" feature, such as a domain, yields an empty list
		// and is skipped.
		for (EObject content : list(pkg, "contents"))
			for (EObject relationship : list(content, "relationships")) {
				MIRAssociation association = new MIRAssociation();
				association.setName(getString(relationship, "name"));
				association.setDescription(getString(relationship, "description"));
				// Identifying relationships become aggregations.
				association.setAggregation(getBoolean(relationship, "identifying"));
				designPackage.addNamespaceElement(association);
				rda2Mir.put(relationship, association);
				for (EObject end : list(relationship, "ends")) {
					MIRAssociationRole role = new MIRAssociationRole();
					role.setName(getString(end, "roleName"));
					role.setMultiplicity(getString(end, "multiplicity"));
					// An end whose entity was never imported gets a null class.
					role.addAssociatedClass((MIRClass) rda2Mir.get(get(end, "entity")));
					association.addAssociationRole(role);
				}
			}
		MBC_RDA.STS_PROCESSING_GENERALIZATIONS.log(logger);
		for (EObject content : list(pkg, "contents"))
			for (EObject generalization : list(content, "generalizations")) {
				MIRGeneralization mirGeneralization = new MIRGeneralization();
				mirGeneralization.setName(getString(generalization, "name"));
				designPackage.addNamespaceElement(mirGeneralization);
				MIRBridgeLib.getSupertypeGeneralizationRole(mirGeneralization, (MIRClass) rda2Mir.get(get(generalization, "supertype")), true);
				// The subtype is the entity that owns the generalization; the supertype is the one
				// it names.
				MIRBridgeLib.getSubtypeGeneralizationRole(mirGeneralization, (MIRClass) rda2Mir.get(content), true);
			}
	}

	private MIRKey importKey(EObject key, MIRClass mirClass, MIRKey mirKey, boolean primary) {
		mirKey.setName(getString(key, "name"));
		// Physical constraints list their columns in "members", logical keys in "attributes"; the
		// feature the key's class has decides which one is read.
		for (EObject attribute : list(key, key.eClass().getEStructuralFeature("members") != null ? "members" : "attributes"))
			if (rda2Mir.get(attribute) instanceof MIRAttribute)
				mirKey.addAttribute((MIRAttribute) rda2Mir.get(attribute));
		mirClass.addKey(mirKey);
		// The cast means a key imported as primary must be a MIRCandidateKey.
		if (primary)
			mirClass.addPrimaryCandidateKey((MIRCandidateKey) mirKey);
		// Recorded so foreign keys can find the unique constraint they reference.
		rda2Mir.put(key, mirKey);
		return mirKey;
	}

	/**
	 * For each schema, imports its tables and views, then their indexes, then its diagrams;
	 * foreign keys come last, after every schema, so they can reference a unique constraint in any
	 * schema.
	 */
	private void importPhysical(EObject database, MIRDesignPackage designPackage) throws MIRException {
		MBC_RDA.STS_IMPORTING_DATABASE.log(logger, getString(database, "name"));
		for (EObject schema : list(database, "schemas")) {
			MBC_RDA.STS_IMPORTING_SCHEMA.log(logger, getString(schema, "name"));
			MIRDatabaseSchema mirSchema = new MIRDatabaseSchema();
			mirSchema.setName(getString(schema, "name"));
			mirSchema.setDescription(getString(schema, "description"));
			model.addDataPackage(mirSchema);
			MBC_RDA.STS_IMPORTING_TABLES_VIEWS.log(logger, mirSchema.getName());
			for (EObject table : list(schema, "tables")) {
				// Views are recognized by the class name ViewTable and become view entities with
				// view attributes.
				boolean view = table.eClass().getName().equals("ViewTable");
				MIRClassifier classifier = view ? new MIRSQLViewEntity() : new MIRClass();
				classifier.setName(getString(table, "name"));
				classifier.setPhysicalName(getString(table, "name"));
				classifier.setDescription(getString(table, "description"));
				if (view)
					((MIRSQLViewEntity) classifier).setViewStatement(getString(table, "queryExpression"));
				designPackage.addNamespaceElement(classifier);
				// The classifier is owned by the design package and also imported into its schema.
				mirSchema.addImportedNamespaceElement(classifier);
				rda2Mir.put(table, classifier);
				short position = 0;
				for (EObject column : list(table, "columns")) {
					MIRFeature feature = view ? new MIRSQLViewAttribute() : new MIRAttribute();
					feature.setName(getString(column, "name"));
					feature.setPhysicalName(getString(column, "name"));
					feature.setDescription(getString(column, "description"));
					// Unlike logical attributes, columns take optional directly from their
					// nullable flag.
					feature.setOptional(getBoolean(column, "nullable"));
					feature.setInitialValue(getString(column, "defaultValue"));
					feature.setPosition(position++);
					// A column with no data type is logged but still added, with the undefined
					// base type.
					if (getString(column, "dataType").isEmpty())
						MBC_RDA.WRN_COLUMN_NO_DATATYPE.log(logger, feature.getName());
					feature.addType(getType(getString(column, "dataType"), getInt(column, "length"), getInt(column, "scale")));
					classifier.addFeature(feature);
					rda2Mir.put(column, feature);
				}
				// Views get no keys.
				if (view)
					continue;
				// Every constraint but foreign keys and check constraints becomes a candidate key,
				// primary when its class is PrimaryKey; foreign keys wait for the final pass.
				for (EObject constraint : list(table, "constraints"))
					if (!constraint.eClass().getName().equals("ForeignKey") && !constraint.eClass().getName().equals("CheckConstraint"))
						importKey(constraint, (MIRClass) classifier, new MIRCandidateKey(), constraint.eClass().getName().equals("PrimaryKey"));
			}
			MBC_RDA.STS_IMPORTING_INDICES.log(logger);
			// A second pass, so every column of the schema's tables is mapped before index members
			// are looked up.
			for (EObject table : list(schema, "tables"))
				for (EObject index : list(table, "indexes")) {
					MIRIndex mirIndex = new MIRIndex();
					mirIndex.setName(getString(index, "name"));
					mirIndex.setPhysicalName(getString(index, "name"));
					mirIndex.setUnique(getBoolean(index, "unique"));
					((MIRClass) rda2Mir.get(table)).addIndex(mirIndex);
					short position = 0;
					for (EObject column : list(index, "members")) {
						MIRIndexMember member = new MIRIndexMember();
						// Members are numbered from 0 in the index's order.
						member.setPosition(position++);
						member.addAttribute((MIRAttribute) rda2Mir.get(column));
						mirIndex.addIndexMember(member);
					}
				}
			// The schema's diagrams come after its tables are mapped so their nodes find them.
			for (EObject diagram : list(schema, "diagrams"))
				importDiagram((Diagram) diagram, designPackage);
		}
		MBC_RDA.STS_IMPORTING_FKS.log(logger);
		for (EObject schema : list(database, "schemas"))
			for (EObject table : list(schema, "tables"))
				for (EObject constraint : list(table, "constraints"))
					if (constraint.eClass().getName().equals("ForeignKey")) {
						MIRCandidateKey candidateKey = (MIRCandidateKey) rda2Mir.get(get(constraint, "uniqueConstraint"));
						// A foreign key whose unique constraint was not imported is logged as an
						// error and skipped.
						if (candidateKey == null) {
							MBC_RDA.ERR_COULD_NOT_FIND_CK.log(logger, getString(constraint, "name"));
							continue;
						}
						// Built by importKey as a non-primary key on its table, its members taken
						// from the constraint's columns.
						MIRForeignKey foreignKey = (MIRForeignKey) importKey(constraint, (MIRClass) rda2Mir.get(table), new MIRForeignKey(), false);
						foreignKey.addCandidateKey(candidateKey);
					}
	}

	/**
	 * A class diagram with a projection for each node of an imported object, placed at the node's
	 * center (bounds are in hundredths of a millimeter, 96 pixels an inch), and a relationship
	 * projection for each edge of an imported relationship.
	 */
	private void importDiagram(Diagram diagram, MIRDesignPackage designPackage) {
		MBC_RDA.STS_IMPORTING_DIAGRAM.log(logger, diagram.getName());
		MIRClassDiagram mirDiagram = new MIRClassDiagram();
		mirDiagram.setName(diagram.getName());
		designPackage.addDiagram(mirDiagram);
		// Each node whose element was imported as a classifier gets a projection; nodes of any
		// other element are skipped.
		for (Object child : diagram.getChildren()) {
			Node node = (Node) child;
			MIRModelObject subject = rda2Mir.get(node.getElement());
			if (!(subject instanceof MIRClassifier))
				continue;
			mirDiagram.addModelElement((MIRClassifier) subject);
			MIRProjection projection = new MIRProjection();
			mirDiagram.addPresentationElement(projection);
			projection.addSubjectModelObject(subject);
			if (node.getLayoutConstraint() instanceof Bounds) {
				Bounds bounds = (Bounds) node.getLayoutConstraint();
				// Negative sizes are clamped to 0.
				int width = Math.max(toPixels(bounds.getWidth()), 0), height = Math.max(toPixels(bounds.getHeight()), 0);
				projection.setWidth(width);
				projection.setHeight(height);
				// Bounds give the top-left corner, so half the size is added to place the
				// projection at its center: x 2540 and width 5080 give 96 and 192 pixels, so
				// center x 192.
				projection.setX(toPixels(bounds.getX()) + width / 2);
				projection.setY(toPixels(bounds.getY()) + height / 2);
			}
		}
		// Only edges whose element was imported as an association get a relationship projection.
		for (Object child : diagram.getEdges()) {
			MIRModelObject subject = rda2Mir.get(((Edge) child).getElement());
			if (!(subject instanceof MIRAssociation))
				continue;
			MIRRelationshipProjection projection = new MIRRelationshipProjection();
			mirDiagram.addPresentationElement(projection);
			projection.addSubjectModelObject(subject);
		}
	}

	private static int toPixels(int himetric) {
		// Hundredths of a millimeter to pixels at 96 per inch (2540 per inch): 2540 gives 96, 1000
		// gives 37.8, rounded to 38.
		return Math.round(himetric * 96 / 2540f);
	}
}
