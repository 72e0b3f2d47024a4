/*
 * Reads a Tableau workbook or data source file into a TableauWorkbook by sending every SAX event
 * first to an inner data source handler, then tracking depth and a stack of open elements to build
 * worksheets, shared views and dashboards. A depth-3 worksheet, shared-view or dashboard element
 * opens a view or dashboard. Nested elements fill its state fields, and it is committed to the
 * workbook when that element closes. The text of rows, cols, slices and pages is buffered between
 * start and end. When the root closes, the inner handler's data sources and relationships are
 * added, so getResults is complete only after the parse.
 */
package MITI.bridges.Tableau.Objects;

import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetColumn;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetDatasource;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetFilter;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetUnionFilter;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a workbook (.twb) or data source (.tds) file: its data sources through a
 * TableauDataSourceSaxHandler, and the worksheets (the data source columns they use, their rows,
 * columns, marks, pages, filters and slices), dashboards (the worksheets of their zones) and
 * shared views of a workbook.
 */
public class TableauWorkbooksSaxHandler extends TableauServerHandlerBase<TableauWorkbook> {

	private final TableauDataSourceSaxHandler _dataSourceHandler = new TableauDataSourceSaxHandler();
	private final TableauWorkbook _workbook = new TableauWorkbook();
	private boolean _isWorkbook;
	private int _depth;

	private TableauView _view;
	private TableauWorkbookWorksheet _worksheet;
	private TableauWorkbookDashboard _dashboard;
	private Map<String, TableauWorksheetDatasource> _viewDatasources;
	private TableauWorksheetDatasource _dependencies;
	private TableauWorksheetFilter _filter;
	private TableauWorksheetUnionFilter _measureNamesFilter;
	private TableauGroupFilter _groupFilter;
	private String _rows;
	private String _cols;
	/** The element whose text is being read (rows, cols, column of slices or pages), and its text. */
	private String _textParent;
	private StringBuilder _text;
	/** The open elements, the innermost first. */
	private final ArrayDeque<String> _elements = new ArrayDeque<String>();
	private String _parent;

	@Override
	protected void startElementImpl(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		_dataSourceHandler.startElement(uri, localName, qName, attributes);
		_depth++;
		// Taken before the push, so it is the enclosing element's name, or null at the root.
		_parent = _elements.peek();
		_elements.push(qName);
		if (_depth == 1) {
			_isWorkbook = qName.equals("workbook");
		} else if (qName.equals("repository-location")) {
			// For example, path /workbooks and id Sales give /workbooks/Sales.
			String path = attributes.getValue("path") + "/" + attributes.getValue("id");
			// Depth 2 is a child of the root; depth 4 is a child of a depth-3 worksheet or
			// dashboard element.
			if (_depth == 2 && _isWorkbook) {
				_workbook.setFullPath(path);
			} else if (_depth == 4 && _worksheet != null) {
				_worksheet.setId(attributes.getValue("id"));
				_worksheet.setPath(attributes.getValue("path"));
			} else if (_depth == 4 && _dashboard != null) {
				_dashboard.setId(attributes.getValue("id"));
				_dashboard.setPath(attributes.getValue("path"));
			}
		} else if (qName.equals("worksheet") && _depth == 3) {
			_worksheet = new TableauWorkbookWorksheet(attributes.getValue("name"));
			startView(_worksheet);
		} else if (qName.equals("shared-view") && _depth == 3) {
			startView(new TableauSharedView());
		} else if (qName.equals("dashboard") && _depth == 3) {
			_dashboard = new TableauWorkbookDashboard(attributes.getValue("name"));
		} else if (qName.equals("zone") && _dashboard != null) {
			if (attributes.getValue("name") != null)
				_dashboard.addWorksheet(attributes.getValue("name"));
		} else if (_view != null) {
			startViewElement(qName, attributes);
		}
	}

	private void startView(TableauView view) {
		_view = view;
		// A fresh map per view keeps data sources from carrying over between views; LinkedHashMap
		// keeps them in document order.
		_viewDatasources = new LinkedHashMap<String, TableauWorksheetDatasource>();
		_rows = null;
		_cols = null;
	}

