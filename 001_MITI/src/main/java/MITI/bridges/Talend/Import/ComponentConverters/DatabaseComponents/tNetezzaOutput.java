/*
 * Plugs Netezza connection handling into the shared database-writer conversion. The inherited
 * GenericDatabaseWriter logic calls getConnectionProperties, which wraps the given component
 * converter in a new NetezzaConnection each time it is called.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class tNetezzaOutput extends GenericDatabaseWriter {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new NetezzaConnection(componentConverter);
        return connectionProperties;
    }
}
