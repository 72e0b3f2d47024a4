package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A source system (logical system, RSLOGSYS) and whether it is an SAP system, whose DataSources
 * hang in its own application component hierarchy.
 */
public class BWSourceSystem extends BWObject {

	private final boolean _isSapSystem;

	public BWSourceSystem(String name, boolean isSapSystem) {
		super(name, BWObjectType2.SOURCESYSTEM);
		_isSapSystem = isSapSystem;
	}

	public boolean getIsSapSystem() {
		return _isSapSystem;
	}
}
