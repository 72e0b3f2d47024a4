/*
 * Generic JDBC connection description, built from a component converter or from a node wrapper
 * with its project structure and id attribute name. The property map puts the URL parameter in the
 * server slot, DRIVER_JAR in the database slot and DRIVER_CLASS in the schema slot. It sets no
 * port, and the system type is JDBC.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class JDBCConnection extends AbstractConnectionProperties {

    public JDBCConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public JDBCConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "URL";
        map.Database = "DRIVER_JAR";
        map.Schema = "DRIVER_CLASS";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "JDBC";
    }

    @Override
    protected int getConnectionNameMask() {
        return 33;
    }
}
