package MITI.bridges.Tableau.Objects;

/**
 * A shared view of a workbook: the filters that the worksheets on the same data sources share.
 */
public class TableauSharedView extends TableauView {

	private final String _name;

	TableauSharedView(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}
}
