/*
 * Base for database write converters. It builds a writer transformation whose input data set comes
 * from the node's input metadata, or from its FLOW output metadata when the node has none. It adds
 * an error data set when an enabled REJECT target exists, plus a connection name from
 * subclass-supplied properties. A classifier map carries a generated INSERT statement. A Bulk load
 * FILE property is set when the node has the bulk-load file parameter. _connectionProperties is
 * assigned first because GetQueryText reads the escape symbol and schema from it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.Collections;
import java.util.List;

public abstract class GenericDatabaseWriter extends AbstractComponentConverter
{
    /**
     * Null until internalConvert assigns it; GetQueryText dereferences it.
     */
    protected IConnectionProperties _connectionProperties = null;

    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRWriterTransformation();
    }

    @SuppressWarnings("UnusedParameters")
    protected abstract IConnectionProperties getConnectionProperties(final AbstractComponentConverter converter);

    @SuppressWarnings("unchecked")
    @Override
    protected void internalConvert(final MIRTransformation transformation, final NodeTypeWrapper node, final MIRDiModel model)
    {
        // Assigned before any use below, including in GetQueryText and in the connection name.
        _connectionProperties = getConnectionProperties(this);
        
        final MIRWriterTransformation writerTransformation = (MIRWriterTransformation)transformation;

        MIRTransformationDataSet dataset = null;
        MetadataTypeWrapper outputTab = node.getInputMetadata();

        // With no input metadata, the FLOW output metadata stands in as the written data set.
        if (outputTab == null)
        {
           outputTab = node.getOutputMetadataType("FLOW");
        }
                
        if (outputTab != null)
        {
            dataset = (MIRTransformationDataSet)this.convertToDataSet(model,true,new MIRTransformationDataSet(), outputTab, node);
            
            if (dataset != null)
            {
                writerTransformation.addInputTransformationDataSet(dataset);
            }
        }
        else
        {
            // Conversion continues after the warning. The transformation then has no input set,
            // and the classifier map gets no source.
            MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(node.getLabel()+" ("+node.getId()+")");
        }
                
        writerTransformation.setConnectionName(_connectionProperties.getStoreContent(model).getName());
                
        NodeTypeWrapper targetNode = node.getTargetNode("REJECT", -1);
                
        // The error data set is built only when a REJECT target exists and is enabled; a disabled
        // target is ignored.
        if (targetNode != null && targetNode.isEnabled())
        {
            final MetadataTypeWrapper outputMetaDataTypeWrapper = node.getOutputMetadataType("REJECT");
            
            
            final MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet)this.convertToDataSet(model,true,new MIRTransformationDataSet(), outputMetaDataTypeWrapper, node);
            
            if (rejectDataSet!=null)
            {
                writerTransformation.addErrorTransformationDataSet(rejectDataSet);
            }
        }

        final MIRClassifierMap classifierMap = new MIRClassifierMap();
                
        classifierMap.setOperation(GetQueryText());

        // The classifier map is added whether or not it got a source.
        if (dataset != null)
        {
            classifierMap.addSourceClassifier(dataset);
        }

        writerTransformation.addClassifierMap(classifierMap);
        // Runs last, so the FILE property is set only after the transformation is otherwise
        // complete.
        handleFileName(transformation, node, model);
    }
    
    @SuppressWarnings("unused")
    protected String GetQueryText()
    {
        final NodeTypeWrapper node = getNode();

        // This symbol wraps the schema, the table and each column name in the INSERT text.
        final String escapeSymbol = _connectionProperties.getEscapeSymbol();
        final String inserttext = "INSERT INTO ";
        String variables = " VALUES";

        // Columns come from the FLOW output metadata. When that metadata is absent, the column
        // list is empty and the result is like INSERT INTO "T" () VALUES().
        final MetadataTypeWrapper metaDataTypeWrapper = node.getOutputMetadataType("FLOW");

        String tableName = node.getParameterValue("TABLE");

        // Uses "No_name" when TABLE is null or unwraps to an empty string.
        if (tableName==null || unwrapValue(tableName).isEmpty())
        {
            tableName = "No_name";
        }
        else
        {
            tableName = unwrapValue(tableName);
        }

        String schema = _connectionProperties.getSchema();

        // A schema is escaped and followed by "." only if it is non-empty after unwrapping;
        // otherwise no schema prefix is written.
        if (schema != null && !unwrapValue(schema).isEmpty())
        {
            schema = unwrapValue(schema);

            schema = escapeSymbol + schema + escapeSymbol + ".";
        }
        else
        {
            schema = "";
        }

        String insert = inserttext + schema + escapeSymbol + tableName + escapeSymbol + " (";

        variables += "(";

        final List fieldNameArray = metaDataTypeWrapper != null ? metaDataTypeWrapper.getColumns() : Collections.EMPTY_LIST;


        for(int i=0; i < fieldNameArray.size(); i++)
        {
            final ColumnTypeWrapper mct = (ColumnTypeWrapper)fieldNameArray.get(i);

            String columnName = mct.getOriginalDbColumnName();

            if (columnName == null)
            {
                columnName = mct.getName();
            }

            // The column list and the $-prefixed placeholders grow in step, with a comma before
            // every entry but the first. With escape symbol ", schema s, table T and columns a, b,
            // the result is INSERT INTO "s"."T" ("a","b") VALUES($a,$b).
            insert += ((insert.endsWith("(")) ? "" : ",") + escapeSymbol + columnName + escapeSymbol;
            variables += ((variables.endsWith("(")) ? "" : ",") + "$"+ columnName;

        }

        insert +=  ")" ;
        variables += ")";

        return insert + variables;

    }
    
    /**
     * Only when the node defines the bulk-load parameter does this store its raw value, without
     * unwrapping, on the transformation. It uses the FILE property type that MIRUdpLib fetches for
     * the transformation's element type.
     */
    private void handleFileName(final MIRTransformation transformation, final NodeTypeWrapper node, final MIRDiModel model)
    {
        if (node.isParameterExists(getBulkLoadFileFieldName()))
        {
            final String fileName = node.getParameterValue(getBulkLoadFileFieldName());

            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, transformation.getElementType(), "FILE", (byte) 0, "Bulk load", "", "SQL_VARCHAR", true), fileName, transformation);
        }
    }

    /**
     * Subclasses override this to read the bulk-load file from a differently named parameter.
     */
    protected String getBulkLoadFileFieldName()
    {
        return "FILENAME";
    }
}
