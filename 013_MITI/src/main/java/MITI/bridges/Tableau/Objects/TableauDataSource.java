package MITI.bridges.Tableau.Objects;

import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Holds one Tableau data source: its tables and views by name, a name index of all known columns,
 * calculation columns, and columns that could not be assigned to a single container.
 */
public class TableauDataSource {
	private String _name;
	private String _caption;
	private final Map<String, TableauDataSourceTable> _tables;
	private final Map<String, TableauDataSourceView> _views;
	private final Map<String, TableauDataSourceColumn> _columnsIndex;
	private final Map<String, Set<TableauDataSourceTable>> _tablesPhysicalNameIndex;
	private final Set<TableauDataSourceColumn> _calculationColumns;

	private String _id;
	private boolean published;
	private TableauDataSourceConnection _connection;
	private boolean _useExtract;
	private Map<String, TableauDataSourceColumn> _predefinedColumns;

	private final Map<String, TableauDataSourceColumn> _ambiguousColumns;

	public TableauDataSource(String name, String caption){
		_name = name;
		_caption = caption;
		_tables = new HashMap<>();
		_views = new HashMap<>();
		_columnsIndex = new HashMap<>();
		// Sorted by column name through compareTo, so a calculation column whose name is already
		// present is not added again.
		_calculationColumns = new TreeSet<>();
		_tablesPhysicalNameIndex = new HashMap<>();
		_predefinedColumns = new HashMap<>();
		// Keyed and iterated in column name order.
		_ambiguousColumns = new TreeMap<>();
	}

	public String getName(){ return _name; }
	public String getCaption(){ return _caption; }
	public boolean isPublished(){ return published; }

	public void setUseExtract(boolean useExtract){ _useExtract = useExtract; }
	public boolean isUseExtract(){ return _useExtract; }

	public void setConnection(TableauDataSourceConnection connection){ _connection = connection; }
	public TableauDataSourceConnection getConnection(){ return _connection; }

	public void addTable(TableauDataSourceTable table) {
		if (table == null) return;
		// A table with an existing name replaces the earlier entry here, while the full-name index
		// gathers every table sharing a full name.
		_tables.put(table.getName(), table);

		Set<TableauDataSourceTable> tables = _tablesPhysicalNameIndex.get(table.getFullName());
		if (tables == null){
			tables = new HashSet<TableauDataSourceTable>();
			_tablesPhysicalNameIndex.put(table.getFullName(), tables);
		}
		tables.add(table);
	}

	// ambiguous columns are columns not assigned to container tables / views
	public Collection<TableauDataSourceTable> getTables() { return Collections.unmodifiableCollection(_tables.values()); }
	public Collection<TableauDataSourceColumn> getAmbiguousColumns() { return Collections.unmodifiableCollection(_ambiguousColumns.values()); }
	public TableauDataSourceTable getTable(String name) { return _tables.get(name); }
	public Set<TableauDataSourceTable> getTablesByTechnicalName(String name){
		Set<TableauDataSourceTable> tables = _tablesPhysicalNameIndex.get(name);
		if (tables != null ) return Collections.unmodifiableSet(tables);
		return Collections.emptySet();
	}
	public Set<TableauDataSourceColumn> getCalculationColumns(){
		return Collections.unmodifiableSet(_calculationColumns);
	}

	public TableauDataSourceColumn getColumn(String name) { return _columnsIndex.get(name); }

