/*
 * Generic ODBC descriptor: the name is the quoted type ODBC followed by the DBNAME and USER
 * values, with no server or port part, so two nodes with equal database and user share one store.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

public class DBConnection extends AbstractConnectionProperties
{
	public DBConnection(AbstractComponentConverter converter) 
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
        return "ODBC";
    }

	@Override
	protected int getConnectionNameMask() 
	{
		return DATABASE | USER;
	}

}
