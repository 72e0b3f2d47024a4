/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;

import org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl;
import org.talend.designer.mapper.model.emf.mapper.SizeState;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace http://www.talend.org/mapper) once; the factories create its objects.
 */
public class MapperPackageImpl {

	public static StandinPackage PACKAGE;
	public static EClass MAPPER_DATA;
	public static EClass ABSTRACT_DATA_MAP_TABLE;
	public static EClass INPUT_TABLE;
	public static EClass OUTPUT_TABLE;
	public static EClass VAR_TABLE;
	public static EClass MAPPER_TABLE_ENTRY;

	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		TalendFilePackageImpl.init();
		// Only the classes and features declared below exist in this stub, while Talend's
		// generated mapper package declares more features on its tables and entries, so a table or
		// entry attribute outside this list has no definition here.
		PACKAGE = new StandinPackage("mapper", "http://www.talend.org/mapper", "mapper");
		EEnum sizeState = PACKAGE.enumeration("SizeState", "MINIMIZED", "INTERMEDIATE", "MAXIMIZED");
		MAPPER_DATA = PACKAGE.type("MapperData", MapperDataImpl::new, TalendFilePackageImpl.ABSTRACT_EXTERNAL_DATA);
		ABSTRACT_DATA_MAP_TABLE = PACKAGE.type("AbstractDataMapTable", null);
		INPUT_TABLE = PACKAGE.type("InputTable", InputTableImpl::new, ABSTRACT_DATA_MAP_TABLE);
		OUTPUT_TABLE = PACKAGE.type("OutputTable", OutputTableImpl::new, ABSTRACT_DATA_MAP_TABLE);
		VAR_TABLE = PACKAGE.type("VarTable", VarTableImpl::new, ABSTRACT_DATA_MAP_TABLE);
		MAPPER_TABLE_ENTRY = PACKAGE.type("MapperTableEntry", MapperTableEntryImpl::new);
		PACKAGE.reference(MAPPER_DATA, "inputTables", INPUT_TABLE, true, true);
		PACKAGE.reference(MAPPER_DATA, "outputTables", OUTPUT_TABLE, true, true);
		PACKAGE.reference(MAPPER_DATA, "varTables", VAR_TABLE, true, true);
		PACKAGE.attribute(ABSTRACT_DATA_MAP_TABLE, "name", StandinPackage.STRING);
		PACKAGE.attribute(ABSTRACT_DATA_MAP_TABLE, "minimized", StandinPackage.BOOLEAN);
		PACKAGE.attribute(ABSTRACT_DATA_MAP_TABLE, "sizeState", sizeState);
		PACKAGE.reference(ABSTRACT_DATA_MAP_TABLE, "mapperTableEntries", MAPPER_TABLE_ENTRY, true, true);
		PACKAGE.attribute(INPUT_TABLE, "activateExpressionFilter", StandinPackage.BOOLEAN);
		PACKAGE.attribute(INPUT_TABLE, "expressionFilter", StandinPackage.STRING);
		PACKAGE.attribute(INPUT_TABLE, "innerJoin", StandinPackage.BOOLEAN);
		PACKAGE.attribute(INPUT_TABLE, "lookupMode", StandinPackage.STRING);
		PACKAGE.attribute(INPUT_TABLE, "matchingMode", StandinPackage.STRING);
		PACKAGE.attribute(INPUT_TABLE, "persistent", StandinPackage.BOOLEAN);
		PACKAGE.attribute(OUTPUT_TABLE, "activateExpressionFilter", StandinPackage.BOOLEAN);
		PACKAGE.attribute(OUTPUT_TABLE, "expressionFilter", StandinPackage.STRING);
		PACKAGE.attribute(OUTPUT_TABLE, "reject", StandinPackage.BOOLEAN);
		PACKAGE.attribute(OUTPUT_TABLE, "rejectInnerJoin", StandinPackage.BOOLEAN);
		PACKAGE.attribute(MAPPER_TABLE_ENTRY, "expression", StandinPackage.STRING);
		PACKAGE.attribute(MAPPER_TABLE_ENTRY, "name", StandinPackage.STRING);
		PACKAGE.attribute(MAPPER_TABLE_ENTRY, "nullable", StandinPackage.BOOLEAN);
		PACKAGE.attribute(MAPPER_TABLE_ENTRY, "type", StandinPackage.STRING);
	}
}
