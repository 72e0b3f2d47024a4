/*
 * Describes connections of system type DB2/390, whose name uses the host, port, database,
 * TABLESCHEMA and user.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class DB2Connection extends AbstractConnectionProperties
{
	public DB2Connection(AbstractComponentConverter converter) 
	{
		super(converter);
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
        map.Server = "HOST";
        map.Database = "DBNAME";
		map.Schema = "TABLESCHEMA";
		map.Port = "PORT";
        map.User = "USER";
		return map;
	}

	@Override
    public String GetSystemType()
	{
        return "DB2/390";
    }
	
	/**
	 * Every part except TABLE (0x2F); the base class still appends them as server, port, database,
	 * schema, user.
	 */
	@Override
	protected int getConnectionNameMask() 
	{
		return DATABASE | SCHEMA | PORT | USER | SERVER;
	}

}
