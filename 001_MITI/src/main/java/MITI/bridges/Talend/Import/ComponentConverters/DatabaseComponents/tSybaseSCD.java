/*
 * Gives the shared GenericSCD conversion its Sybase connection. The inherited logic calls the
 * getConnectionProperties hook, which wraps the given component converter in a new
 * SybaseConnection each time.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SybaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

public class tSybaseSCD extends GenericSCD {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new SybaseConnection(componentConverter);
        return connectionProperties;
    }
}
