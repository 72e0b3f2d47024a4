/*
 * Turns one repository item that holds a Talend metadata connection into a store content in the
 * item's target folder, with one store model that has one design package. The first Connection
 * among the item's file contents decides the branch. A database connection gives the package its
 * UI schema and a DBMS system type. Any other connection is read as a file connection, whose
 * directory names the package. Each table then becomes a class and each column an attribute typed
 * through TypeImporter, while the key columns collect into one primary key per class.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import org.eclipse.emf.ecore.EObject;
import org.talend.core.model.metadata.builder.connection.Connection;
import org.talend.core.model.metadata.builder.connection.DatabaseConnection;
import org.talend.core.model.metadata.builder.connection.FileConnection;
import org.talend.core.model.metadata.builder.connection.MetadataColumn;
import org.talend.core.model.metadata.builder.connection.MetadataTable;

/**
 * Imports a metadata connection of the repository (a database connection or a file schema) as a
 * store model: a package (the schema, or the file's folder) with a class per table or file and an
 * attribute per column; the key columns make the primary key.
 */
public class ConnectionProcessor {

	/**
	 * The store content, named after the item, goes into the folder of the item. An item that
	 * holds no connection is logged and skipped.
	 */
	public void processCWModel(ProjectStructure.ProjectItem item) {
		// Only the first Connection object in the contents is used; null contents leave it null
		// and lead to the skip below.
		Connection connection = null;
		if (item.getItemFileContents() != null)
			for (EObject object : item.getItemFileContents())
				if (object instanceof Connection) {
					connection = (Connection) object;
					break;
				}
		if (connection == null) {
			MBI_TALEND.WARN_UNSUPPORTED_METADATA_ITEM.log(item.getName(), item.getItemFilePath());
			return;
		}

		MIRStoreContent storeContent = new MIRStoreContent();
		storeContent.setName(item.getName());
		storeContent.setNativeId(item.getId());
		// The folder's group type becomes the native type of both the store content and, below,
		// the store model.
		storeContent.setNativeType(item.getFolder().getGroupType().toString());
		storeContent.setDescription(item.getDescription());
		MIRFolder folder = ETLProcessor2.getTargetMIRFolder(item);
		folder.addFolderContentUniqueName(storeContent);

		MIRStoreModel store = new MIRStoreModel();
		store.setName(item.getName());
		store.setNativeType(storeContent.getNativeType());
		storeContent.addModel(store);
		// Database connections get the DB connection profile; every other connection gets the
		// local file system profile.
		MIRTalendImport.createMetadataOrigin((MIRModel) store).setProfileId(connection instanceof DatabaseConnection ? ProfileIds.TALEND__DB_CONNECTION : ProfileIds.TALEND__LOCAL_FILE_SYSTEM);

		MIRDesignPackage designPackage = new MIRDesignPackage();
		if (connection instanceof DatabaseConnection) {
			DatabaseConnection database = (DatabaseConnection) connection;
			// The database type is upper-cased before conversion, and a null type is passed on as
			// null; the converted entry's talendDbmsId becomes the system type.
			store.setSystemType(MIRTalendImport.convertOBIDatabaseToMIR(database.getDatabaseType() == null ? null : database.getDatabaseType().toUpperCase()).talendDbmsId);
			store.setStoreType((byte) 0);
			designPackage.setName(database.getUiSchema() == null ? "" : database.getUiSchema());
		} else {
			// This branch takes every connection that is not a DatabaseConnection as a
			// FileConnection.
			FileConnection file = (FileConnection) connection;
			store.setSystemType("FILE");
			store.setStoreType((byte) 2);
			// Backslashes become slashes so Windows paths split too: C:\data\in.csv gives
			// C:/data/in.csv and the package C:/data. A path with no slash, or a null path, gives
			// an empty name.
			String path = file.getFilePath() == null ? "" : file.getFilePath().replace('\\', '/');
			designPackage.setName(path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
		}
		store.addDesignPackage(designPackage);

		for (MetadataTable table : connection.getTables()) {
			MIRClass mirClass = new MIRClass();
			// The label names the class unless it is null or empty, in which case the table name
			// is used; the physical name is always the table name.
			mirClass.setName(table.getLabel() == null || table.getLabel().isEmpty() ? table.getName() : table.getLabel());
			mirClass.setPhysicalName(table.getName());
			if (table.getComment() != null)
				mirClass.setDescription(table.getComment());
			designPackage.addNamespaceElementUniqueName(mirClass);

			MIRCandidateKey primaryKey = null;
			// Positions start at 0 for each table and follow the column order.
			short position = 0;
			for (MetadataColumn column : table.getColumns()) {
				MIRAttribute attribute = new MIRAttribute();
				attribute.setName(column.getLabel() == null || column.getLabel().isEmpty() ? column.getName() : column.getLabel());
				attribute.setPhysicalName(column.getName());
				attribute.setPosition(position++);
				attribute.setOptional(column.isNullable());
				if (column.getComment() != null)
					attribute.setDescription(column.getComment());
				// A null pattern is passed to the type import as an empty string.
				attribute.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, store, column.getTalendType(),
						column.getLength(), column.getPrecision(), column.getPattern() == null ? "" : column.getPattern()));
				mirClass.addFeatureUniqueName(attribute);
				// The key is made at the first key column and named PK_ plus the class name, so a
				// class CUSTOMER gets PK_CUSTOMER. Every later key column joins that same key, and
				// a table with no key column gets no key at all.
				if (column.isKey()) {
					if (primaryKey == null) {
						primaryKey = new MIRCandidateKey();
						primaryKey.setName("PK_" + mirClass.getName());
						primaryKey.setUniqueKey(true);
						mirClass.addKey(primaryKey);
						mirClass.addPrimaryCandidateKey(primaryKey);
					}
					primaryKey.addAttribute(attribute);
				}
			}
		}
	}
}
