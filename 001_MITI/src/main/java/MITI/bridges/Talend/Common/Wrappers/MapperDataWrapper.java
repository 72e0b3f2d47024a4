package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.mapper.model.emf.mapper.MapperData;
import org.talend.designer.mapper.model.emf.mapper.OutputTable;

/**
 * Wraps the mapper data of a tMap: its input, output and variable tables.
 */
public class MapperDataWrapper {

	private MapperData _data;

	public MapperDataWrapper(MapperData data) {
		_data = data;
	}

	public InputTableWrapper createInputTable(String name) {
		InputTableWrapper table = new InputTableWrapper(name);
		_data.getInputTables().add(table.getInputTable());
		return table;
	}

	public OutputTableWrapper createOutputTable(String name) {
		OutputTableWrapper table = new OutputTableWrapper(name);
		_data.getOutputTables().add(table.getOutputTable());
		return table;
	}

	/**
	 * The variable table of a tMap, named Var.
	 */
	public VarTableWrapper createVarTable() {
		VarTableWrapper table = new VarTableWrapper("Var");
		_data.getVarTables().add(table.getVarTable());
		return table;
	}

	public int getOutputTablesCount() {
		return _data.getOutputTables().size();
	}

	/**
	 * The output table of the given name, or null.
	 */
	public OutputTableWrapper getOutputTable(String name) {
		for (OutputTable table : _data.getOutputTables())
			if (table.getName() != null && table.getName().equals(name))
				return new OutputTableWrapper(table);
		return null;
	}
}
