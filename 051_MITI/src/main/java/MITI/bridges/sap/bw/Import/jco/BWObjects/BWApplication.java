package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * An application component (RSAPPL); its parent is its dependent.
 */
public class BWApplication extends BWObject {

	public BWApplication(String name) {
		super(name, BWObjectType2.APPLICATION);
	}
}
