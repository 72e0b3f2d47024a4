package MITI.bridges.mongodb.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.mongodb.Import.objects.ArrayFeature;
import MITI.bridges.mongodb.Import.objects.BaseFeature;
import MITI.bridges.mongodb.Import.objects.DbCollection;
import MITI.bridges.mongodb.Import.objects.DbDocument;
import MITI.bridges.mongodb.Import.objects.EmbeddedDocFeature;
import MITI.bridges.mongodb.Import.objects.RefDocFeature;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRMongoDB.MBI_MONGODB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge side of a MongoDB import: the importer reads the collections and the shapes of their
 * documents, of which this makes a store model. Each collection is a schema ("Embedded documents"
 * holds the shapes of the embedded documents), each document shape a class, each field an
 * attribute, and each embedded document, array of documents or reference to a document an
 * association between the two classes.
 * <p>
 * A field whose values disagree in type between the documents of a shape is one attribute of the
 * most general type of them: a null value gives way to any type, LONG and DOUBLE make DOUBLE, any
 * other mix is STRING; its size and scale are the largest ones.
 */
public abstract class ImportBridge extends JavaBridge implements ModelImport, ModelTest {

	private static final String STRING = "STRING";

	protected MongoDbImportOptions options = null;

	protected abstract MongoDbImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException;

	/**
	 * The importer for the current options.
	 */
	public abstract DatabaseImporter getDatabaseImporter() throws MIRException;

	public abstract String getSystemType();

	/** The metadata profile of the model. */
	protected abstract int getModelProfileId();

