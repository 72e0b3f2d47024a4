/*
 * Models the shared state of a Tableau view: its filters, one optional measure-names filter, and
 * the names of the datasources it depends on. The nested types hold column references (datasource,
 * column name, bracketed instance name, derivation), datasources that index their columns by name,
 * and filters built on those column fields. Filters are registered first with addFilter and
 * setMeasureNamesfilter. initAttributes then resolves each "[datasource].[column]" instance name
 * through getColumn against the supplied datasources, copies the found column's fields into the
 * filter, fills the measure-names column list and records the datasource names.
 */
package MITI.bridges.Tableau.Objects;

import MITI.messages.MIRModelBridge.BLIB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

abstract public class TableauView {

    /**
     * Filters in the order they were added; addFilter also sets each one's parent to this view.
     */
    private final Collection<TableauWorksheetFilter> _filters = new ArrayList<TableauWorksheetFilter>();
    /**
     * Only the first filter not of kind "hide" that is passed to setMeasureNamesfilter is kept;
     * initAttributes fills its column list.
     */
    protected TableauWorksheetUnionFilter _measureNamesfilter;
    /**
     * The TreeSet keeps the names unique and sorted; it is rebuilt on each initAttributes call.
     */
    private final Set<String> _datasourceDependencies = new TreeSet<String>();

    /**
     * A reference to one datasource column, with an optional aggregation or date-part derivation.
     */
    public static class TableauWorksheetColumn {

        private String _datasourceName;
        private String _name;
        private String _instanceName;
        private String _derivation;

        /**
         * Maps an upper-case derivation code to the label prefix that getDerivationPrefix returns;
         * NONE, SUM and ATTRIBUTE map to an empty prefix rather than being absent.
         */
        private static Map<String, String> DERIVATIONS = new HashMap<String, String>();
        static {
            DERIVATIONS.put("NONE", "");
            DERIVATIONS.put("SUM", "");
            DERIVATIONS.put("AVG", "Avg. ");
            DERIVATIONS.put("COUNT", "Count of ");
            DERIVATIONS.put("COUNTD", "Distinct count of ");
            DERIVATIONS.put("MIN", "Min. ");
            DERIVATIONS.put("MAX", "Max. ");
            DERIVATIONS.put("STDEV", "Std. dev. of ");
            DERIVATIONS.put("STDEVP", "Population std. dev. of ");
            DERIVATIONS.put("VAR", "Variance of ");
            DERIVATIONS.put("VARP", "Population variance of ");
            DERIVATIONS.put("ATTRIBUTE", "");
            DERIVATIONS.put("YEAR", "Year of ");
            DERIVATIONS.put("YEAR-TRUNC", "Year of ");
            DERIVATIONS.put("QUARTER", "Quarter of ");
            DERIVATIONS.put("QUARTER-TRUNC", "Quarter of ");
            DERIVATIONS.put("MONTH", "Month of ");
            DERIVATIONS.put("MONTH-TRUNC", "Month of ");
            DERIVATIONS.put("DAY", "Day of ");
            DERIVATIONS.put("DAY-TRUNC", "Day of ");
            DERIVATIONS.put("WEEK", "Week of ");
            DERIVATIONS.put("WEEKDAY", "Week day of ");
            DERIVATIONS.put("WEEK-TRUNC", "Week of ");
            DERIVATIONS.put("MDY", "Month, Day, Year of ");
            DERIVATIONS.put("MY", "Month, Year of ");
        }

        /**
         * The datasource and instance name stay null until they are set or copied in with
         * copyFrom.
         */
        public TableauWorksheetColumn(String name) {
            this(null, name, null);
        }

        public TableauWorksheetColumn(String name, String instanceName,
                String datasourceName) {
            _name = name;
            _instanceName = instanceName;
            _datasourceName = datasourceName;
        }

        public String getDatasourceName() {
            return _datasourceName;
        }

        public void setDatasourceName(String datasourceName) {
            _datasourceName = datasourceName;
        }

        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        public String getInstanceName() {
            return _instanceName;
        }

        public void setInstanceName(String instanceName) {
            _instanceName = instanceName;
        }
        
