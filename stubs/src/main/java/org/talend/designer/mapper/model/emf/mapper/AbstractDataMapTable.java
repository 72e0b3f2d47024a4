/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AbstractDataMapTable extends EObject {
	String getName();

	void setName(String value);

	void setMinimized(boolean value);

	void setSizeState(SizeState value);

	EList<MapperTableEntry> getMapperTableEntries();
}