	/**
	 * Adds a column to the data source.
	 *
	 * @param columnName Name of the column passed by reference. An example is: [filter_company] or [Sheet1].[Name]
	 * @param column Column to be added to the data source.
	 */
	public void addColumn(String columnName, TableauDataSourceColumn column) {
		// Names are split on dots, so [Sheet1].[Name] gives the container part and the column
		// part.
		String[] parts = columnName.split("\\."); // [Sheet1].[attribute]
		// Fewer than two parts only logs a warning; processing continues with parts[0] as the
		// container name.
		if (parts.length < 2 )
			MBI_TABLEAU.WRN_INCOMPLETE_COLUMN_NAME.log(columnName);

		// Resplitting on "].[" keeps dots inside a bracketed name, so
		// [view_name.bcp].[sum_demand_] gives two parts, not three.
		if (parts.length > 2) parts = columnName.split("\\]\\.\\["); // [view_name.bcp].[sum_demand_]

		String tableName = TableauUtil.removeSquareBrackets(parts[0]);
		// Tables are looked up before views, so a table shadows a view of the same name.
		TableauDataSourceClassifier container = getTable(tableName);
		if (container == null)
			container = getView(tableName);

		if (container != null && parts.length > 1) {
			column.setPhysicalName(TableauUtil.removeSquareBrackets(parts[1]));
			container.addColumn(column);
			// The column replaces any indexed column of the same name and inherits its position,
			// so the ordering survives the swap.
			TableauDataSourceColumn oldCol = _columnsIndex.get(column.getName());
			if (oldCol != null)
				column.setPosition(oldCol.getPosition()); // set position of old column (it may already be set)
			_columnsIndex.put(column.getName(), column);
		} else {
			// skip non-relation columns
			MBI_TABLEAU.WRN_CANNOT_FIND_TABLE_FOR_COLUMN.log(parts[0], columnName);
		}
	}

	/**
	 * Creates and adds a new column to the data source.
	 *
	 * @note The column name (given by parameter name) should be unique for the data source!!!
	 * @param name Name of the new column.
	 * @param caption Column caption.
	 * @param datatype The data type of the column.
	 * @return The created and added column.
	 */
	public TableauDataSourceColumn initColumn(String name, String caption, String datatype, String defaultFormat, String role, String type ) {
		// The index key is the bracket-stripped name, matching what the column constructor stores.
		// An existing column is reused, and its caption, format, role and type are overwritten,
		// even with null.
		TableauDataSourceColumn aux = _columnsIndex.get(TableauUtil.removeSquareBrackets(name));
		if ( aux == null) {
			aux = new TableauDataSourceColumn(name);
			aux.setPhysicalName(TableauUtil.removeSquareBrackets(name));
			_columnsIndex.put(TableauUtil.removeSquareBrackets(name), aux);
		}
		aux.setCaption(caption);
		aux.setDatatype(datatype);
		aux.setDefaultFormat(defaultFormat);
		aux.setRole(role);
		aux.setType(type);

		return aux;
	}

	/**
	 * Assigns a column to a proper table or view. If it has already a table, it does nothing (it is already assigned).
	 */
	public void addColumn(TableauDataSourceColumn column) {
		// Predefined columns are never assigned or indexed here.
		if (_predefinedColumns.get(column.getName()) != null){
			// column is predefined, skip it
		} else if (column.isCalculation()) {
			// Calculations never receive a container; in the data source named Parameters they
			// become Parameter columns.
			if ("Parameters".equals(_name))
				column.setColumnType(TableauDataSourceColumn.ColumnType.Parameter);
			_calculationColumns.add(column);
		} else {
			if (column.hasTable()) return; // tables have been resolved for this column...

			// A sole view is used only when there are no tables. With exactly one table the column
			// goes to it and views are ignored; any other layout leaves the column ambiguous.
			if (_views.size() == 1 && _tables.size() == 0) {
				for (TableauDataSourceView v : _views.values()) v.addColumn(column);
			} else if (_tables.size() == 1) {
				for (TableauDataSourceTable t : _tables.values()) t.addColumn(column);
			} else {
				MBI_TABLEAU.DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN.log(column.getName(), getName());
				_ambiguousColumns.put(column.getName(), column);
			}
		}
	}

	public void addView(TableauDataSourceView view) {
		if (view != null)
			_views.put(view.getName(), view);
	}

	public Collection<TableauDataSourceView> getViews() { return Collections.unmodifiableCollection(_views.values()); }
	public TableauDataSourceView getView(String name) { return _views.get(name); }

	public void setId(String id){ _id = id; }
	public String getId(){ return _id; }

