/*
 * Teradata connection description, built from a converter or from a node wrapper, project
 * structure and id attribute name. Only host, database and user are mapped, to HOST, DBNAME and
 * USER, so port and schema stay unset. The system type is TERADATA and the mask is 35.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class TeradataConnection extends AbstractConnectionProperties {

    public TeradataConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    public TeradataConnection(NodeTypeWrapper inputNode, ProjectStructure projectStructure, String idAttrName) {
        super(inputNode, projectStructure, idAttrName);
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.User = "USER";
        return map;
    }

    @Override
    public String GetSystemType() {
        return "TERADATA";
    }

    @Override
    protected int getConnectionNameMask() {
        return 35;
    }
}
