/*
 * Plugs Oracle connection handling into the shared database-reader conversion. The returned
 * OracleConnection gets true as its second argument, whereas the Oracle output and GenericSCD
 * converters pass false, so this flag is the one difference between them.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

public class tOracleInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new OracleConnection(componentConverter, true);
        return connectionProperties;
    }
}
