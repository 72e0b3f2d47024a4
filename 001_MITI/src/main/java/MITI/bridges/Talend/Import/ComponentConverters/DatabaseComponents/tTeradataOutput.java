/*
 * Converts Teradata output components by pairing a TeradataConnection with a generated INSERT
 * statement in place of the inherited query text. GetQueryText reads the node's TABLE parameter,
 * the schema from _connectionProperties, which must already be set, and the columns of the FLOW
 * output metadata.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

import java.util.Collections;
import java.util.List;

public class tTeradataOutput extends GenericDatabaseWriter {

    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        return new TeradataConnection(componentConverter);
    }

    @Override
    protected String GetQueryText() {
        // Builds: INSERT INTO "schema"."table" (col1,col2) VALUES($col1,$col2)
        NodeTypeWrapper componentNode = getNode();

        String prefixInsert = "INSERT INTO ";
        String beginListeValues = " VALUES";
        MetadataTypeWrapper metadataNode = componentNode.getOutputMetadataType("FLOW");

        // A missing or empty TABLE parameter falls back to the table name No_name; any other value
        // goes through unwrapValue first.
        String valeurRawTABLE = componentNode.getParameterValue("TABLE");
        String nomTABLE = "No_name";
        if (valeurRawTABLE !=null && !valeurRawTABLE.isEmpty())
            nomTABLE = unwrapValue(valeurRawTABLE);
        String rawvalueSchema = this._connectionProperties.getSchema();
        String nomSchema = "";
        // The quoted schema followed by a dot is prefixed only when the unwrapped schema is
        // non-empty, so a null or empty schema leaves the table unqualified.
        if (rawvalueSchema!=null && !unwrapValue(rawvalueSchema).isEmpty()){
            String unwrapValueSchema = unwrapValue(rawvalueSchema);
            nomSchema = "\"" + unwrapValueSchema + "\".";
        }

        String dbColumnList = prefixInsert+ nomSchema +"\"" + nomTABLE + "\" (";
        String dbValuesList = beginListeValues +"(";

        // Missing FLOW metadata skips the loop and yields empty lists: INSERT INTO "T" ()
        // VALUES().
        List<ColumnTypeWrapper> metadataColumns = metadataNode != null ? metadataNode.getColumns() : Collections.<ColumnTypeWrapper>emptyList();
        for (int i = 0 ;i < metadataColumns.size(); i++)
        {
            ColumnTypeWrapper column = metadataColumns.get(i);
            // Uses the original database column name when one is recorded and the column's name
            // otherwise.
            String columnName = column.getOriginalDbColumnName();
            if (columnName == null)
                columnName = column.getName();

            // A comma is added except right after the opening parenthesis; for example, schema S,
            // table T and columns a and b give INSERT INTO "S"."T" (a,b) VALUES($a,$b), with the
            // column names left unquoted.
            dbColumnList += (dbColumnList.endsWith("(")?"":",") + columnName ;
            dbValuesList += (dbValuesList.endsWith("(")?"":",")+ "$" + columnName ;
        }
        dbColumnList +=")";

        dbValuesList +=")";
        return dbColumnList+dbValuesList;
    }
}
