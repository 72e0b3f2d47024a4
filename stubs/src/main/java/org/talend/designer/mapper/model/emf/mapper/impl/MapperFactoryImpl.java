/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.talend.designer.mapper.model.emf.mapper.MapperData;
import org.talend.designer.mapper.model.emf.mapper.InputTable;
import org.talend.designer.mapper.model.emf.mapper.OutputTable;
import org.talend.designer.mapper.model.emf.mapper.VarTable;
import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;
import org.talend.designer.mapper.model.emf.mapper.MapperFactory;

public class MapperFactoryImpl implements MapperFactory {
	public MapperData createMapperData() {
		MapperPackageImpl.init();
		return (MapperData) MapperPackageImpl.PACKAGE.create(MapperPackageImpl.MAPPER_DATA);
	}

	public InputTable createInputTable() {
		MapperPackageImpl.init();
		return (InputTable) MapperPackageImpl.PACKAGE.create(MapperPackageImpl.INPUT_TABLE);
	}

	public OutputTable createOutputTable() {
		MapperPackageImpl.init();
		return (OutputTable) MapperPackageImpl.PACKAGE.create(MapperPackageImpl.OUTPUT_TABLE);
	}

	public VarTable createVarTable() {
		MapperPackageImpl.init();
		return (VarTable) MapperPackageImpl.PACKAGE.create(MapperPackageImpl.VAR_TABLE);
	}

	public MapperTableEntry createMapperTableEntry() {
		MapperPackageImpl.init();
		return (MapperTableEntry) MapperPackageImpl.PACKAGE.create(MapperPackageImpl.MAPPER_TABLE_ENTRY);
	}
}
