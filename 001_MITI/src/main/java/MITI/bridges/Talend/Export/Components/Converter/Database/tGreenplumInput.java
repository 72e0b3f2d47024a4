/*
 * Configures a tGreenplumInput node from a transformation by reading its query, user name and
 * table name through inherited getters and writing a fixed set of node parameters. The connection
 * details are fixed values: PostgreSQL type, postgres_id mapping, port 5432, an empty host,
 * database and schema, and ISO-8859-15 encoding. START is set true, END_OF_FLOW false and
 * USE_EXISTING_CONNECTION false. Data types come from the "TALEND.GREENPLUM" converter that
 * BridgeUtils returns, or null when that lookup throws.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * Greenplum component for reading from Greenplum databases
 */
public class tGreenplumInput extends AbstractConnectedComponent 
{
	public tGreenplumInput() 
	{
		super("tGreenplumInput");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		String query = getQuery(trans);
		String userName = getUserName(trans);
		String tableName = getTableName(trans);
		
		
		// When BridgeUtils reports no user name, the user defaults to gpadmin, written with
		// surrounding double quotes like the other text values.
		if(BridgeUtils.isNullOrEmpty(userName)) {
			userName = "\"gpadmin\"";
		}
		
		nodeType.setParameter("CHECK", "START", "true");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("CHECK", "END_OF_FLOW", "false");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		// Text values such as host, port and database name carry embedded double quotes: the port
		// is the six-character string "5432" with its quotes. TYPE, MAPPING and CONNECTION_FORMAT
		// are written as bare words.
		nodeType.setParameter("TEXT", "HOST", "\"\"");	
		nodeType.setParameter("TEXT", "TYPE", "PostgreSQL");	
		
		
		
		nodeType.setParameter("TEXT", "PORT", "\"5432\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
		nodeType.setParameter("TEXT", "USER", userName);
		nodeType.setParameter("TEXT", "PASS", "\"<password>\"");
		nodeType.setParameter("TECHNICAL", "SCHEMA:SCHEMA_TYPE", "REPOSITORY"); 
		nodeType.setParameter("DBTABLE", "TABLE", tableName);
		nodeType.setParameter("QUERYSTORE_TYPE", "QUERYSTORE", "\"\"");
		nodeType.setParameter("TECHNICAL", "QUERYSTORE:REPOSITORY_QUERYSTORE_TYPE", "");
		nodeType.setParameter("TECHNICAL", "QUERYSTORE:QUERYSTORE_TYPE", "BUILT_IN");
		nodeType.setParameter("GUESS_SCHEMA", "GUESS_SCHEMA", "\"\"");
		// The query from getQuery is written as-is, with no quotes added here.
		nodeType.setParameter("MEMO_SQL", "QUERY", query);
		nodeType.setParameter("MAPPING_TYPE", "MAPPING", "postgres_id");
		nodeType.setParameter("ENCODING_TYPE", "ENCODING", "\"ISO-8859-15\"");
		nodeType.setParameter("TECHNICAL", "ENCODING:ENCODING_TYPE", "ISO-8859-15");
		nodeType.setParameter("CHECK", "USE_CURSOR", "false");
		nodeType.setParameter("TEXT", "CURSOR_SIZE", "1000"); 
 
		nodeType.setParameter("CHECK", "TRIM_ALL_COLUMN", "false");
		nodeType.setParameter("TABLE", "TRIM_COLUMN", "");
		nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row"); 
		
		nodeType.setParameter("CHECK", "INFORMATION", "false");
		nodeType.setParameter("MEMO", "COMMENT", "");
		nodeType.setParameter("CHECK", "VALIDATION_RULES", "false");	 
	}

	@Override
	protected MIRDataTypeConverter getTypeConverter() 
	{
		try 
		{
			return BridgeUtils.getTypeConverter("TALEND.GREENPLUM", 1, 0, 0, "TALEND");
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return null;
	}

}
