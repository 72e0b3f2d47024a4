package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A relationship between two data sources of a workbook (a data blend): the columns of the
 * source data source that match columns of the target one.
 */
public class TableauDataSourceRelationship {

	/** A column of the source data source and the column of the target one it matches. */
	public static class TableauColumnsPair {
		public final String sourceColumn;
		public final String destinationColumn;

		public TableauColumnsPair(String sourceColumn, String destinationColumn) {
			this.sourceColumn = sourceColumn;
			this.destinationColumn = destinationColumn;
		}
	}

	private final String _sourceDS;
	private final String _targetDS;
	private final List<TableauColumnsPair> _columns = new ArrayList<TableauColumnsPair>();

	/**
	 * @param source the source data source, e.g. [federated.1]
	 * @param target the target data source
	 */
	public TableauDataSourceRelationship(String source, String target) {
		_sourceDS = TableauUtil.removeSquareBrackets(source);
		_targetDS = TableauUtil.removeSquareBrackets(target);
	}

	public String getSourceDS() {
		return _sourceDS;
	}

	public String getTargetDS() {
		return _targetDS;
	}

	/**
	 * Adds a map of the column mapping: the key is the target's column, the value the source's
	 * column qualified by its data source, e.g. key [Region], value [federated.1].[Region].
	 */
	public void addColumns(String key, String value) {
		if (key != null && value != null)
			_columns.add(new TableauColumnsPair(value, key));
	}

	public List<TableauColumnsPair> getColumns() {
		return Collections.unmodifiableList(_columns);
	}

	/**
	 * The column name of a column reference without its data source and brackets:
	 * [federated.1].[Region] and [Region] give Region.
	 */
	public static String getColumnName(String column) {
		int dot = column.lastIndexOf("].[");
		return TableauUtil.removeSquareBrackets(dot < 0 ? column : column.substring(dot + 2));
	}
}
