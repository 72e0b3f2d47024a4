/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.talend.core.model.metadata.builder.connection.FileConnection;

public abstract class FileConnectionImpl extends ConnectionImpl implements FileConnection {
	public void setEncoding(String value) {
		set("encoding", value);
	}

	public void setFieldSeparatorValue(String value) {
		set("fieldSeparatorValue", value);
	}

	public String getFilePath() {
		return string("filePath");
	}

	public void setFilePath(String value) {
		set("filePath", value);
	}

	public void setFirstLineCaption(boolean value) {
		set("firstLineCaption", value);
	}
}
