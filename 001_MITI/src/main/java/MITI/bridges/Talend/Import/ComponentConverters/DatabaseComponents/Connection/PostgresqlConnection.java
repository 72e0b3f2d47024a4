/*
 * PostgreSQL connection description whose two constructors hand their arguments unchanged to the
 * base class. getPropertyMap maps host, database, schema, port and user to HOST, DBNAME,
 * SCHEMA_DB, PORT and USER, the same names Informix uses. The system type is POSTGRESQL and the
 * mask is 47.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class PostgresqlConnection extends AbstractConnectionProperties {
    public PostgresqlConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public PostgresqlConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.Schema = "SCHEMA_DB";
        map.Port = "PORT";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "POSTGRESQL";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }

}
