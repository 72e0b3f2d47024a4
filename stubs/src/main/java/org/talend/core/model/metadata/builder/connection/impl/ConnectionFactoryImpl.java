/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.talend.core.model.metadata.builder.connection.DatabaseConnection;
import org.talend.core.model.metadata.builder.connection.DelimitedFileConnection;
import org.talend.core.model.metadata.builder.connection.PositionalFileConnection;
import org.talend.core.model.metadata.builder.connection.ConnectionFactory;

public class ConnectionFactoryImpl implements ConnectionFactory {
	public DatabaseConnection createDatabaseConnection() {
		ConnectionPackageImpl.init();
		return (DatabaseConnection) ConnectionPackageImpl.PACKAGE.create(ConnectionPackageImpl.DATABASE_CONNECTION);
	}

	public DelimitedFileConnection createDelimitedFileConnection() {
		ConnectionPackageImpl.init();
		return (DelimitedFileConnection) ConnectionPackageImpl.PACKAGE.create(ConnectionPackageImpl.DELIMITED_FILE_CONNECTION);
	}

	public PositionalFileConnection createPositionalFileConnection() {
		ConnectionPackageImpl.init();
		return (PositionalFileConnection) ConnectionPackageImpl.PACKAGE.create(ConnectionPackageImpl.POSITIONAL_FILE_CONNECTION);
	}
}