        /**
         * A null source leaves this column unchanged, so an unresolved reference keeps its own
         * values; otherwise all four fields are overwritten, the instance name included.
         */
        public void copyFrom(TableauWorksheetColumn column) {
            if (column == null) {
                return;
            }
            setDatasourceName(column.getDatasourceName());
            setInstanceName(column.getInstanceName());
            setName(column.getName());
            setDerivation(column.getDerivation());
        }

        public void setDerivation(String derivation) {
            _derivation = derivation;
        }

        public String getDerivation() {
            return _derivation;
        }

        /**
         * Returns null for a null or empty derivation and for any code missing from DERIVATIONS;
         * the lookup ignores case via Locale.ROOT, e.g. "avg" gives "Avg. " and "sum" gives "".
         */
        public String getDerivationPrefix() {
            return _derivation != null && !_derivation.isEmpty() ? DERIVATIONS.get(_derivation
                    .toUpperCase(Locale.ROOT)) : null;
        }

    }

    public static class TableauWorksheetDatasource {
        private final String _name;
        /**
         * Keyed by the instance name with square brackets removed, which is the bare column name
         * that getColumn looks up.
         */
        private final Map<String, TableauWorksheetColumn> _columns;

        public TableauWorksheetDatasource(String name) {
            _name = name;
            _columns = new HashMap<String, TableauWorksheetColumn>();
        }

        public String getName() {
            return _name;
        }

        public Collection<TableauWorksheetColumn> getColumns() {
            return _columns.values();
        }

        public TableauWorksheetColumn getColumn(String name) {
            return _columns.get(name);
        }

        /**
         * Adding a column again under the same instance name replaces the earlier entry.
         */
        public void addColumn(String name, String instanceName,
                String derivation) {
            TableauWorksheetColumn column = new TableauWorksheetColumn(name,
                    instanceName, getName());
            column.setDerivation(derivation);
            _columns.put(TableauUtil.removeSquareBrackets(instanceName), column);
        }
    }

    /**
     * A filter column whose name is its id; its instance name must be set before initAttributes,
     * which uses it to resolve the remaining fields.
     */
    public static class TableauWorksheetFilter extends TableauWorksheetColumn {
        private TableauGroupFilter _groupFilter;
        private String _formula;
        private String _id;
        private String _kind;
        private TableauView _parent;
        
        public TableauWorksheetFilter(String id, String kind) {
            super(id);
            
            _id = id;
            _kind = kind;
        }
        
        public void setGroupFilter(TableauGroupFilter filter) {
            _groupFilter = filter;
        }
        
        public TableauGroupFilter getGroupFilter() {
            return _groupFilter;
        }
        
        /**
         * Must be called before getFormula returns anything but null; without a group filter the
         * formula is the empty string.
         */
        public void composeFormula() {
            _formula = _groupFilter != null ? _groupFilter.toString() : "";
        }
        
        public String getFormula() {
            return _formula;
        }

        public String getId() {
            return _id;
        }

        public String getKind() {
            return _kind;
        }

        public TableauView getParent() {
            return _parent;
        }

	/**
	 * Package-private, so only addFilter links a filter to its view.
	 */
	void setParent(TableauView parent) {
            _parent = parent;
        }
    }
    
    /**
     * A filter spanning several columns; initAttributes appends the resolved measure columns to
     * its list.
     */
    public static class TableauWorksheetUnionFilter extends TableauWorksheetColumn {
        private Collection<TableauWorksheetColumn> columns = new ArrayList<TableauWorksheetColumn>();
        private TableauGroupFilter groupFilter;
        private String kind;

	public void setGroupFilter(TableauGroupFilter filter) {
            groupFilter = filter;
        }

	public TableauGroupFilter getGroupFilter() {
            return groupFilter;
        }
        
        /**
         * Returns the live list, not a read-only view.
         */
        public Collection<TableauWorksheetColumn> getColumns() {
            return columns;
        }
        
        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public TableauWorksheetUnionFilter(String name, TableauGroupFilter filter, String kind) {
            super(name);
            groupFilter = filter;
            this.kind = kind;
        }
    }

    /**
     * Package-private, so only subclasses in this package can be created.
     */
    TableauView() {
    }

