/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.core.model.metadata.builder.connection.Connection;
import org.talend.core.model.metadata.builder.connection.MetadataTable;

import standin.emf.StandinObject;

public abstract class ConnectionImpl extends StandinObject implements Connection {
	public void setComment(String value) {
		set("comment", value);
	}

	public void setLabel(String value) {
		set("label", value);
	}

	public void setName(String value) {
		set("name", value);
	}

	public EList<MetadataTable> getTables() {
		return list("tables");
	}
}
