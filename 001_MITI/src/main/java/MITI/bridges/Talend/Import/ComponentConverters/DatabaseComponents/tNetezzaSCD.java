/*
 * Gives the shared GenericSCD conversion its Netezza connection. The inherited logic calls the
 * getConnectionProperties hook, which wraps the given component converter in a new
 * NetezzaConnection each time it is called.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

public class tNetezzaSCD extends GenericSCD {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        IConnectionProperties connectionProperties = new NetezzaConnection(componentConverter);
        return connectionProperties;
    }
}
