/*
 * Descriptor for system type TALEND.GREENPLUM. It names the store from the host, port, database,
 * SCHEMA_DB and user, using the full mask 0x2F.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ProjectStructure;

public class GreenplumConnection extends AbstractConnectionProperties
{
    public GreenplumConnection(AbstractComponentConverter converter)
    {
        super(converter);
    }

	/**
	 * Builds the descriptor from a node, project structure and context name directly, without a
	 * converter; the existing-connection redirect in the base constructor still applies.
	 */
	public GreenplumConnection(NodeTypeWrapper wrapper, ProjectStructure structure, String context)
	{
		super(wrapper, structure, context);
	}

	@Override
    protected PropertyMap getPropertyMap()
    {
        PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Port = "PORT";
        map.Database = "DBNAME";
    	map.Schema = "SCHEMA_DB";
        map.User = "USER";
        return map;
    }

	@Override
    public String GetSystemType()
	{
        return "TALEND.GREENPLUM";
    }

	@Override
	protected int getConnectionNameMask() 
	{
		return SERVER | PORT | DATABASE | SCHEMA | USER;
	}
}
