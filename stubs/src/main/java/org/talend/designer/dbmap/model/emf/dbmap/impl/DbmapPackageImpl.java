/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the package of
 * the ELT map node data (tELTMap). It has no classes here; it is registered so that EMF knows its namespace. */
package org.talend.designer.dbmap.model.emf.dbmap.impl;

import standin.emf.StandinPackage;

public class DbmapPackageImpl {

	private static StandinPackage PACKAGE;

	public static synchronized void init() {
		if (PACKAGE == null)
			PACKAGE = new StandinPackage("dbmap", "http://www.talend.org/dbmap", "dbmap");
	}
}