    /**
     * A read-only view backed by the live list, so later additions show through it.
     */
    public Collection<TableauWorksheetFilter> getFilters() {
        return Collections.unmodifiableCollection(_filters);
    }

    public void addFilter(TableauWorksheetFilter filter) {
        _filters.add(filter);
        filter.setParent(this);
    }

    public TableauWorksheetUnionFilter getMeasureNamesfilter() {
        return _measureNamesfilter;
    }

    /**
     * Once a filter is stored, later calls only log a debug message; a "hide" filter is dropped
     * without being stored, so a later call can still set one.
     */
    public void setMeasureNamesfilter(TableauWorksheetUnionFilter filter) {
        if (_measureNamesfilter == null) {
            if (!"hide".equals(filter.getKind())) {
                _measureNamesfilter = filter;
            }
        } else {
           BLIB.DBG_DEBUG.log("There is more than one measure names filter.");
        }
        
    }

    public Collection<String> getDatasourceDependencies() {
        return Collections.unmodifiableCollection(_datasourceDependencies);
    }

    /**
     * Returns null for a null or empty name or when no datasource has the given name; if the
     * datasource exists but lacks the column, a fresh column with instance name "[name]" is built
     * instead.
     */
    TableauWorksheetColumn getColumn(String instanceName,
            Collection<TableauWorksheetDatasource> datasources) {
        if (instanceName == null || instanceName.length() == 0) {
            return null;
        }
        
        // instance name has the form [datasource].[column]
        String[] tokens = instanceName.split("\\].\\[");
        // In the split pattern "." matches any character; e.g. "[Sales].[Profit]" splits into
        // "[Sales" and "Profit]", and each token goes through removeSquareBrackets to give the
        // datasource and column names.
        String datasourceName = TableauUtil
                .removeSquareBrackets(tokens[0]);
        String name = TableauUtil.removeSquareBrackets(tokens[1]);

        for (TableauWorksheetDatasource datasource : datasources) {
            if (datasourceName.equals(datasource.getName())) {
                TableauWorksheetColumn column = datasource.getColumn(name);

                // A found column is the datasource's own object, shared by every caller that
                // resolves the same reference.
                return column == null ? new TableauWorksheetColumn(name,
                        "[" + name + "]", datasourceName) : column;
            }
        }

        return null;
    }
    
    /**
     * Touches only the filters registered so far, so all filters and the measure-names filter must
     * be added before this runs.
     */
    void initAttributes(
            Collection<TableauWorksheetDatasource> datasources) {
        for (TableauWorksheetFilter filter : _filters) {
            filter.copyFrom(getColumn(filter.getInstanceName(), datasources));
        }
        // The measure-names filter is resolved only when it has a group filter.
        if (_measureNamesfilter != null && _measureNamesfilter.getGroupFilter() != null) {
            TableauWorksheetColumn column = getColumn(_measureNamesfilter.getInstanceName(), datasources);
            _measureNamesfilter.copyFrom(column);
            // The "level-members" function selects every column of the filter's resolved
            // datasource; otherwise each child group filter names one member through its "member"
            // attribute, resolved after its double quotes are removed. Entries are appended to the
            // existing list, which is not cleared first.
            if ("level-members".equals(_measureNamesfilter.getGroupFilter().getAttributes().get("function"))) {
                for (TableauWorksheetDatasource ds : datasources) {
                    if (ds.getName().equals(_measureNamesfilter.getDatasourceName())) {
                        for (TableauWorksheetColumn c : ds.getColumns())
                            _measureNamesfilter.columns.add(c);
                    }
                }
            } else {
                for (TableauGroupFilter filter : _measureNamesfilter.getGroupFilter().getGroupFilters()) {
                    TableauWorksheetColumn c = getColumn(TableauUtil.removeDoubleQuates((String) filter.getAttributes().get("member")), datasources);
                    _measureNamesfilter.columns.add(c);
                }
            }
        }
        // Records every datasource passed in, whether or not any filter refers to it.
        _datasourceDependencies.clear();
        for (TableauWorksheetDatasource d : datasources) {
            _datasourceDependencies.add(d.getName());
        }
    }
}
