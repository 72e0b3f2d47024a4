/*
 * Marks a DataSource item with the DATASOURCE kind; all state is in BWDataSourceBase.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

/**
 * A DataSource (RSDS).
 */
public class BWDataSource extends BWDataSourceBase {

	public BWDataSource(String name) {
		super(name, BWObjectType2.DATASOURCE);
	}
}
