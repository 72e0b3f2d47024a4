/*
 * SQL Server connection description, built from a component converter or from a node wrapper,
 * project structure and id attribute name; both constructors pass their arguments straight to the
 * base class. Host, database, schema, port and user are mapped to the HOST, DBNAME, DB_SCHEMA,
 * PORT and USER parameters, and the system type is MICROSOFT SQL SERVER.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class MSSQLConnection extends AbstractConnectionProperties {
    public MSSQLConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public MSSQLConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.Schema = "DB_SCHEMA";
        map.Port = "PORT";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "MICROSOFT SQL SERVER";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }
}
