package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * What a workbook or data source file holds: its data sources, the relationships between them,
 * and, for a workbook, its worksheets, dashboards and shared views.
 */
public class TableauWorkbook {

	private final Collection<TableauDataSource> _datasources = new ArrayList<TableauDataSource>();
	private final List<TableauDataSourceRelationship> _datasourceConnections = new ArrayList<TableauDataSourceRelationship>();
	private final List<TableauWorkbookWorksheet> _worksheets = new ArrayList<TableauWorkbookWorksheet>();
	private final List<TableauWorkbookDashboard> _dashboards = new ArrayList<TableauWorkbookDashboard>();
	private final List<TableauSharedView> _sharedViews = new ArrayList<TableauSharedView>();
	private String _fullPath;

	public Collection<TableauDataSource> getDatasources() {
		return Collections.unmodifiableCollection(_datasources);
	}

	void addDatasources(Collection<TableauDataSource> datasources) {
		_datasources.addAll(datasources);
	}

	public List<TableauDataSourceRelationship> getDatasourceConnections() {
		return Collections.unmodifiableList(_datasourceConnections);
	}

	void addDatasourceConnections(Collection<TableauDataSourceRelationship> relationships) {
		_datasourceConnections.addAll(relationships);
	}

	public List<TableauWorkbookWorksheet> getWorksheets() {
		return Collections.unmodifiableList(_worksheets);
	}

	void addWorksheet(TableauWorkbookWorksheet worksheet) {
		_worksheets.add(worksheet);
	}

	public List<TableauWorkbookDashboard> getDashboards() {
		return Collections.unmodifiableList(_dashboards);
	}

	void addDashboard(TableauWorkbookDashboard dashboard) {
		_dashboards.add(dashboard);
	}

	public List<TableauSharedView> getSharedViews() {
		return Collections.unmodifiableList(_sharedViews);
	}

	void addSharedView(TableauSharedView sharedView) {
		_sharedViews.add(sharedView);
	}

	/**
	 * The path of the workbook on the server it was published to (the path and id of its
	 * repository location, e.g. /workbooks/Sales), null for a workbook that was not published.
	 */
	public String getFullPath() {
		return _fullPath;
	}

	void setFullPath(String fullPath) {
		_fullPath = fullPath;
	}
}
