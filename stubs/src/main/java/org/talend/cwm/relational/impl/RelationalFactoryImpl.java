/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the relational tables and columns of a database connection.
 * Objects are EMF objects of the stand-in packages (see RelationalPackageImpl), read and written as XMI. */
package org.talend.cwm.relational.impl;

import org.talend.cwm.relational.TdTable;
import org.talend.cwm.relational.TdColumn;
import org.talend.cwm.relational.RelationalFactory;

public class RelationalFactoryImpl implements RelationalFactory {
	public static RelationalFactory init() {
		RelationalPackageImpl.init();
		return RelationalFactory.eINSTANCE;
	}

	public TdTable createTdTable() {
		RelationalPackageImpl.init();
		return (TdTable) RelationalPackageImpl.PACKAGE.create(RelationalPackageImpl.TD_TABLE);
	}

	public TdColumn createTdColumn() {
		RelationalPackageImpl.init();
		return (TdColumn) RelationalPackageImpl.PACKAGE.create(RelationalPackageImpl.TD_COLUMN);
	}
}
