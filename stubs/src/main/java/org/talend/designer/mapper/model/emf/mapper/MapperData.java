/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.AbstractExternalData;

public interface MapperData extends AbstractExternalData {
	EList<InputTable> getInputTables();

	EList<OutputTable> getOutputTables();

	EList<VarTable> getVarTables();
}
