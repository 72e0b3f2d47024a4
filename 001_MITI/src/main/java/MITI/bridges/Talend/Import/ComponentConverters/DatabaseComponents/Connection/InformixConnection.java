/*
 * Informix connection description. getPropertyMap names the node parameters for host, database,
 * port, schema and user, GetSystemType reports INFORMIX, and the connection-name mask is 47. Only
 * the converter-based constructor is offered.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class InformixConnection extends AbstractConnectionProperties {
    public InformixConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.Port = "PORT";
        map.Schema = "SCHEMA_DB";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "INFORMIX";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }
}
