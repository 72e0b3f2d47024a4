/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper;

import org.eclipse.emf.ecore.EObject;

public interface MapperTableEntry extends EObject {
	String getExpression();

	void setExpression(String value);

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);
}
