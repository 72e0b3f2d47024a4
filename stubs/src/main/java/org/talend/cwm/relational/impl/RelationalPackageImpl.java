/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the relational tables and columns of a database connection.
 * Objects are EMF objects of the stand-in packages (see RelationalPackageImpl), read and written as XMI. */
package org.talend.cwm.relational.impl;

import org.eclipse.emf.ecore.EClass;

import org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace http:///org/talend/cwm/relational.ecore) once; the factories create its objects.
 */
public class RelationalPackageImpl {

	public static StandinPackage PACKAGE;
	public static EClass TD_TABLE;
	public static EClass TD_COLUMN;

	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		ConnectionPackageImpl.init();
		PACKAGE = new StandinPackage("relational", "http:///org/talend/cwm/relational.ecore", "relational");
		TD_TABLE = PACKAGE.type("TdTable", TdTableImpl::new, ConnectionPackageImpl.METADATA_TABLE);
		TD_COLUMN = PACKAGE.type("TdColumn", TdColumnImpl::new, ConnectionPackageImpl.METADATA_COLUMN);
	}
}
