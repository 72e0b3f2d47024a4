/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection;


public interface FileConnection extends Connection {
	void setEncoding(String value);

	void setFieldSeparatorValue(String value);

	String getFilePath();

	void setFilePath(String value);

	void setFirstLineCaption(boolean value);
}
