package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A query (an element of type REP of RSZELTDIR), named by its element id, with its technical name
 * (RSZCOMPDIR COMPID).
 */
public class BWQuery extends BWObject {

	private final String _techName;

	public BWQuery(String name, String techName) {
		super(name, BWObjectType2.QUERYELEMENT);
		_techName = techName;
	}

	public String getTechName() {
		return _techName;
	}
}
