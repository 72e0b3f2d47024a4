/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection;


public interface DatabaseConnection extends Connection {
	String getDatabaseType();

	void setDatabaseType(String value);

	String getDriverClass();

	void setDriverClass(String value);

	String getPassword();

	void setPassword(String value);

	String getPort();

	void setPort(String value);

	String getServerName();

	void setServerName(String value);

	String getSID();

	void setSID(String value);

	String getUiSchema();

	void setUiSchema(String value);

	String getURL();

	void setURL(String value);

	String getUsername();

	void setUsername(String value);
}
