package MITI.bridges.Tableau.Objects;

/**
 * A custom SQL relation (a "text" relation) of a data source: its name, its query and the columns
 * it returns.
 */
public class TableauDataSourceView extends TableauDataSourceClassifier {

	private String _sql;

	public TableauDataSourceView(String name) {
		super(name);
	}

	/**
	 * Copies the name and the query, not the columns.
	 */
	public TableauDataSourceView(TableauDataSourceView view) {
		super(view);
		_sql = view._sql;
	}

	public String getSql() {
		return _sql;
	}

	public void setSql(String sql) {
		_sql = sql;
	}
}
