/*
 * Plugs MSSQL connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the given component
 * converter in a new MSSQLConnection each time.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tMSSqlInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new MSSQLConnection(componentConverter);
        return connectionProperties;
    }
}
