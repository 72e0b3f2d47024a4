/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.talend.core.model.metadata.builder.connection.FileConnection;

public abstract class FileConnectionImpl extends ConnectionImpl implements FileConnection {
	public String getEncoding() {
		return string("encoding");
	}

	public void setEncoding(String value) {
		set("encoding", value);
	}

	public String getFieldSeparatorValue() {
		return string("fieldSeparatorValue");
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

	public boolean isFirstLineCaption() {
		return bool("firstLineCaption");
	}

	public void setFirstLineCaption(boolean value) {
		set("firstLineCaption", value);
	}

	public String getRowSeparatorValue() {
		return string("rowSeparatorValue");
	}

	public void setRowSeparatorValue(String value) {
		set("rowSeparatorValue", value);
	}
}
