/*
 * Reads Hive tables through the generic database reader, supplying a Hive connection built from
 * this converter as its connection properties.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;

public class tHiveInput extends GenericDatabaseReader {
    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter){
        return new tHiveConnection(componentConverter);
    }
}
