/*
 * Holds a named set of columns keyed by column name, acting as the table or view that columns are
 * assigned to. Adding a column flags it as having a table, and columns can be walked in position
 * order.
 */
package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TableauDataSourceClassifier {
	private String _name;
	private final Map<String, TableauDataSourceColumn> _columns;

	/**
	 * Copies only the name; the new container starts with no columns.
	 */
	public TableauDataSourceClassifier( TableauDataSourceClassifier classifier){
		this( classifier._name);
	}

	public TableauDataSourceClassifier(String name){
		_name = name;

		_columns = new HashMap<>();
	}

	public String getName(){ return _name; }
	public void setName(String name) {
		_name = name;
	}

	public void addColumn(TableauDataSourceColumn column) {
		if (column != null) {
			// A column with the same name replaces the earlier one, and the hasTable flag set here
			// is what TableauDataSource checks before assigning a column again.
			_columns.put(column.getName(), column);
			column.setHasTable(true);
		}
	}

	public Iterator<TableauDataSourceColumn> getColumnsIterator() {
		ArrayList<TableauDataSourceColumn> list = new ArrayList<>(_columns.values());

		Collections.sort(list, new Comparator<TableauDataSourceColumn>() {
			public int compare(TableauDataSourceColumn p1, TableauDataSourceColumn p2) {
				// Sorts by descending position, so positions 1 and 3 yield the column at 3 first;
				// short positions widen to int, so the subtraction cannot overflow.
				return p2.getPosition() - p1.getPosition();
			}
		});

		return list.iterator();
	}

	public Collection<TableauDataSourceColumn> getColumns() { return _columns.values(); }
	public TableauDataSourceColumn getColumn(String name) { return _columns.get(name); }	
}
