/*
 * Oracle connection description, built from a converter or from a node wrapper, project structure
 * and id attribute name, with system type ORACLE and mask 47. Its property map chooses the schema
 * parameter by checking which parameters the node has.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class OracleConnection extends AbstractConnectionProperties {

    public OracleConnection(AbstractComponentConverter converter, boolean strict) {
        super(converter);
    }

    public OracleConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.Port = "PORT";
        // Takes TABLESCHEMA when the node defines it and falls back to SCHEMA_DB otherwise, so
        // nodes of either form get a schema mapping.
        if (_connectionNode.isParameterExists("TABLESCHEMA"))
            map.Schema = "TABLESCHEMA";
        else
            map.Schema = "SCHEMA_DB";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "ORACLE";
    }

    @Override
    protected int getConnectionNameMask() {
        return 47;
    }
}
