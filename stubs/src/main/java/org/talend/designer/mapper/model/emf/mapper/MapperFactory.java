/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper;

import org.talend.designer.mapper.model.emf.mapper.impl.MapperFactoryImpl;

public interface MapperFactory {
	MapperFactory eINSTANCE = new MapperFactoryImpl();

	MapperData createMapperData();

	InputTable createInputTable();

	OutputTable createOutputTable();

	VarTable createVarTable();

	MapperTableEntry createMapperTableEntry();
}
