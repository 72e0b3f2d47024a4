/*
 * Hive connection description, built from a node wrapper with its project structure and id
 * attribute name, or from a converter. The property map maps host, port, database and user to
 * HOST, PORT, DBNAME and USER with no schema entry; the mask is 39 and GetSystemType reports HIVE.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class tHiveConnection extends AbstractConnectionProperties {

    public tHiveConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    public tHiveConnection(AbstractComponentConverter converter) {
        super(converter);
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
    protected int getConnectionNameMask() {
        return 39;
    }

    @Override
    public String GetSystemType() {
        return "HIVE";
    }
}