	private void startViewElement(String qName, Attributes attributes) {
		if (qName.equals("datasource") && "datasources".equals(_parent)) {
			// A data source listed under datasources is registered even if it has no column
			// instances.
			getViewDatasource(attributes.getValue("name"));
		} else if (qName.equals("datasource-dependencies")) {
			_dependencies = getViewDatasource(attributes.getValue("datasource"));
		} else if (qName.equals("column-instance") && _dependencies != null) {
			_dependencies.addColumn(attributes.getValue("column"), attributes.getValue("name"), attributes.getValue("derivation"));
		} else if (qName.equals("filter") && attributes.getValue("column") != null) {
			String column = attributes.getValue("column");
			// A filter on the Measure Names pseudo-column is kept apart as a union filter and set
			// once on the view.
			if (column.endsWith("[:Measure Names]")) {
				_measureNamesFilter = new TableauWorksheetUnionFilter(column, null, attributes.getValue("kind"));
				_measureNamesFilter.setInstanceName(column);
			} else {
				_filter = new TableauWorksheetFilter(column, attributes.getValue("kind"));
				_filter.setInstanceName(column);
			}
		} else if (qName.equals("groupfilter") && (_filter != null || _measureNamesFilter != null)) {
			// _groupFilter is the innermost open groupfilter. A new one becomes its child, or at
			// top level goes to the open filter, and then becomes innermost until its end tag
			// restores the parent.
			TableauGroupFilter groupFilter = new TableauGroupFilter();
			for (int i = 0; i < attributes.getLength(); i++)
				groupFilter.AddAttribute(attributes.getQName(i), attributes.getValue(i));
			groupFilter.setParentGroupFilter(_groupFilter);
			if (_groupFilter != null)
				_groupFilter.AddGroupFilter(groupFilter);
			else if (_filter != null)
				_filter.setGroupFilter(groupFilter);
			else
				_measureNamesFilter.setGroupFilter(groupFilter);
			_groupFilter = groupFilter;
		} else if (qName.equals("rows") || qName.equals("cols")
				|| qName.equals("column") && ("slices".equals(_parent) || "pages".equals(_parent))) {
			// For a column under slices or pages, the parent's name is kept so that the end
			// handler knows which list gets the text.
			_textParent = qName.equals("column") ? _parent : qName;
			_text = new StringBuilder();
		} else if ("encodings".equals(_parent) && attributes.getValue("column") != null && _worksheet != null) {
			_worksheet.addMark(new TableauWorksheetColumn(null, attributes.getValue("column"), null));
		}
	}

	private TableauWorksheetDatasource getViewDatasource(String name) {
		TableauWorksheetDatasource datasource = _viewDatasources.get(name);
		// A null name yields null and stores nothing, so column instances under such dependencies
		// are skipped.
		if (datasource == null && name != null) {
			datasource = new TableauWorksheetDatasource(name);
			_viewDatasources.put(name, datasource);
		}
		return datasource;
	}

	@Override
	protected void charactersImpl(char[] ch, int start, int length) {
		_dataSourceHandler.characters(ch, start, length);
		if (_text != null)
			_text.append(ch, start, length);
	}

	@Override
	protected void endElementImpl(String uri, String localName, String qName) throws SAXException {
		_dataSourceHandler.endElement(uri, localName, qName);
		// Buffered text takes precedence over the other end cases. It is trimmed, routed by
		// _textParent, and the buffer is cleared so that later characters are not collected.
		if (_text != null) {
			String text = _text.toString().trim();
			if ("rows".equals(_textParent))
				_rows = text;
			else if ("cols".equals(_textParent))
				_cols = text;
			else if ("slices".equals(_textParent) && _worksheet != null)
				_worksheet.addSlice(text);
			else if ("pages".equals(_textParent) && _worksheet != null)
				_worksheet.addPage(new TableauWorksheetColumn(null, text, null));
			_text = null;
		} else if (qName.equals("groupfilter") && _groupFilter != null) {
			_groupFilter = _groupFilter.getParentGroupFilter();
		} else if (qName.equals("filter") && _filter != null) {
			_filter.composeFormula();
			_view.addFilter(_filter);
			_filter = null;
		} else if (qName.equals("filter") && _measureNamesFilter != null) {
			_view.setMeasureNamesfilter(_measureNamesFilter);
			_measureNamesFilter = null;
		} else if (qName.equals("datasource-dependencies")) {
			_dependencies = null;
		} else if (_depth == 3 && _view != null) {
			if (_worksheet != null) {
				_worksheet.initWorksheetAttributes(_rows, _cols, _viewDatasources.values());
				_workbook.addWorksheet(_worksheet);
			} else {
				_view.initAttributes(_viewDatasources.values());
				_workbook.addSharedView((TableauSharedView) _view);
			}
			_view = null;
			_worksheet = null;
		} else if (_depth == 3 && _dashboard != null) {
			_workbook.addDashboard(_dashboard);
			_dashboard = null;
		} else if (_depth == 1) {
			_workbook.addDatasources(_dataSourceHandler.getDataSources());
			_workbook.addDatasourceConnections(_dataSourceHandler.getDataSourceRelationships());
		}
		// Popped after handling, so the depth checks above see the closing element's own depth.
		_depth--;
		_elements.pop();
	}

	@Override
	public TableauWorkbook getResults() {
		return _workbook;
	}
}
