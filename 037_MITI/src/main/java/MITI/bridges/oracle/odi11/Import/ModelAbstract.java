package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.topology.OdiTechnology;

/**
 * Abstract implementation for model related methods
 */
public abstract class ModelAbstract extends AbstractEntityProcessor {

	/** File layout settings of an ODI datastore */
	public static class OdiFileDescriptor {
		public final OdiDataStore.FileDescriptor.Format format;
		public final String textDelimiter;
		public final String fieldSeparator;
		public final String rowSeparator;
		public final String decimalSeparator;
		public final int skipHeadingLines;
	
		public OdiFileDescriptor(OdiDataStore.FileDescriptor.Format format, String textDelimiter, String fieldSeparator, String rowSeparator,
				String decimalSeparator, int skipHeadingLines) {
			this.format = format;
			this.textDelimiter = textDelimiter;
			this.fieldSeparator = fieldSeparator;
			this.rowSeparator = rowSeparator;
			this.decimalSeparator = decimalSeparator;
			this.skipHeadingLines = skipHeadingLines;
		}
	
		/**
		 * Copies the layout settings from an ODI file descriptor.
		 */
		public OdiFileDescriptor(OdiDataStore.FileDescriptor descriptor) {
			this.format = descriptor.getFormat();
			this.textDelimiter = descriptor.getTextDelimiter();
			this.fieldSeparator = descriptor.getFieldSeparator();
			this.rowSeparator = descriptor.getRowSeparator();
			this.decimalSeparator = descriptor.getDecimalSeparator();
			this.skipHeadingLines = descriptor.getSkipHeadingLines();
		}
	}

