/*
 * Plugs Informix connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls the getConnectionProperties hook, and this class answers with
 * a new InformixConnection built from the given converter.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tInformixInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new InformixConnection(componentConverter);
        return connectionProperties;
    }
}
