/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.eclipse.emf.ecore.EObject;

public interface ColumnType extends EObject {
	String getComment();

	void setComment(String value);

	void setKey(boolean value);

	int getLength();

	void setLength(int value);

	String getName();

	void setName(String value);

	void setNullable(boolean value);

	String getOriginalDbColumnName();

	String getPattern();

	void setPattern(String value);

	int getPrecision();

	void setPrecision(int value);

	void setSourceType(String value);

	String getType();

	void setType(String value);
}
