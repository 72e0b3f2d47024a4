/*
 * VectorWise connection description, built only from a converter, with system type
 * TALEND.VECTORWISE and mask 7.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class VectorWiseConnection extends AbstractConnectionProperties {

    public VectorWiseConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        // Uses SERVER when the node has it and HOST otherwise, so either parameter layout yields a
        // server name; the database, port and user entries are fixed.
        if (_connectionNode.isParameterExists("SERVER"))
            map.Server = "SERVER";
        else
            map.Server = "HOST";
        map.Database = "DBNAME";
        map.Port = "PORT";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "TALEND.VECTORWISE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 7;
    }
}
