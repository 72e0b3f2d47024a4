/*
 * Configures a tInformixInput node from a transformation's query, user name and table name, read
 * through inherited getters. All other parameters are fixed: Informix type, informix_id mapping,
 * port 1533, an empty host, server, schema and database, a built-in query store, and
 * TRIM_ALL_COLUMN false. START is true and USE_EXISTING_CONNECTION false. Data types come from the
 * "INFORMIX" converter that BridgeUtils returns, or null when that lookup throws MIRException.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * Informix component for reading from Informix databases
 */
public class tInformixInput extends AbstractConnectedComponent 
{
	public tInformixInput() 
	{
		super("tInformixInput");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		String query = getQuery(trans);
		String userName = getUserName(trans);
		String tableName = getTableName(trans);
		
		nodeType.setParameter("CHECK", "START", "true");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		nodeType.setParameter("TEXT", "HOST", "\"\"");	
		nodeType.setParameter("TEXT", "DBSERVER", "\"\"");
		nodeType.setParameter("TEXT", "TYPE", "Informix");	
		nodeType.setParameter("TEXT", "PORT", "\"1533\"");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		// Unlike the Greenplum components, no default user is applied; whatever getUserName
		// returns is written unchanged.
		nodeType.setParameter("TEXT", "USER", userName);
		// The password goes in as a PASSWORD-typed parameter rather than TEXT.
		nodeType.setParameter("PASSWORD", "PASS", "\"<password>\"");
		nodeType.setParameter("DBTABLE", "TABLE", tableName);
		nodeType.setParameter("QUERYSTORE_TYPE", "QUERYSTORE", "\"\"");
		nodeType.setParameter("TECHNICAL", "QUERYSTORE:REPOSITORY_QUERYSTORE_TYPE", "");
		nodeType.setParameter("TECHNICAL", "QUERYSTORE:QUERYSTORE_TYPE", "BUILT_IN");
		nodeType.setParameter("GUESS_SCHEMA", "GUESS_SCHEMA", "\"\"");
		nodeType.setParameter("MEMO_SQL", "QUERY", query);
		nodeType.setParameter("MAPPING_TYPE", "MAPPING", "informix_id");
		nodeType.setParameter("TEXT", "PROPERTIES", "");
		nodeType.setParameter("CHECK", "TRIM_ALL_COLUMN", "false");
		nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row");
	}

	@Override
	protected MIRDataTypeConverter getTypeConverter() 
	{
		try 
		{
			return BridgeUtils.getTypeConverter("INFORMIX", 5, 0, 0, "TALEND");
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return null;
	}

}
