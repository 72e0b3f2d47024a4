/*
 * Extends the view with a worksheet's row, column, mark and page fields and its slice strings.
 * initWorksheetAttributes does the resolving: it pulls each "[datasource].[column]" reference out
 * of the row and column expressions, runs the inherited filter resolution, then copies resolved
 * fields into each mark and page column. Marks and pages must be added before that call to be
 * resolved.
 */
package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableauWorkbookWorksheet extends TableauView {

    /**
     * Matches one or more back-to-back "[x].[y]" references, with "." matching any character; in
     * "SUM([Sales].[Profit]) / [Sales].[Qty]" it finds "[Sales].[Profit]" and "[Sales].[Qty]".
     */
    private static Pattern _pattern = Pattern
            .compile("(\\[[^\\]]*\\].\\[[^\\]]*\\])+");
    private final String _name;
    private String _id;
    private String _path;
    /**
     * Keyed by the matched reference text, so a reference repeated in an expression is stored
     * once; the values are the datasource's own column objects.
     */
    private final Map<String, TableauWorksheetColumn> _rows;
    private final Map<String, TableauWorksheetColumn> _cols;
    /**
     * Keyed by the instance name a column had when added; copyFrom may later change that name
     * without rekeying the entry.
     */
    private final Map<String, TableauWorksheetColumn> _marks;
    /**
     * Pages keep their insertion order and duplicates.
     */
    private final Collection<TableauWorksheetColumn> _pages;
    private final List<String> _slices;

    public TableauWorkbookWorksheet(String name) {
        super();
        _name = name;
        _rows = new HashMap<String, TableauWorksheetColumn>();
        _cols = new HashMap<String, TableauWorksheetColumn>();
        _marks = new HashMap<String, TableauWorksheetColumn>();
        _pages = new ArrayList<TableauWorksheetColumn>();
        _slices = new ArrayList<String>();
    }

    public String getName() {
        return _name;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public void setPath(String path) {
        _path = path;
    }

    public String getPath() {
        return _path;
    }

    public Collection<TableauWorksheetColumn> getRows() {
        return _rows.values();
    }

    public Collection<TableauWorksheetColumn> getCols() {
        return _cols.values();
    }

    public Collection<TableauWorksheetColumn> getMarks() {
        return _marks.values();
    }

    /**
     * A null column is ignored; a mark with the same instance name replaces the earlier one.
     */
    public void addMark(TableauWorksheetColumn column) {
        if (column != null) {
            _marks.put(column.getInstanceName(), column);
        }
    }
    
    public void addPage(TableauWorksheetColumn column) {
        _pages.add(column);
    }

    public Collection<TableauWorksheetColumn> getPages() {
        return Collections.unmodifiableCollection(_pages);
    }

    public void addSlice(String slice) {
        _slices.add(slice);
    }
    
    /**
     * Returns the live list, so changes made by callers alter the worksheet's slices.
     */
    public List<String> getSlices() {
        return _slices;
    }

    /**
     * Row and column references resolve first, then filters and dependencies via initAttributes,
     * then marks and pages; a mark or page whose datasource is not in the list keeps its own
     * values.
     */
    public void initWorksheetAttributes(String rowExpression, String colExpression,
            Collection<TableauWorksheetDatasource> datasources) {
        parseColumns(rowExpression, _rows, datasources);
        parseColumns(colExpression, _cols, datasources);
        initAttributes(datasources);
        for (TableauWorksheetColumn column : _marks.values()) {
            column.copyFrom(getColumn(column.getInstanceName(), datasources));
        }
        for (TableauWorksheetColumn column : _pages) {
            column.copyFrom(getColumn(column.getInstanceName(), datasources));
        }
    }
    
    private void parseColumns(String expression,
            Map<String, TableauWorksheetColumn> columns,
            Collection<TableauWorksheetDatasource> datasources) {
        // A null or empty expression leaves the map untouched.
        if (expression == null || expression.length() == 0) {
            return;
        }

        Matcher matcher = _pattern.matcher(expression);

        while (matcher.find()) {
            String text = matcher.group(0);

            if (text == null) {
                continue;
            }
            
            TableauWorksheetColumn column = getColumn(text, datasources);
            
            // References naming an unknown datasource resolve to null and are skipped.
            if (column != null) {
                columns.put(text, column);
            }
        }
    }
}
