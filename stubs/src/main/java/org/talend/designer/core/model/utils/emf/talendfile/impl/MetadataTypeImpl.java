/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;

import standin.emf.StandinObject;

public class MetadataTypeImpl extends StandinObject implements MetadataType {
	public void setComment(String value) {
		set("comment", value);
	}

	public String getConnector() {
		return string("connector");
	}

	public void setConnector(String value) {
		set("connector", value);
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

	public EList<ColumnType> getColumn() {
		return list("column");
	}
}
