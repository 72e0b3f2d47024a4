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

	public String getDriverClass() {
		return string("driverClass");
	}

	public void setDriverClass(String value) {
		set("driverClass", value);
	}

	public String getPassword() {
		return string("password");
	}

	public void setPassword(String value) {
		set("password", value);
	}

	public String getPort() {
		return string("port");
	}

	public void setPort(String value) {
		set("port", value);
	}

	public String getServerName() {
		return string("serverName");
	}

	public void setServerName(String value) {
		set("serverName", value);
	}

	public String getSID() {
		return string("SID");
	}

	public void setSID(String value) {
		set("SID", value);
	}

	public String getUiSchema() {
		return string("uiSchema");
	}

	public void setUiSchema(String value) {
		set("uiSchema", value);
	}

	public String getURL() {
		return string("URL");
	}

	public void setURL(String value) {
		set("URL", value);
	}

	public String getUsername() {
		return string("username");
	}

	public void setUsername(String value) {
		set("username", value);
	}
}
