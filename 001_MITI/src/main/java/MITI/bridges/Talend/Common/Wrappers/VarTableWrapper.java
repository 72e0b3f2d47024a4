package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.mapper.model.emf.mapper.MapperFactory;
import org.talend.designer.mapper.model.emf.mapper.SizeState;
import org.talend.designer.mapper.model.emf.mapper.VarTable;

/**
 * Wrapper class for working with VarTable instances
 */
public class VarTableWrapper extends AbstractDataMapTableWrapper {

	public VarTable getVarTable() {
		return (VarTable) _table;
	}

	/**
	 * Defaults for a new table: intermediate size, minimized.
	 */
	public VarTableWrapper(String name) {
		super(MapperFactory.eINSTANCE.createVarTable());
		_table.setName(name);
		getVarTable().setSizeState(SizeState.INTERMEDIATE);
		getVarTable().setMinimized(true);
	}
}
