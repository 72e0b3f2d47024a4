package MITI.bridges.sap.bw.Import.jco;

/**
 * One piece of the where clause of an SQLQuery, sent as one OPTIONS row of RFC_READ_TABLE. A root
 * item is part of the query's base condition (its text also names the query's dump files); a list
 * item is one value of a list that SQLQuery.getNormalizedQueries may spread over several queries,
 * the items of one logical component (a value of two or more pieces) staying together.
 */
public class WhereClauseItem {

	/**
	 * Logical component of a list item made without one: the item stands alone.
	 */
	static final int NO_COMPONENT = -1;

	private final String _value;
	private final boolean _isListItem;
	private final int _logicalComponent;
	private final boolean _isRoot;

	public WhereClauseItem(String value) {
		this(value, false, NO_COMPONENT, false);
	}

	public WhereClauseItem(String value, boolean isListItem) {
		this(value, isListItem, NO_COMPONENT, false);
	}

	public WhereClauseItem(String value, boolean isListItem, int logicalComponent) {
		this(value, isListItem, logicalComponent, false);
	}

	public WhereClauseItem(String value, boolean isListItem, int logicalComponent, boolean isRoot) {
		_value = value;
		_isListItem = isListItem;
		_logicalComponent = logicalComponent;
		_isRoot = isRoot;
	}

	public String get_value() {
		return _value;
	}

	public boolean get_isRoot() {
		return _isRoot;
	}

	boolean isListItem() {
		return _isListItem;
	}

	int getLogicalComponent() {
		return _logicalComponent;
	}
}
