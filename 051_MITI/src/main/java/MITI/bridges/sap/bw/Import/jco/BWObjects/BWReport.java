package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.HashMap;
import java.util.Map;

/**
 * A report (web template, workbook) and the data providers it reads its queries and query views
 * through.
 */
public class BWReport extends BWObject {

	/**
	 * A data provider of a report: its name and its description.
	 */
	public static class DataProvider {
		private final String _name;
		private final String _description;

		public DataProvider(String name, String description) {
			_name = name;
			_description = description;
		}
	}

	private final Map<BWObjectDependency, DataProvider> _dataProviders = new HashMap<BWObjectDependency, DataProvider>();

	protected BWReport(String name, BWObjectType2 type) {
		super(name, type);
	}

	/**
	 * The data provider through which the report reads the query or query view.
	 */
	public void putDataProvider(BWObjectDependency source, DataProvider dataProvider) {
		_dataProviders.put(source, dataProvider);
	}
}
