/*
 * A report object whose type is always the 3.x web template; BWReport keeps its data providers.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A web template (RSZWTEMPLATE).
 */
public class BWWebTemplate extends BWReport {

	public BWWebTemplate(String name) {
		super(name, BWObjectType2.WEBTEMPLATE3X);
	}
}
