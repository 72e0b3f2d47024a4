/*
 * Plugs SQLite connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the given component
 * converter in a new SQLiteConnection each time it is called.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SQLiteConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tSQLiteInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new SQLiteConnection(componentConverter);
        return connectionProperties;
    }
}
