/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.core.model.metadata.builder.connection.MetadataColumn;
import org.talend.core.model.metadata.builder.connection.MetadataTable;

import standin.emf.StandinObject;

public class MetadataTableImpl extends StandinObject implements MetadataTable {
	public String getComment() {
		return string("comment");
	}

	public void setComment(String value) {
		set("comment", value);
	}

	public String getLabel() {
		return string("label");
	}

	public void setLabel(String value) {
		set("label", value);
	}

	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public void setTableType(String value) {
		set("tableType", value);
	}

	public EList<MetadataColumn> getColumns() {
		return list("columns");
	}
}
