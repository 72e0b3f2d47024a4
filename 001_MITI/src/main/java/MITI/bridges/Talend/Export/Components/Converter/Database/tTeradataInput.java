/*
 * Configures a Talend tTeradataInput node from a transformation. It uses the same parameter layout
 * as the Netezza reader, with TERADATA settings. setupProperties copies the transformation's
 * query, user and table into the node. getTypeConverter builds the TERADATA to TALEND converter,
 * or returns null on error.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * <code>tTeradataInput</code> component: reads from a Teradata database
 */
public class tTeradataInput extends AbstractConnectedComponent {

	public tTeradataInput() {
		super("tTeradataInput");
	}

	@Override
	protected void setupProperties(MIRTransformation transformation) {
		// The query, user and table are read before any parameter is set. They go unchanged into
		// QUERY, USER and TABLE.
		String query = getQuery(transformation);
		String user = getUserName(transformation);
		String table = getTableName(transformation);

		// Reads with the query of the transformation (or a SELECT of its columns); host, database
		// and password are left for the user.
		nodeType.setParameter("CHECK", "START", "true");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", "");
		nodeType.setParameter("TEXT", "HOST", "\"\"");
		// Unlike the Netezza reader, no PORT parameter is set here, so the node keeps whatever
		// default the component has.
		nodeType.setParameter("TEXT", "TYPE", "TERADATA");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "USER", user);
		nodeType.setParameter("PASSWORD", "PASS", "\"\"");
		nodeType.setParameter("DBTABLE", "TABLE", table);
		nodeType.setParameter("QUERYSTORE_TYPE", "QUERYSTORE", "\"\"");
		nodeType.setParameter("TECHNICAL", "QUERYSTORE:QUERYSTORE_TYPE", "BUILT_IN");
		nodeType.setParameter("GUESS_SCHEMA", "GUESS_SCHEMA", "\"\"");
		nodeType.setParameter("MEMO_SQL", "QUERY", query);
		nodeType.setParameter("CHECK", "TRIM_ALL_COLUMN", "false");
		// This must match the TYPE above. It is the id of Talend's Teradata type mapping.
		nodeType.setParameter("MAPPING_TYPE", "MAPPING", "teradata_id");
		nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row");
	}

	@Override
	protected MIRDataTypeConverter getTypeConverter() {
		try {
			// The arguments are passed as they stand: source TERADATA with 13, 0, 0, and target
			// TALEND.
			return BridgeUtils.getTypeConverter("TERADATA", 13, 0, 0, "TALEND");
		} catch (MIRException e) {
			// The exception is only printed. The caller receives null instead of a converter and
			// must cope with it.
			e.printStackTrace();
			return null;
		}
	}
}
