/*
 * Describes connections of system type AS/400 for the shared naming logic. The HOST, DBNAME and
 * USER parameters supply the server, database and user parts of the store name.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class AS400Connection extends AbstractConnectionProperties
{
	public AS400Connection(AbstractComponentConverter converter) 
	{
		super(converter);
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
        map.User = "USER";
		return map;
	}

	@Override
    public String GetSystemType()
	{
        return "AS/400";
    }
	
	/**
	 * Mask bits 0x1 | 0x2 | 0x20 = 0x23; the base class joins the parts as server, database, user.
	 */
	@Override
	protected int getConnectionNameMask() 
	{
		return SERVER | DATABASE | USER;
	}

}
