/*
 * Plugs Teradata connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the passed component
 * converter (here named connection) in a new TeradataConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tTeradataInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter connection) {
        IConnectionProperties connectionProperties = new TeradataConnection(connection);
        return connectionProperties;
    }
}
