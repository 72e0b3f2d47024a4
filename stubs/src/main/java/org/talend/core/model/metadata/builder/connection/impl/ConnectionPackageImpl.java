/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.eclipse.emf.ecore.EClass;

import org.talend.cwm.relational.impl.RelationalPackageImpl;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace http://www.talend.org/metadata/connection/2010) once; the factories create its objects.
 */
public class ConnectionPackageImpl {

	public static StandinPackage PACKAGE;
	public static EClass CONNECTION;
	public static EClass DATABASE_CONNECTION;
	public static EClass FILE_CONNECTION;
	public static EClass DELIMITED_FILE_CONNECTION;
	public static EClass POSITIONAL_FILE_CONNECTION;
	public static EClass METADATA_TABLE;
	public static EClass METADATA_COLUMN;

	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		PACKAGE = new StandinPackage("connection", "http://www.talend.org/metadata/connection/2010", "connection");
		CONNECTION = PACKAGE.type("Connection", null);
		// not abstract: an item refers to its connection by a plain href (no xsi:type before it)
		CONNECTION.setAbstract(false);
		DATABASE_CONNECTION = PACKAGE.type("DatabaseConnection", DatabaseConnectionImpl::new, CONNECTION);
		FILE_CONNECTION = PACKAGE.type("FileConnection", null, CONNECTION);
		DELIMITED_FILE_CONNECTION = PACKAGE.type("DelimitedFileConnection", DelimitedFileConnectionImpl::new, FILE_CONNECTION);
		POSITIONAL_FILE_CONNECTION = PACKAGE.type("PositionalFileConnection", PositionalFileConnectionImpl::new, FILE_CONNECTION);
		METADATA_TABLE = PACKAGE.type("MetadataTable", MetadataTableImpl::new);
		METADATA_COLUMN = PACKAGE.type("MetadataColumn", MetadataColumnImpl::new);
		PACKAGE.attribute(CONNECTION, "comment", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION, "label", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION, "name", StandinPackage.STRING);
		PACKAGE.reference(CONNECTION, "tables", METADATA_TABLE, true, true);
		PACKAGE.attribute(DATABASE_CONNECTION, "databaseType", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "driverClass", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "password", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "port", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "serverName", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "SID", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "uiSchema", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "URL", StandinPackage.STRING);
		PACKAGE.attribute(DATABASE_CONNECTION, "username", StandinPackage.STRING);
		PACKAGE.attribute(FILE_CONNECTION, "encoding", StandinPackage.STRING);
		PACKAGE.attribute(FILE_CONNECTION, "fieldSeparatorValue", StandinPackage.STRING);
		PACKAGE.attribute(FILE_CONNECTION, "filePath", StandinPackage.STRING);
		PACKAGE.attribute(FILE_CONNECTION, "firstLineCaption", StandinPackage.BOOLEAN);
		PACKAGE.attribute(FILE_CONNECTION, "rowSeparatorValue", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TABLE, "comment", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TABLE, "label", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TABLE, "name", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TABLE, "tableType", StandinPackage.STRING);
		PACKAGE.reference(METADATA_TABLE, "columns", METADATA_COLUMN, true, true);
		PACKAGE.attribute(METADATA_COLUMN, "comment", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "defaultValue", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "key", StandinPackage.BOOLEAN);
		PACKAGE.attribute(METADATA_COLUMN, "label", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "length", StandinPackage.INT);
		PACKAGE.attribute(METADATA_COLUMN, "name", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "nullable", StandinPackage.BOOLEAN);
		PACKAGE.attribute(METADATA_COLUMN, "pattern", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "precision", StandinPackage.INT);
		PACKAGE.attribute(METADATA_COLUMN, "sourceType", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_COLUMN, "talendType", StandinPackage.STRING);
		// the tables and columns of a database connection may be its relational ones
		RelationalPackageImpl.init();
	}
}
