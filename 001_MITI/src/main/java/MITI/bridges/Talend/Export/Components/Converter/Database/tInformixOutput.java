/*
 * Configures a tInformixOutput node with the same parameter set as tInformixInput, including the
 * query, user name and table name read from the transformation. Here END_OF_FLOW is true where the
 * input node sets START, and no table or data action is set. Connection values are fixed: Informix
 * type, informix_id mapping, port 1533, and an empty host, server, schema and database. The
 * "INFORMIX" converter from BridgeUtils supplies data types, and a failed lookup yields null after
 * the stack trace is printed.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * Informix component for writing to Informix databases
 */
public class tInformixOutput extends AbstractConnectedComponent 
{
	public tInformixOutput() 
	{
		super("tInformixOutput");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		// The query from getQuery is stored in the QUERY parameter, as on the input node.
		String query = getQuery(trans);
		String userName = getUserName(trans);
		String tableName = getTableName(trans);
		
		nodeType.setParameter("CHECK", "END_OF_FLOW", "true");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		nodeType.setParameter("TEXT", "HOST", "\"\"");	
		nodeType.setParameter("TEXT", "DBSERVER", "\"\"");
		nodeType.setParameter("TEXT", "TYPE", "Informix");	
		nodeType.setParameter("TEXT", "PORT", "\"1533\"");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "USER", userName);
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
