/*
 * MySQL connection description with both base constructors. The property map covers host, port,
 * user and database but leaves the schema unmapped, and the connection-name mask is 39.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class MySqlConnection extends AbstractConnectionProperties {

    public MySqlConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    public MySqlConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Port = "PORT";
        map.User = "USER";
        map.Database = "DBNAME";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "MYSQL";
    }

    @Override
    protected int getConnectionNameMask() {
        return 39;
    }

    /**
     * Returns a backtick, the character MySQL uses to quote identifiers, in place of the base
     * class's escape symbol.
     */
    @Override
    public String getEscapeSymbol() {
        return "`";
    }
}