	public ModelAbstract(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	/**
	 * Creates a new Data Package... either a DatabaseSchema or a FileDirectory based on the model's store type
	 * @param model the model
	 * @param schemaName the data package name
	 * @return the new package
	 */
	protected MIRDataPackage createSchemaDataPackage(MIRStoreModel model, String schemaName) {
		MIRDataPackage mirpk = null;
		// Store type 0 is relational and 2 is file, the same codes getOrCreateModel assigns.
		switch (model.getStoreType()) {
		case 0:
			mirpk = new MIRDatabaseSchema();
			mirpk.setNativeType("RELATIONAL");
			break;
		case 2:
			mirpk = new MIRFileDirectory();
			mirpk.setNativeType("FILE");
			break;
		default:
			MBI_ODI.WARN_UNSUPPORTED_STORE_TYPE.log(schemaName);
			// Unknown store types still get a package, so callers never receive null.
			mirpk = new MIRDatabaseSchema(); // use a schema anyway
			break;
		}
		mirpk.setName(schemaName);
		model.addDataPackage(mirpk);
		return mirpk;
	}

	/**
	 * Creates a design package
	 * @param model the model in which to add the new package
	 * @param schemaName schema name
	 * @return the newly created design package
	 */
	protected MIRDesignPackage createSchemaDesignPackage(MIRStoreModel model, String schemaName) {
		MIRDesignPackage mirpk = null;
		switch (model.getStoreType()) {
		case 0:
			mirpk = new MIRDesignPackage();
			mirpk.setNativeType("RELATIONAL");
			break;
		case 2:
			mirpk = new MIRDesignPackage();
			mirpk.setNativeType("FILE");
			break;
		default:
			MBI_ODI.WARN_UNSUPPORTED_STORE_TYPE.log(schemaName);
			mirpk = new MIRDesignPackage();
			// A package marked UNDEFINED is not "FILE", so getClassifier treats its classifiers as
			// tables.
			mirpk.setNativeType("UNDEFINED");
			break;
		}
		mirpk.setName(schemaName);
		model.addDesignPackage(mirpk);
		return mirpk;
	}

	/**
	 * Sets the FileDescriptor corresponding to the current classifier
	 * @param name the classifier name
	 * @param classifier the classifier to which attach the file descriptor
	 * @param descriptor the set of values used to create the MIRFileDescriptor
	 */
	public static void setFileDescriptor(String name, MIRClassifier classifier, OdiFileDescriptor descriptor) {
		if (descriptor == null)
			return;
		
		MIRFlatFileDescriptor flatfile = null;
		
		// Formats other than FIXED and DELIMITED produce no descriptor at all.
		switch (descriptor.format) {
		case FIXED:
			flatfile = new MIRFixedWidthFileDescriptor();
			break;
		case DELIMITED:
			MIRDelimitedFileDescriptor delfile = new MIRDelimitedFileDescriptor();
			// Only the field separator is copied; the text delimiter and row separator are not
			// used.
			delfile.setDelimiter(descriptor.fieldSeparator);
			flatfile = delfile;
			break;
		default:
			break;
		}
		if (flatfile != null) {
			flatfile.setDecimalSeparator(descriptor.decimalSeparator);
			flatfile.setFirstRowsToSkip(descriptor.skipHeadingLines);
			flatfile.setName(name);
	
			// A query table keeps its first descriptor, while a flat text file gets a new one on
			// each call.
			if (classifier instanceof MIRQueryTable) {
				MIRFlatFileDescriptor existingLnk = ((MIRQueryTable) classifier).getFlatFileDescriptor();
				if (existingLnk == null)
					((MIRQueryTable) classifier).addFlatFileDescriptor(flatfile);
			} else if (classifier instanceof MIRFlatTextFile) {
				((MIRFlatTextFile) classifier).addFlatFileDescriptor(flatfile);
			}
		}
	}

	/**
	 * Searches for a classifier in the various namespaces usually found in a StoreModel
	 * @param model : the model in which to search
	 * @param mustIntCode : the nativeId to use
	 * @return the classifier, or null
	 */
	protected abstract MIRClassifier searchClassifier(MIRStoreModel model, String mustIntCode);
	
	/**
	 * Creates a classifier, either a File or a DataStore one
	 * @param designPackageName design package name
	 * @param model the model in which to search
	 * @param physicalName the classifier name, also used in the view statement and file descriptor
	 * @param businessName the physical name set on the classifier
	 * @param value the comment
	 * @param description the description
	 * @param type the store type
	 * @param mustIntCode the native id used
	 * @param builder the where query (if relevant)
	 * @param fileDescriptor the odi file descriptor to use (if relevant)
	 * @param technology technology
	 * @param contentClassName value of the "OLAP Type" property
	 * @return the newly created classifier
	 */
	protected MIRClassifier getClassifier(String designPackageName, MIRStoreModel model, String physicalName,
			String businessName, String value, String description, OdiDataStore.DataStoreType type, String mustIntCode,
			StringBuilder builder, OdiFileDescriptor fileDescriptor, OdiTechnology technology, String contentClassName) {
		
		// A classifier already known under this native id is returned as it is, so repeated calls
		// with the same mustIntCode ignore all the other arguments.
		MIRClassifier cls = searchClassifier(model, mustIntCode);
		if (cls != null)
			return cls;

		// A missing design package name falls back to "Global", and that package is created on
		// first use.
		if (designPackageName == null)
			designPackageName = "Global";

		MIRDesignPackage newpack = model.getDesignPackage(designPackageName);

		if (newpack == null)
			newpack = createSchemaDesignPackage(model, designPackageName);

		// A non-empty where clause always yields a view entity, even inside a FILE design package.
		if ((builder != null) && (builder.length() > 0)) {
			cls = new MIRSQLViewEntity();
			((MIRSQLViewEntity) cls).setViewType((byte)2);
			((MIRSQLViewEntity) cls).setViewStatement("SELECT * FROM " + physicalName + " WHERE 1 " + builder.toString());
		} else {
			// In a FILE package a classifier is only built when a file descriptor is given and the
			// technology is a file one; otherwise cls stays null and null is returned.
			if (newpack.getNativeType().equals("FILE")) {
				if ((fileDescriptor != null) && (isFileModel(technology))) {
					switch (fileDescriptor.format) {
					case FIXED:
						cls = new MIRFlatTextFile();
						cls.setNativeType("FIXED");
						break;
					case DELIMITED:
						cls = new MIRFlatTextFile();
						cls.setNativeType("DELIMITED");
						break;
					default:
						cls = new MIRClass();
						cls.setNativeType("TABLE");
						((MIRClass) cls).setCppClassType((byte)0);
						((MIRClass) cls).setCppPersistent(true);
						break;
					}
					// For a format other than FIXED or DELIMITED, setFileDescriptor attaches
					// nothing, so the plain class here gets no descriptor.
					setFileDescriptor(physicalName, cls, fileDescriptor);
				}
			} else {
				// Outside FILE packages, views are imported as tables and only a warning records
				// this.
				if (type == OdiDataStore.DataStoreType.VIEW) {
					MBI_ODI.WARN_VIEW_AS_TABLE.log(physicalName);
				}
				cls = new MIRClass();
				((MIRClass) cls).setCppClassType((byte)0);
				((MIRClass) cls).setCppPersistent(true);
				cls.setNativeType("TABLE");
			}
		}
		// cls is null only in the FILE branch when its conditions fail.
		if (cls != null) {
			cls.setName(physicalName);
			cls.setPhysicalName(businessName);
			cls.setComment(value);
			cls.setNativeId(mustIntCode);
			cls.setDescription(description);
			newpack.addNamespaceElement(cls);
			
			// create udp data
			MIRPropertyType udpType = MIRUdpLib.fetchPropertyType(
					cls.getRootModel(), cls.getElementType(),
					"OLAP Type", (byte)0, "USER", "", "varchar", true);
			// Links the classifier to the "OLAP Type" property and stores contentClassName as its
			// value.
			MIRPropertyValue pval = new MIRPropertyValue();
			pval.addElement(cls);
			pval.addPropertyType(udpType);
			pval.setValue(contentClassName);
		}
		return cls;
	}

	/**
	 * Is it a file model ?
	 * @param technology techno
	 * @return true if so
	 */
	public static boolean isFileModel(OdiTechnology technology) {
		// A null technology never counts as a file technology.
		if (technology == null)
			return false;
		return (technology.isFileTechnology());
	}
	
	/**
	 * Returns the model attached to the entity's content, creating it with default informations if missing
	 * @param folder folder
	 * @param converter data store converter
	 * @param businessName business name
	 * @param isFileModel is a file model ?
	 * @param entity entity I'm using
	 * @return the existing or newly created model
	 */
	protected MIRStoreModel getOrCreateModel(MIRFolder folder, MIRDataTypeConverter converter, String businessName, boolean isFileModel, AbstractOdiEntity entity) {
		// The entity's content must be a MIRStoreContent, or this cast fails.
		MIRStoreContent sc = (MIRStoreContent) getContent(entity);
		MIRStoreModel model = (MIRStoreModel) sc.getModel();
		// The model is built only once per content; later calls return it and ignore the remaining
		// arguments.
		if (model == null) {
			model = new MIRStoreModel();
			model.setName(sc.getName());
			model.setPhysicalName(businessName);
			model.setDescription(sc.getDescription());
			model.setNativeType(sc.getNativeType());
			// system info
			if (converter != null) {
				MIRDataStoreVersion version = converter.getTargetDataStore();
				model.setSystemType(version.getDataStoreType());
				model.setSystemReleaseVersion(version.getReleaseVersion());
				model.setSystemMajorVersion(version.getMajorVersion());
				model.setSystemMinorVersion(version.getMinorVersion());
			} else {
				model.setSystemType("ORACLE");
				model.setSystemReleaseVersion(11);
				model.setSystemMajorVersion(11);
				model.setSystemMinorVersion(2);
			}
			
			model.setCreationTime(sc.getCreationTime());
			model.setModificationTime(sc.getLastModificationTime());
			// File models get store type 2 and all others 0, which selects the package kind
			// created later.
			if (isFileModel) {
				model.setStoreType((byte)2);
			} else {
				model.setStoreType((byte)0);
			}

			String str = sc.getLastModificationTime().toString();
			MIRPropertyType mPT = MIRUdpLib.fetchPropertyType(model, (short)218, "LastDate", (byte)0, str, "", "SQL_VARCHAR", true);
			// An empty timestamp string sets no LastDate value.
			if (str != null && str.length() > 0)
				MIRUdpLib.setPropertyValue(mPT, str, model);
			
			createMetaOrigin(model);
			
			model.setNativeId(sc.getNativeId());
			// The model is attached last, so the next call for this content finds it and does not
			// build another.
			attachModelToContent(model, sc);
		}
		return model;
	}

}
