/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.impl.AbstractExternalDataImpl;
import org.talend.designer.mapper.model.emf.mapper.InputTable;
import org.talend.designer.mapper.model.emf.mapper.MapperData;
import org.talend.designer.mapper.model.emf.mapper.OutputTable;
import org.talend.designer.mapper.model.emf.mapper.VarTable;

public class MapperDataImpl extends AbstractExternalDataImpl implements MapperData {
	public EList<InputTable> getInputTables() {
		return list("inputTables");
	}

	public EList<OutputTable> getOutputTables() {
		return list("outputTables");
	}

	public EList<VarTable> getVarTables() {
		return list("varTables");
	}
}
