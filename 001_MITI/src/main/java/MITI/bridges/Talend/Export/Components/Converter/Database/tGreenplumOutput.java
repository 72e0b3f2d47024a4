/*
 * Configures a tGreenplumOutput node that writes rows through a PostgreSQL-typed connection.
 * setupProperties takes the user and table names from the transformation and defaults a missing
 * user to the quoted gpadmin. Every other parameter gets a fixed value: port 5432, an empty host,
 * database, schema and password, TABLE_ACTION NONE, DATA_ACTION INSERT, and COMMIT_EVERY 10000.
 * Unlike the input node, it reads no query. The "TALEND.GREENPLUM" converter from BridgeUtils
 * supplies data types, or null on a MIRException.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * Greenplum component for writing to Greenplum databases
 */
public class tGreenplumOutput extends AbstractConnectedComponent 
{
	public tGreenplumOutput() 
	{
		super("tGreenplumOutput");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		String userName = getUserName(trans);
		String tableName = getTableName(trans);
		
		if(BridgeUtils.isNullOrEmpty(userName)) {
			userName = "\"gpadmin\"";
		}
		
		// END_OF_FLOW is true here, whereas the input component sets it false and START true.
		nodeType.setParameter("CHECK", "END_OF_FLOW", "true");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		nodeType.setParameter("TEXT", "HOST", "\"\"");
		nodeType.setParameter("TEXT", "PORT", "\"5432\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "TYPE", "PostgreSQL");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
		nodeType.setParameter("TEXT", "USER", userName);
		nodeType.setParameter("TEXT", "PASS", "\"\"");
		nodeType.setParameter("DBTABLE", "TABLE", tableName);
		nodeType.setParameter("CLOSED_LIST", "TABLE_ACTION", "NONE");
		nodeType.setParameter("CLOSED_LIST", "DATA_ACTION", "INSERT");
		nodeType.setParameter("TECHNICAL", "SCHEMA_FLOW:SCHEMA_TYPE", "BUILT_IN");
		nodeType.setParameter("CHECK", "DIE_ON_ERROR", "false");
		nodeType.setParameter("MAPPING_TYPE", "MAPPING", "postgres_id");
		nodeType.setParameter("ENCODING_TYPE", "ENCODING", "\"ISO-8859-15\"");
		nodeType.setParameter("TECHNICAL", "ENCODING:ENCODING_TYPE", "ISO-8859-15");
		// The commit interval is the bare number 10000, not quoted like the text fields above.
		nodeType.setParameter("TEXT", "COMMIT_EVERY", "10000");
		nodeType.setParameter("TABLE", "ADD_COLS", "");
		nodeType.setParameter("CHECK", "USE_FIELD_OPTIONS", "false");
		nodeType.setParameter("TABLE", "FIELD_OPTIONS", "");
		nodeType.setParameter("CHECK", "SUPPORT_NULL_WHERE", "false");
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
