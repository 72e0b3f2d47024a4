/*
 * SQLite connection description that takes only a converter. The property map names just the
 * DBNAME parameter and leaves server, port, schema and user unset; the mask is 2 and the system
 * type string is ORACLE.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class SQLiteConnection extends AbstractConnectionProperties {

    public SQLiteConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Database = "DBNAME";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "ORACLE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 2;
    }
}
