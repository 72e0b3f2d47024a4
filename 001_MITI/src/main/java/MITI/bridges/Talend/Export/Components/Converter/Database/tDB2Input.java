/*
 * Exports a DB2 reader as a tDB2Input node: fixed DB2 defaults plus the query, user and table from
 * the base helpers, with types converted by the DB2/UDB converter.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * <code>tDB2Input</code> component<br>
 * 
 */
public class tDB2Input extends AbstractConnectedComponent {

    public tDB2Input() {
        super("tDB2Input");
    }

    @Override
    protected void setupProperties(MIRTransformation transformation) {
        String query = getQuery(transformation);
        String user = getUserName(transformation);
        String table = getTableName(transformation);

        // An empty user falls back to "db2admin".
        if(BridgeUtils.isNullOrEmpty(user))
			user = "db2admin";
		
		nodeType.setParameter("CHECK", "START", "true");
        nodeType.setParameter("CHECK", "END_OF_FLOW", "false");
		nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
		nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
		// Written as BUILT_IN here; internalConvert later replaces this with REPOSITORY and the
		// connection id when one was created.
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
		nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", "");
		// Values written as "\"\"" carry the quote characters, so Talend receives a quoted empty
		// string literal rather than a bare empty value.
		nodeType.setParameter("TEXT", "HOST", "\"\"");
        nodeType.setParameter("TEXT", "TYPE", "IBM_DB2");
		nodeType.setParameter("TEXT", "PORT", "\"50000\"");
		nodeType.setParameter("TEXT", "DBNAME", "\"\"");
		nodeType.setParameter("TEXT", "SCHEMA_DB", "\"\"");
        nodeType.setParameter("TEXT", "USER", user);
        nodeType.setParameter("TEXT", "PASS", "\"\"");
        nodeType.setParameter("DBTABLE", "TABLE", table);
        nodeType.setParameter("QUERYSTORE_TYPE", "QUERYSTORE", "\"\"");
        nodeType.setParameter("TECHNICAL", "QUERYSTORE:REPOSITORY_QUERYSTORE_TYPE", "");
        nodeType.setParameter("TECHNICAL", "QUERYSTORE:QUERYSTORE_TYPE", "BUILT_IN");
        nodeType.setParameter("GUESS_SCHEMA", "GUESS_SCHEMA", "\"\"");
        // Either the first classifier map's operation or a SELECT built from the dataset columns,
        // as produced by getQuery.
        nodeType.setParameter("MEMO_SQL", "QUERY", query);
        nodeType.setParameter("MAPPING_TYPE", "MAPPING", "ibmdb2_id");
        nodeType.setParameter("CHECK", "TRIM_ALL_COLUMN", "false");
        nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row");
        nodeType.setParameter("CHECK", "INFORMATION", "false");
        nodeType.setParameter("MEMO", "COMMENT", "");
        nodeType.setParameter("CHECK", "VALIDATION_RULES", "false");
    }

    @Override
    protected MIRDataTypeConverter getTypeConverter() {
        try {
            // On MIRException the stack trace is printed and null is returned, so callers must
            // handle a missing converter.
            return BridgeUtils.getTypeConverter("DB2/UDB", 5, 0, 0, "TALEND");
        } catch (MIRException e) {
            e.printStackTrace();
            return null;
        }
    }
}
