package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * An InfoObject catalog (RSDIOBC); its InfoArea is its dependent.
 */
public class BWInfoObjectCatalog extends BWObject {

	public BWInfoObjectCatalog(String name) {
		super(name, BWObjectType2.INFOOBJECTCATALOG);
	}
}
