package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.mapper.model.emf.mapper.InputTable;
import org.talend.designer.mapper.model.emf.mapper.MapperFactory;
import org.talend.designer.mapper.model.emf.mapper.SizeState;

/**
 * Wrapper class for working with InputTable instances
 */
public class InputTableWrapper extends AbstractDataMapTableWrapper {

	public InputTable getInputTable(){
		return (InputTable)_table;
	}

	/**
	 * Defaults for a new table: unique match, load-once lookup, intermediate size, minimized.
	 */
	public InputTableWrapper(String name){
		super(MapperFactory.eINSTANCE.createInputTable());
		_table.setName(name);
		getInputTable().setMatchingMode("UNIQUE_MATCH");
		getInputTable().setLookupMode("LOAD_ONCE");
		getInputTable().setSizeState(SizeState.INTERMEDIATE);
		getInputTable().setMinimized(true);
	}

	public InputTableWrapper(InputTable table){
		super(table);
	}

	/**
	 * Sets the expression filter of the table; it is activated only when not empty.
	 * @param expressionFilter filter expression
	 */
	public void setExpressionFilter(String expressionFilter){
		// A null or empty filter only deactivates filtering; any earlier expression text stays on
		// the table.
		if(expressionFilter != null && !expressionFilter.isEmpty()){
			getInputTable().setExpressionFilter(expressionFilter);
			getInputTable().setActivateExpressionFilter(true);
		}else{
			getInputTable().setActivateExpressionFilter(false);
		}
	}
}
