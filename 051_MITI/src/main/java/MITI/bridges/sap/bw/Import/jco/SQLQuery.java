package MITI.bridges.sap.bw.Import.jco;

import MITI.MIRException;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A read of an SAP table through RFC_READ_TABLE: the table, its columns, the where clause items
 * and the page (the rows to skip, the most rows to read).
 */
public class SQLQuery {

	/**
	 * RFC_READ_TABLE takes the where clause as rows of OPTIONS, each at most 72 characters long.
	 */
	private static final int MAX_OPTION_LENGTH = 72;

	/**
	 * The most list values (logical components) one query carries; a longer list is spread over
	 * several queries.
	 */
	private static final int MAX_LIST_VALUES = 100;

	private final String _tableName;
	private final String[] _columns;
	private final List<WhereClauseItem> _whereClauseItems = new ArrayList<WhereClauseItem>();
	private int _maxRows;
	private int _skipRows;

	public SQLQuery(String tableName, String[] columns) {
		_tableName = tableName;
		_columns = columns;
	}

	public String get_tableName() {
		return _tableName;
	}

	public String[] get_columns() {
		return _columns;
	}

	public List<WhereClauseItem> get_whereClauseItems() {
		return Collections.unmodifiableList(_whereClauseItems);
	}

	/**
	 * The where clause as the OPTIONS rows of RFC_READ_TABLE, one row per item.
	 * 
	 * @throws MIRException
	 *             for an item longer than an OPTIONS row
	 */
	public String[] get_whereClause() throws MIRException {
		String[] options = new String[_whereClauseItems.size()];
		for (int i = 0; i < options.length; i++) {
			options[i] = _whereClauseItems.get(i).get_value();
			if (options[i].length() > MAX_OPTION_LENGTH) {
				throw new MIRException(MBI_SAPBW.ERR_WHERECLAUSE_TOO_LONG.getMessage(options[i]));
			}
		}
		return options;
	}

	public void addWhereClauseItem(WhereClauseItem item) {
		_whereClauseItems.add(item);
	}

	public void addWhereClauseItem(String value) {
		_whereClauseItems.add(new WhereClauseItem(value));
	}

	public int getMaxRows() {
		return _maxRows;
	}

	public void setMaxRows(int maxRows) {
		_maxRows = maxRows;
	}

	public int getSkipRows() {
		return _skipRows;
	}

	public void setSkipRows(int skipRows) {
		_skipRows = skipRows;
	}

	/**
	 * The queries that read what this one reads: this query alone, or, when its list holds more
	 * than MAX_LIST_VALUES values, one query per slice of the list, each with the items before and
	 * after the list. The first value of a slice loses its separator (a leading comma or OR), so
	 * "IN ('A', 'B', 'C')" becomes "IN ('A', 'B')" and "IN ('C')".
	 */
	public List<SQLQuery> getNormalizedQueries() {
		int first = -1, last = -1;
		List<List<WhereClauseItem>> values = new ArrayList<List<WhereClauseItem>>();
		for (int i = 0; i < _whereClauseItems.size(); i++) {
			WhereClauseItem item = _whereClauseItems.get(i);
			if (!item.isListItem()) {
				continue;
			}
			if (first < 0) {
				first = i;
			}
			last = i;
			// A value starts with each item, unless it continues the logical component of the one before.
			if (values.isEmpty() || item.getLogicalComponent() == WhereClauseItem.NO_COMPONENT
					|| item.getLogicalComponent() != _whereClauseItems.get(i - 1).getLogicalComponent()) {
				values.add(new ArrayList<WhereClauseItem>());
			}
			values.get(values.size() - 1).add(item);
		}
		if (values.size() <= MAX_LIST_VALUES) {
			return Collections.singletonList(this);
		}
		List<SQLQuery> queries = new ArrayList<SQLQuery>();
		for (int start = 0; start < values.size(); start += MAX_LIST_VALUES) {
			SQLQuery query = new SQLQuery(_tableName, _columns);
			query._maxRows = _maxRows;
			query._skipRows = _skipRows;
			query._whereClauseItems.addAll(_whereClauseItems.subList(0, first));
			for (int v = start; v < Math.min(start + MAX_LIST_VALUES, values.size()); v++) {
				for (WhereClauseItem item : values.get(v)) {
					if (v == start && item == values.get(v).get(0)) {
						item = new WhereClauseItem(item.get_value().replaceFirst("^\\s*(,|(?i:OR)\\s)\\s*", ""), true, item.getLogicalComponent());
					}
					query._whereClauseItems.add(item);
				}
			}
			query._whereClauseItems.addAll(_whereClauseItems.subList(last + 1, _whereClauseItems.size()));
			queries.add(query);
		}
		return queries;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("SELECT ").append(String.join(", ", _columns)).append(" FROM ").append(_tableName);
		if (!_whereClauseItems.isEmpty()) {
			text.append(" WHERE");
			for (WhereClauseItem item : _whereClauseItems) {
				text.append(' ').append(item.get_value().trim());
			}
		}
		return text.toString();
	}
}
