package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.mapper.model.emf.mapper.MapperFactory;
import org.talend.designer.mapper.model.emf.mapper.OutputTable;
import org.talend.designer.mapper.model.emf.mapper.SizeState;

/**
 * Wrapper class for working with OutputTable instances
 */
public class OutputTableWrapper extends AbstractDataMapTableWrapper {

	public OutputTable getOutputTable() {
		return (OutputTable) _table;
	}

	/**
	 * Defaults for a new table: intermediate size, not minimized.
	 */
	public OutputTableWrapper(String name) {
		super(MapperFactory.eINSTANCE.createOutputTable());
		_table.setName(name);
		getOutputTable().setSizeState(SizeState.INTERMEDIATE);
	}

	public OutputTableWrapper(OutputTable table) {
		super(table);
	}

	/**
	 * Sets the expression filter of the table; it is activated only when not empty.
	 */
	public void setExpressionFilter(String expressionFilter) {
		if (expressionFilter != null && !expressionFilter.isEmpty()) {
			getOutputTable().setExpressionFilter(expressionFilter);
			getOutputTable().setActivateExpressionFilter(true);
		} else {
			getOutputTable().setActivateExpressionFilter(false);
		}
	}
}
