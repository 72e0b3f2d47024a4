/*
 * Fills in the settings of a tMSSqlOutput component for a MIR transformation: the user and table
 * come from the transformation, the connection settings are fixed defaults, and column types are
 * converted with the SQL Server type library for Talend.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * <code>tMSSqlOutput</code> component: writes to a Microsoft SQL Server database
 */
public class tMSSqlOutput extends AbstractConnectedComponent {

	public tMSSqlOutput() {
		super("tMSSqlOutput");
	}

	@Override
	protected void setupProperties(MIRTransformation transformation) {
		String user = getUserName(transformation);
		String table = getTableName(transformation);

		// Inserts into the table; the base class sets DATA_ACTION again from the ActionOnData
		// property afterwards.
		nodeType.setParameter("CHECK", "END_OF_FLOW", "true");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", "");
		// Text values are written as Java string literals with their quotes, so an empty host is
		// "\"\"" and the port is "\"1433\"". HOST, DBNAME, SCHEMA_DB and PASS are left empty.
		nodeType.setParameter("TEXT", "HOST", "\"\"");
		nodeType.setParameter("TEXT", "TYPE", "MSSQL");
		nodeType.setParameter("TEXT", "PORT", "\"1433\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
		nodeType.setParameter("TEXT", "USER", user);
		nodeType.setParameter("PASSWORD", "PASS", "\"\"");
		nodeType.setParameter("DBTABLE", "TABLE", table);
		// TABLE_ACTION NONE leaves the target table as it is, and rows are inserted into it.
		nodeType.setParameter("CLOSED_LIST", "TABLE_ACTION", "NONE");
		nodeType.setParameter("CLOSED_LIST", "DATA_ACTION", "INSERT");
		nodeType.setParameter("CHECK", "DIE_ON_ERROR", "false");
		// Unlike the quoted text settings above, COMMIT_EVERY is a plain unquoted number.
		nodeType.setParameter("TEXT", "COMMIT_EVERY", "10000");
		nodeType.setParameter("MAPPING_TYPE", "MAPPING", "id_MSSQL");
		nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row");
	}

	@Override
	protected MIRDataTypeConverter getTypeConverter() {
		try {
			// On failure the stack trace is printed and null is returned.
			return BridgeUtils.getTypeConverter("MICROSOFT SQL SERVER", 10, 0, 0, "TALEND");
		} catch (MIRException e) {
			e.printStackTrace();
			return null;
		}
	}
}
