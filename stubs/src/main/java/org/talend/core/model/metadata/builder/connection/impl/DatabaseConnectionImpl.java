/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.talend.core.model.metadata.builder.connection.DatabaseConnection;

public class DatabaseConnectionImpl extends ConnectionImpl implements DatabaseConnection {
	public String getDatabaseType() {
		return string("databaseType");
	}

	public void setDatabaseType(String value) {
		set("databaseType", value);
	}

	public String getUiSchema() {
		return string("uiSchema");
	}

	public void setUiSchema(String value) {
		set("uiSchema", value);
	}
}
