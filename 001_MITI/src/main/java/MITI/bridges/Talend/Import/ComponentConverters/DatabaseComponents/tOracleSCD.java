/*
 * Gives the shared GenericSCD conversion its Oracle connection. The OracleConnection is built with
 * false as its second argument, matching the Oracle output converter and differing from the input
 * converter, which passes true.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

public class tOracleSCD extends GenericSCD {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new OracleConnection(componentConverter,false);
        return connectionProperties;
    }
}