	/**
	 * Reads the miscellaneous options that concern the import; -m, -v and -j (and what follows
	 * it) are the launcher's, and none is the bridge's own.
	 */
	protected void setMiscellaneous(BridgeOptions bridgeOptions, MongoDbImportOptions importOptions) throws MIRException {
		String[] words = bridgeOptions.getValue(MBI_MONGODB.BP_MISCELLANEOUS, false).trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals("-j")) {
				break;
			} else if (words[i].equals("-m") || words[i].equals("-v")) {
				i++;
			} else if (!words[i].isEmpty()) {
				BLIB.DBG_DEBUG.log("Miscellaneous option '" + words[i] + "' is ignored");
			}
		}
	}

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		options = createOptions(bridgeOptions);
		if (!getDatabaseImporter().test()) {
			throw new MIRException(MBI_MONGODB.MSG_CONNECTION_TEST_FAILED.getMessage());
		}
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		options = createOptions(bridgeOptions);
		DatabaseImporter db = getDatabaseImporter();
		db.load();

		MBI_MONGODB.MSG_SET_MODELPROP.log();
		MIRObjectCollections.__setSdkCaseSensitive(db.isCaseSensitive());
		MIRStoreModel model = new MIRStoreModel();
		model.setName(db.getDbName());
		model.setComment(db.getDescription());
		model.setSystemType(getSystemType());
		model.setSystemTypeOld(getSystemType());
		MBI_MONGODB.MSG_CREATING_METAORIGIN.log();
		model.addMetadataOrigin(generateMetadataOrigin());
		model.getMetadataOrigin().setProfileId(getModelProfileId());

		MBI_MONGODB.MSG_CREATING_SCHEMAS.log(db.getCollections().size());
		for (DbCollection collection : db.getCollections()) {
			MIRDatabaseSchema schema = new MIRDatabaseSchema();
			schema.setName(collection.getName());
			schema.setNativeType("COLLECTION");
			model.addDataPackage(schema);
		}

		MBI_MONGODB.MSG_CREATING_CLASSFIERS.log(db.getDocuments().size());
		Map<DbDocument, MIRClass> classes = new IdentityHashMap<DbDocument, MIRClass>();
		for (DbDocument document : db.getDocuments()) {
			MIRDataPackage schema = model.getDataPackage(document.getCollectionName());
			MIRClass mirClass = new MIRClass();
			mirClass.setName(document.getName());
			mirClass.setComment(document.getComment());
			mirClass.setNativeType(document.getDocumentType() == DbDocument.DocumentType.IN_COLLECTION_DOC ? "DOCUMENT" : "EMBEDDED DOCUMENT");
			mirClass.setCppClassType((byte) 0);
			mirClass.setCppPersistent(true);
			if (schema.getNamespaceElement(document.getName()) != null) {
				throw new MIRException(MBI_MONGODB.ERR_NAME_COLLISION.getMessage("collection", schema.getName(), "document", document.getName()));
			}
			schema.addNamespaceElement(mirClass);
			classes.put(document, mirClass);
		}

		// One attribute a field of a document shape, in the order the fields were found, of the
		// most general of the types the field has.
		MBI_MONGODB.MSG_CREATING_FEATURES.log(db.getFeatures().size());
		Map<DbDocument, Map<String, BaseFeature>> fields = new IdentityHashMap<DbDocument, Map<String, BaseFeature>>();
		for (BaseFeature feature : db.getFeatures()) {
			Map<String, BaseFeature> documentFields = fields.get(feature.getDbDocument());
			if (documentFields == null) {
				fields.put(feature.getDbDocument(), documentFields = new LinkedHashMap<String, BaseFeature>());
			}
			BaseFeature field = documentFields.get(feature.getName());
			if (field == null) {
				field = new BaseFeature(null, null, null, feature.getName());
				field.setTypeName(feature.getTypeName());
				documentFields.put(feature.getName(), field);
			}
			field.setTypeName(getGeneralType(field.getTypeName(), feature.getTypeName()));
			field.setSize(Math.max(field.getSize(), feature.getSize()));
			field.setScale(Math.max(field.getScale(), feature.getScale()));
		}
		MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion("MONGODB", 0, 0, 0));
		for (Map.Entry<DbDocument, Map<String, BaseFeature>> documentFields : fields.entrySet()) {
			short position = 0;
			for (BaseFeature field : documentFields.getValue().values()) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(field.getName());
				attribute.setPosition(++position);
				attribute.setOptional(true);
				attribute.addType(getType(model, converter, field));
				classes.get(documentFields.getKey()).addFeature(attribute);
			}
		}

		MBI_MONGODB.MSG_PROCESSING_RELATIONS.log();
		for (BaseFeature feature : db.getFeatures()) {
			DbDocument target = null;
			String multiplicity = "1";
			if (feature instanceof EmbeddedDocFeature) {
				target = ((EmbeddedDocFeature) feature).getDbEmbeddedDocument();
			} else if (feature instanceof ArrayFeature) {
				target = ((ArrayFeature) feature).getReferencedDbDocument();
				multiplicity = "0..*";
			} else if (feature instanceof RefDocFeature) {
				target = ((RefDocFeature) feature).getReferencedDbDocument(db.getDocuments());
				multiplicity = "0..1";
			}
			if (target != null && classes.containsKey(target)) {
				MIRClass source = classes.get(feature.getDbDocument());
				MIRAssociation association = new MIRAssociation();
				association.setName(source.getName() + "_" + feature.getName());
				association.setAggregation(!(feature instanceof RefDocFeature));
				((MIRDataPackage) source.getNamespace()).addNamespaceElementUniqueName(association);
				MIRAssociationRole sourceRole = new MIRAssociationRole();
				sourceRole.setSource(true);
				sourceRole.setMultiplicity("1");
				sourceRole.addAssociatedClass(source);
				association.addAssociationRole(sourceRole);
				MIRAssociationRole destinationRole = new MIRAssociationRole();
				destinationRole.setName(feature.getName());
				destinationRole.setSource(false);
				destinationRole.setMultiplicity(multiplicity);
				destinationRole.addAssociatedClass(classes.get(target));
				association.addAssociationRole(destinationRole);
			}
		}

		for (MIRDataPackage schema : new ArrayList<MIRDataPackage>(model.getDataPackages())) {
			if (schema.getNamespaceElementCount() == 0) {
				MBI_MONGODB.WRN_EMPTY_DATASCHEMA.log(schema.getName());
				model.removeDataPackage(schema);
			}
		}
		return model;
	}

	/**
	 * The type of the values of two types: a null value gives way to any type, LONG and DOUBLE make
	 * DOUBLE, any other mix is STRING.
	 */
	private static String getGeneralType(String type, String other) {
		if (type.equals(other) || other.equals("NULL")) {
			return type;
		} else if (type.equals("NULL")) {
			return other;
		} else if ((type.equals("LONG") || type.equals("DOUBLE")) && (other.equals("LONG") || other.equals("DOUBLE"))) {
			return "DOUBLE";
		}
		return STRING;
	}

	/**
	 * The model's type of that name, size and scale, made when missing.
	 */
	private static MIRDerivedType getType(MIRStoreModel model, MIRDataTypeConverter converter, BaseFeature field) {
		for (MIRType type : model.getTypes()) {
			if (type instanceof MIRDerivedType && type.getName().equals(field.getTypeName()) && ((MIRDerivedType) type).getLength() == field.getSize()
					&& ((MIRDerivedType) type).getScale() == field.getScale()) {
				return (MIRDerivedType) type;
			}
		}
		MIRDerivedType type = converter.getImportType(field.getTypeName(), field.getSize(), field.getScale(), field.getTypeName());
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		model.addType(type);
		return type;
	}
}
