/*
 * Describes connections of system type ACCESS. The name uses only DBNAME and USER (mask 0x22),
 * giving the quoted type, then the database, then the user.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class AccessConnection extends AbstractConnectionProperties
{
    public AccessConnection(AbstractComponentConverter converter)
    {
		super(converter);
	}

	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
        map.Database = "DBNAME";
        map.User = "USER";
		return map;
	}

	@Override
    public String GetSystemType()
	{
        return "ACCESS";
    }

	@Override
	protected int getConnectionNameMask() 
	{
		return DATABASE | USER;
	}
}
