/*
 * Plugs MySQL connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the given component
 * converter in a new MySqlConnection each time.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tMySqlInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new MySqlConnection(componentConverter);
        return connectionProperties;
    }
}
