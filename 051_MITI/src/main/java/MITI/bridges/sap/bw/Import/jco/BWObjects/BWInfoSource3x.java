package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A 3.x InfoSource (RSIS) and the type code (BWObjectType2.getStrValue) of the object that feeds
 * it: an InfoCube or a DataStore object for an export InfoSource ("8" and the provider's name),
 * else itself.
 */
public class BWInfoSource3x extends BWObject {

	private final String _infoSourceType;

	public BWInfoSource3x(String name, String infoSourceType) {
		super(name, BWObjectType2.INFOSOURCE3X);
		_infoSourceType = infoSourceType;
	}

	/**
	 * INFOCUBE or DATASTOREOBJECT for an export InfoSource, else INFOSOURCE3X.
	 */
	public BWObjectType2 getBWTypeFromInfoSourceType() {
		if (BWObjectType2.INFOCUBE.getStrValue().equals(_infoSourceType)) {
			return BWObjectType2.INFOCUBE;
		}
		if (BWObjectType2.DATASTOREOBJECT.getStrValue().equals(_infoSourceType)) {
			return BWObjectType2.DATASTOREOBJECT;
		}
		return BWObjectType2.INFOSOURCE3X;
	}
}
