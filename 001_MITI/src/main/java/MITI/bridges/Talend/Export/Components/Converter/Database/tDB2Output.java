/*
 * Exports a DB2 writer as a tDB2Output node. It fills the node with fixed DB2 connection, commit
 * and batch defaults plus the user and table from the base helpers, and converts types with the
 * DB2/UDB converter.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRTransformation;

/**
 * <code>tDB2Output</code> component<br>
 * 
 */
public class tDB2Output extends AbstractConnectedComponent {

    public tDB2Output() {
        super("tDB2Output");
    }

    @Override
    protected void setupProperties(MIRTransformation transformation) {
        String user = getUserName(transformation);
        String table = getTableName(transformation);

        // An empty user falls back to "db2admin", as in tDB2Input.
        if (BridgeUtils.isNullOrEmpty(user)) {
            user = "db2admin";
        }
        nodeType.setParameter("CHECK", "END_OF_FLOW", "true");
        nodeType.setParameter("CHECK", "USE_EXISTING_CONNECTION", "false");
        nodeType.setParameter("COMPONENT_LIST", "CONNECTION", "");
        // Replaced by REPOSITORY and the connection id in internalConvert when a repository
        // connection was created.
        nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "BUILT_IN");
        nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", "");
        nodeType.setParameter("TEXT", "HOST", "\"\"");
        nodeType.setParameter("TEXT", "TYPE", "IBM_DB2");
        nodeType.setParameter("TEXT", "PORT", "\"50000\"");
        nodeType.setParameter("TEXT", "DBNAME", "\"\"");
        nodeType.setParameter("TEXT", "TABLESCHEMA", "\"\"");
        nodeType.setParameter("TEXT", "USER", user);
        nodeType.setParameter("TEXT", "PASS", "\"PASSWORD_PLACEHOLDER\"");
        nodeType.setParameter("DBTABLE", "TABLE", table);
        // NONE leaves the target table as it is; no create or drop action is requested.
        nodeType.setParameter("CLOSED_LIST", "TABLE_ACTION", "NONE");
        // Only a default: setWriterAction runs after this method and rewrites DATA_ACTION from the
        // ActionOnData property.
        nodeType.setParameter("CLOSED_LIST", "DATA_ACTION", "INSERT");
        nodeType.setParameter("CHECK", "DIE_ON_ERROR", "false");
        nodeType.setParameter("MAPPING_TYPE", "MAPPING", "ibmdb2_id");
        nodeType.setParameter("TEXT", "ENCODING", "\"ISO-8859-15\"");
        // Commits every 10000 rows, matching the batch size set below with USE_BATCH_SIZE on.
        nodeType.setParameter("TEXT", "COMMIT_EVERY", "10000");
        nodeType.setParameter("TABLE", "ADD_COLS", "");
        nodeType.setParameter("CHECK", "USE_FIELD_OPTIONS", "false");
        nodeType.setParameter("CHECK", "CONVERT_COLUMN_TABLE_TO_UPPERCASE", "false");
        nodeType.setParameter("CHECK", "ENABLE_DEBUG_MODE", "false");
        nodeType.setParameter("CHECK", "SUPPORT_NULL_WHERE", "false");
        nodeType.setParameter("CHECK", "USE_BATCH_SIZE", "true");
        nodeType.setParameter("TEXT", "BATCH_SIZE", "10000");
        nodeType.setParameter("TEXT", "CONNECTION_FORMAT", "row");
        nodeType.setParameter("CHECK", "INFORMATION", "false");
        nodeType.setParameter("MEMO", "COMMENT", "");
        nodeType.setParameter("CHECK", "VALIDATION_RULES", "false");
    }

    @Override
    protected MIRDataTypeConverter getTypeConverter() {
        try {
            // Same DB2/UDB converter as tDB2Input; on MIRException the stack trace is printed and
            // null is returned.
            return BridgeUtils.getTypeConverter("DB2/UDB", 5, 0, 0, "TALEND");
        } catch (MIRException e) {
            e.printStackTrace();
            return null;
        }
    }
}
