package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * An application component of the DataSources of one source system, named by
 * BWDataSourceApplications.getApplicationId: one of the SAP source system's own hierarchy
 * (RSOAPPL), or one made from the BW application components for another source system.
 */
public class BWDataSourceApplication extends BWObject {

	/**
	 * The timestamp of an object that has none (DEC 15 zero).
	 */
	private static final String NO_TIMESTAMP = "000000000000000";

	private final boolean _isFromSourceSystem;
	private String _logsys = "";
	private String _applnm = "";
	private String _techName = "";

	public BWDataSourceApplication(String name, boolean isFromSourceSystem) {
		super(name, BWObjectType2.DSAPPLICATION);
		_isFromSourceSystem = isFromSourceSystem;
	}

	public String getLogsys() {
		return _logsys;
	}

	public void setLogsys(String logsys) {
		_logsys = logsys;
	}

	public void setApplnm(String applnm) {
		_applnm = applnm;
	}

	public void setTechName(String techName) {
		_techName = techName;
	}

	/**
	 * For a component that has no modification time of its own: the zero timestamp.
	 */
	public void setEmpyLastModification() {
		setLastModification(NO_TIMESTAMP);
	}
}
