/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MetadataTable extends EObject {
	String getComment();

	void setComment(String value);

	String getLabel();

	void setLabel(String value);

	String getName();

	void setName(String value);

	void setTableType(String value);

	EList<MetadataColumn> getColumns();
}
