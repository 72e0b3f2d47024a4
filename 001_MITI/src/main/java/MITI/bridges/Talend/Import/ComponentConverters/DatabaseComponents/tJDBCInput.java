/*
 * Connects the shared database-reader conversion to generic JDBC settings. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the passed component
 * converter (here named connection) in a new JDBCConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tJDBCInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter connection) {
        IConnectionProperties connectionProperties = new JDBCConnection(connection);
        return connectionProperties;
    }
}
