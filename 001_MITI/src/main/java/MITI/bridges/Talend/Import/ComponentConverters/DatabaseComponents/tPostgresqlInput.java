/*
 * Plugs PostgreSQL connection handling into the shared database-reader conversion. The inherited
 * GenericDatabaseReader logic calls getConnectionProperties, which wraps the given component
 * converter in a new PostgresqlConnection each time it is called.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tPostgresqlInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new PostgresqlConnection(componentConverter);
        return connectionProperties;
    }
}