	public String getPhysicalName() {
		String name = getId();
		// An empty or null id means a local data source, identified by its name.
		if ( name == null || name.length() == 0)
			// where local tableau data source:
			name = getName();
		return name;
	}

	/**
	 * Makes this local data source reflect its published counterpart: it takes the id and
	 * connection, marks itself published, refreshes column details, then rebuilds table and view
	 * membership from the published containers.
	 */
	public void merge(TableauDataSource sourceWithPublishedColumns) {
		if(sourceWithPublishedColumns == null)
			return;

		_id = sourceWithPublishedColumns.getId();
		// The copy carries the published connection's string fields but not its join relation.
		_connection = new TableauDataSourceConnection(sourceWithPublishedColumns._connection);
		published = true;

		// sync columns

		// take the columns that are in this local data source, and copy the role, caption and formula
		for ( Map.Entry<String, TableauDataSourceColumn> localEntry : _columnsIndex.entrySet()) {
			TableauDataSourceColumn publishedColumn = sourceWithPublishedColumns._columnsIndex.get(localEntry.getKey());
			TableauDataSourceColumn localColumn = localEntry.getValue();

			if(publishedColumn != null) {
				// These overwrite local values even when the published ones are null, and setting
				// the formula also flags the column as a calculation.
				localColumn.setRole(publishedColumn.getRole());
				localColumn.setCaption(publishedColumn.getCaption());
				localColumn.setCalculationFormula(publishedColumn.getCalculationFormula());
			}
			// Clearing the flag before the containers are rebuilt lets the later passes tell
			// attached columns from leftovers, since adding a column to a container sets the flag
			// again.
			localColumn.setHasTable(false);  // force column resolution to tables / views
		}

		// resync relations
		_tables.clear();;
		_tablesPhysicalNameIndex.clear();
		for(Map.Entry<String, TableauDataSourceTable> publishedEntry : sourceWithPublishedColumns._tables.entrySet()) {
			TableauDataSourceTable publishedTable = publishedEntry.getValue();
			TableauDataSourceTable newLocalTable = new TableauDataSourceTable(publishedTable); // get a fresh new table copy...

			// Only local columns whose names the published table lists are attached; columns known
			// only to the published source are not brought over.
			addTable(newLocalTable);

			for (TableauDataSourceColumn publishedColumn : publishedTable.getColumns()) {
				// we create the relation [table] ----< [columns], ONLY for columns that are still in the record
				TableauDataSourceColumn localColumn = _columnsIndex.get(publishedColumn.getName());
				if (localColumn != null) newLocalTable.addColumn(localColumn);
			}
		}

		// published views are updated the same way as tables...
		for(Map.Entry<String, TableauDataSourceView> publishedEntry : sourceWithPublishedColumns._views.entrySet()) {
			TableauDataSourceView publishedView = publishedEntry.getValue();
			TableauDataSourceView localView = new TableauDataSourceView(publishedView); // copy the view
			// A published view replaces a local view of the same name; other local views remain.
			addView(localView);

			for (TableauDataSourceColumn publishedColumn : publishedView.getColumns()) {
				// we create the relation [view] ----< [columns], ONLY for columns that are (already) present in published view (otherwise they can come from an unpublished view)
				TableauDataSourceColumn localColumn = _columnsIndex.get(publishedColumn.getName());
				if (localColumn != null) {
					localView.addColumn(localColumn);
				}
			}
		}

		_ambiguousColumns.clear();

		// columns without container table (not published) will be set to 'ambiguous' columns.. unless there is only one table
		if (_tables.size() == 1) {
			TableauDataSourceTable t = _tables.values().iterator().next();
			for (TableauDataSourceColumn c : _columnsIndex.values()) {
				if (! c.hasTable()) {
					t.addColumn(c);
				}
			}
		} else {
			for ( Map.Entry<String, TableauDataSourceColumn> localEntry : _columnsIndex.entrySet()) {
				if (!localEntry.getValue().hasTable()){
					_ambiguousColumns.put(localEntry.getKey(), localEntry.getValue());
				}
			}
		}
	}

}
