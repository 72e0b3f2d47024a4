/*
 * Supplies the Informix specifics to the shared database-writer conversion through two hooks.
 * Connection properties come from a new InformixConnection over the given converter, and the
 * bulk-load file field is named DATA.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class tInformixOutput extends GenericDatabaseWriter {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new InformixConnection(componentConverter);
        return connectionProperties;
    }
    @Override
    protected String getBulkLoadFileFieldName() {
        // Fixed field name handed back to the inherited GenericDatabaseWriter logic.
        return "DATA";
    }
}
