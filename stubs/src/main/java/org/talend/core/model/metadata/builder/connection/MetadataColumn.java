/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the metadata connections of the repository (database and file connections, their tables and columns).
 * Objects are EMF objects of the stand-in packages (see org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl), read and written as XMI. */
package org.talend.core.model.metadata.builder.connection;

import org.eclipse.emf.ecore.EObject;

public interface MetadataColumn extends EObject {
	String getComment();

	void setComment(String value);

	boolean isKey();

	void setKey(boolean value);

	String getLabel();

	void setLabel(String value);

	int getLength();

	void setLength(int value);

	String getName();

	void setName(String value);

	boolean isNullable();

	void setNullable(boolean value);

	String getPattern();

	void setPattern(String value);

	int getPrecision();

	void setPrecision(int value);

	void setSourceType(String value);

	String getTalendType();

	void setTalendType(String value);
}
