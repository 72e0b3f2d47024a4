/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the relational tables and columns of a database connection.
 * Objects are EMF objects of the stand-in packages (see org.talend.cwm.relational.impl.RelationalPackageImpl), read and written as XMI. */
package org.talend.cwm.relational;

import org.talend.core.model.metadata.builder.connection.MetadataTable;

public interface TdTable extends MetadataTable {
}
