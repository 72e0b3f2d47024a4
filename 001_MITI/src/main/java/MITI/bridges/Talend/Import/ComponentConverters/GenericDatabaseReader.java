/*
 * Base for database read converters: it builds a reader transformation whose output data set comes
 * from the node's metadata on the connector named by getConnectorName. The transformation is
 * linked to the connection given by subclass-supplied properties, and one classifier map holds the
 * SQL text as its operation. GetQueryText uses the node's QUERY parameter when present. Otherwise
 * it assembles a SELECT from the schema, the TABLE parameter and the FLOW columns. internalConvert
 * must store the connection properties before GetQueryText reads the schema from them.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public abstract class GenericDatabaseReader extends AbstractComponentConverter
{
    /**
     * Null until internalConvert assigns it. GetQueryText dereferences it, so it must not be
     * called before conversion.
     */
    protected IConnectionProperties _connectionProperties = null;
    
    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRReaderTransformation();
    }
    
    /**
     * Subclasses return the connection settings for this converter, which is passed in as the
     * argument.
     */
    @SuppressWarnings("UnusedParameters")
    protected abstract IConnectionProperties getConnectionProperties(final AbstractComponentConverter converter);

    @Override
    protected void internalConvert(final MIRTransformation transformation, final NodeTypeWrapper node, final MIRDiModel model)
    {
        // Must come first, because the connection name below and GetQueryText both read these
        // properties.
        _connectionProperties = getConnectionProperties(this);

        final MIRReaderTransformation readerTransformation = (MIRReaderTransformation)transformation;
        
        final MetadataTypeWrapper outputTab = node.getOutputMetadataType(getConnectorName());
        
        
        final MIRTransformationDataSet dataset = (MIRTransformationDataSet)this.convertToDataSet(model,true, new MIRTransformationDataSet(), outputTab, node);

        // The connection name is the name of the store content the properties produce for this
        // model.
        readerTransformation.setConnectionName(_connectionProperties.getStoreContent(model).getName());

        final MIRClassifierMap classifierMap = new MIRClassifierMap();

        // The operation is computed before the null check below, so a map carries query text even
        // when no data set was produced.
        classifierMap.setOperation(GetQueryText());

        // Without a data set, the classifier map is still added but has no destination.
        if ( dataset != null)
        {
            readerTransformation.addOutputTransformationDataSet(dataset);
            classifierMap.addDestinationClassifier(dataset);
        }

        readerTransformation.addClassifierMap(classifierMap);
    }

    /**
     * Default connector whose output metadata becomes the data set. Subclasses may override it to
     * read another output.
     */
    protected String getConnectorName()
    {
        return "FLOW";
    }

    @SuppressWarnings("unused")
    protected String GetQueryText()
    {
        final NodeTypeWrapper nt = getNode();
        String query = "";

        // QUERY counts only if it exists and is non-empty. It is trimmed after replaceRN and then
        // passed through unwrapValue and replaceRNPlaceHolder, in that order.
        if (nt.isParameterExists("QUERY") && !nt.getParameterValue("QUERY").isEmpty())
        {
            query = TalendHelper.replaceRNPlaceHolder(unwrapValue(TalendHelper.replaceRN(nt.getParameterValue("QUERY").trim())));
        }

        // Falls back to a generated SELECT also when the processed query turns out empty.
        if (query.isEmpty())
        {
            String schema = _connectionProperties.getSchema();

            // The "." separator is appended only when the unwrapped schema is non-empty. A null
            // schema stays null and is treated as empty at the end.
            if(schema != null && !schema.isEmpty())
            {
                schema = unwrapValue(schema);

                if(!schema.isEmpty())
                {
                    schema+=".";
                }
            }

            String tableName = nt.getParameterValue("TABLE");

            if (tableName != null && !tableName.isEmpty())
            {
                tableName = unwrapValue(tableName);
            }
            else
            {
                // Placeholder table name, quoted, used when TABLE is missing or empty.
                tableName = "\"No_name\"";
            }

            String fieldlist = "SELECT ";
            final List fieldNameArray = nt.getOutputMetadataType("FLOW").getColumns();

            for(int counter = 0; counter < fieldNameArray.size(); counter++)
            {
                final ColumnTypeWrapper mct = (ColumnTypeWrapper)fieldNameArray.get(counter);
                // Prefers the original database column name and falls back to the column's own
                // name.
                String columnName = mct.getOriginalDbColumnName();

                if (columnName == null)
                {
                    columnName = mct.getName();
                }

                // The first column follows "SELECT " without a comma, and later ones get one. For
                // example, unwrapped schema "dbo", table "T" and columns id, name give "SELECT
                // id,name FROM dbo.T".
                fieldlist += (fieldlist.endsWith(" ") ? "" : ",") + columnName;
            }

            query = fieldlist + " FROM " + (schema == null ? "" : schema) + tableName;
        }

        
        return query;
    }
}
