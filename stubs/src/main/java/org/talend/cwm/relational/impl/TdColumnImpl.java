/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the relational tables and columns of a database connection.
 * Objects are EMF objects of the stand-in packages (see RelationalPackageImpl), read and written as XMI. */
package org.talend.cwm.relational.impl;

import org.talend.core.model.metadata.builder.connection.impl.MetadataColumnImpl;
import org.talend.cwm.relational.TdColumn;

public class TdColumnImpl extends MetadataColumnImpl implements TdColumn {
}
