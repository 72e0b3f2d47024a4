/*
 * Gives the shared GenericSCD conversion its PostgreSQL connection. The inherited logic calls the
 * getConnectionProperties hook, which wraps the given component converter in a new
 * PostgresqlConnection each time it is called.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

public class tPostgresqlSCD extends GenericSCD {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new PostgresqlConnection(componentConverter);
        return connectionProperties;
    }
}
