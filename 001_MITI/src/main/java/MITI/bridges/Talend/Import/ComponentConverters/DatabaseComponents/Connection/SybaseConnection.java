/*
 * Sybase connection description with converter and node-wrapper constructors. Unlike the
 * HOST-based classes, it maps the server to the SERVER parameter, while database, schema, port and
 * user map to DBNAME, DB_SCHEMA, PORT and USER. GetSystemType reports SYBASE AS ENTERPRISE and the
 * mask is 47.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class SybaseConnection extends AbstractConnectionProperties {
    public SybaseConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public SybaseConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "SERVER";
        map.Database = "DBNAME";
        map.Schema = "DB_SCHEMA";
        map.Port = "PORT";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "SYBASE AS ENTERPRISE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }
}
