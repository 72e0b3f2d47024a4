/*
 * Netezza connection description, built from a converter or from a node wrapper with its project
 * structure and id attribute name. Its property map names the host, port, database and user
 * parameters and has no schema entry. The system type is NETEZZA, and the connection-name mask is
 * 39, the same value MySqlConnection and tHiveConnection use.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class NetezzaConnection extends AbstractConnectionProperties {
    public NetezzaConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public NetezzaConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Port = "PORT";
        map.Database = "DBNAME";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "NETEZZA";
    }

    @Override
    protected int getConnectionNameMask() {
        return 39;
    }
}
