package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataSource of a source system, named by getDataSourceName(DataSource, source system): its
 * application component, its source system item and its fields.
 */
public abstract class BWDataSourceBase extends BWObject {

	private String _dataSource = "";
	private String _sourceSystem = "";
	private String _application = "";
	private BWSourceSystem _master;
	private final List<BWField> _dataSourceFields = new ArrayList<BWField>();

	protected BWDataSourceBase(String name, BWObjectType2 type) {
		super(name, type);
	}

	/**
	 * The name of a DataSource of a source system: the DataSource padded to 30 characters, then
	 * the source system, e.g. "0MATERIAL_ATTR", 16 blanks, "ECCCLNT800".
	 */
	public static String getDataSourceName(String dataSource, String sourceSystem) {
		return String.format("%-30s%s", dataSource, sourceSystem);
	}

	public String getDataSource() {
		return _dataSource;
	}

	public void setDataSource(String dataSource) {
		_dataSource = dataSource;
	}

	public String getSourceSystem() {
		return _sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		_sourceSystem = sourceSystem;
	}

	public String getApplication() {
		return _application;
	}

	public void setApplication(String application) {
		_application = application;
	}

	public void setMaster(BWSourceSystem master) {
		_master = master;
	}

	public List<BWField> getDataSourceFields() {
		return _dataSourceFields;
	}
}
