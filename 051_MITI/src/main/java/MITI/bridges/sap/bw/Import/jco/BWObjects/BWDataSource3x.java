/*
 * Same as BWDataSource but tagged DATASOURCE3X, so getValue maps this class there.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A 3.x DataSource (RSOLTPSOURCE).
 */
public class BWDataSource3x extends BWDataSourceBase {

	public BWDataSource3x(String name) {
		super(name, BWObjectType2.DATASOURCE3X);
	}
}
