package MITI.bridges.Tableau.Objects;

/**
 * data source group column model representation.
 * </br>
 */
public class TableauGroup extends TableauDataSourceColumn {
	
	private TableauGroupFilter _groupFilter;
	
    public TableauGroupFilter getGroupFilter() {
		return _groupFilter;
	}

	public void setGroupFilter(TableauGroupFilter groupFilter) {
		this._groupFilter = groupFilter;
	}

	/**
	 * Groups are created as Set columns.
	 */
	public TableauGroup(String name) {
    	super(name, ColumnType.Set);
    }
   
    /**
     * compose group filter into formula.
     */
    public void composeFormula()
    {
    	// Requires a group filter set beforehand; the formula is the filter tree's string form.
    	super.setCalculationFormula(getGroupFilter().toString());    	
    }
}
