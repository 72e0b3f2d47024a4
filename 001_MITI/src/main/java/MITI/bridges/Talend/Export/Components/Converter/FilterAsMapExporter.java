/*
 * Exports a filtering transformation as a tMap node. The input data set becomes an input table.
 * Each output data set gets its own metadata and an output table, whose filter expression comes
 * from that data set's "FILTER CONDITION" feature. addToTable fills a table's columns: a mapped
 * column with no operation becomes a reference to its first source column, wrapped in a
 * TypeConvert call when the two types export to different names.
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.AbstractDataMapTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.SortedSet;

import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;

public class FilterAsMapExporter extends AbstractComponentExporter {
    public FilterAsMapExporter(){
        super("tMap");
    }

    @Override
    protected void internalConvert(MIRTransformation element) {
        // The element must be a MIRFilteringTransformation, or the cast fails.
        MIRFilteringTransformation froupingTransformation = (MIRFilteringTransformation)element;

        addInputTable(froupingTransformation.getInputTransformationDataSet());

        for (MIRTransformationDataSet outputDataSet : (SortedSet<MIRTransformationDataSet>) (SortedSet) froupingTransformation.getOutputTransformationDataSets()) {
            createMetadataFromDataSet(outputDataSet, outputDataSet.getName());
            OutputTableWrapper dataMapTableWrapper = addOutputTable(outputDataSet);

            // Looked up by name and used without a null check, so each output data set must carry
            // this feature.
            MIRFeature filterCondition = outputDataSet.getFeature("FILTER CONDITION");

            // With no feature map feeding the condition, the output table gets no filter
            // expression.
            if (filterCondition.getDestinationOfFeatureMap() != null)
                dataMapTableWrapper.setExpressionFilter(convertExpression(filterCondition.getDestinationOfFeatureMap()));
        }
    }

    @Override
    protected void addToTable(AbstractDataMapTableWrapper tableWrap, MIRTransformationDataSet dataSet) {
        for (MIRFeature property : (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures()) {
            if (!isDataField(property))
                continue;

            MIRFeatureMap featureMap = property.getDestinationOfFeatureMap();

            // A null expression leaves the entry as feature2TableEntry built it.
            String expression = null;
            if (featureMap != null) {
                expression = featureMap.getOperation();
                // An empty or null operation means a direct column copy, and only the first source
                // feature is used.
                if (expression == null || expression.isEmpty()){
                    MIRFeature columnMap = (MIRFeature)featureMap.getSourceFeatures().first();
                    // here type convertion is possible
                    if (columnMap != null) {
                        String typeConversion = "";
                        try {
                            MIRDataTypeConverter converter = BridgeUtils.getTypeConverter("TALEND", 4, 2, 0, "TALEND");

                            // If different types
                            MIRType sourceDataType = columnMap.getType();
                            MIRType targetDataType = property.getType();
                            if (sourceDataType != null && targetDataType != null) {
                                String sourceType = converter.getExportType(sourceDataType).getStoreDatatype();
                                String targetType = converter.getExportType(targetDataType).getStoreDatatype();
                                // then write TypeConvert code
                                if (!sourceType.equals(targetType)) {

                                    // Strips the "id_" prefix so names fit the TypeConvert method.
                                    // Source "id_Integer" and target "id_String" give
                                    // "TypeConvert.Integer2String".
                                    if (sourceType.startsWith("id_"))
                                        sourceType = sourceType.substring(3);

                                    if (targetType.startsWith("id_"))
                                        targetType = targetType.substring(3);

                                    typeConversion = "TypeConvert." + sourceType + "2" + targetType;
                                }
                            }

                        } catch (MIRException e) {
                            // typeConversion stays empty here, so the plain reference below is
                            // used.
                            BLIB.DBG_DEBUG.log("Cannot convert MIR type to Talend type!");
                        }

                        // Both the plain and the converted reference map "Variables" to context. and
                        // "StageVars" to Var.
                        if (!typeConversion.isEmpty())
                            expression = typeConversion + "(" + (columnMap.getParent().getName().equals("Variables") ? "context" : columnMap.getParent().getName().equals("StageVars") ? "Var" : columnMap.getParent().getName()) + "." + columnMap.getName() + ")";
                        else {
                            {
                                // A column "id" under "row1" gives "row1.id"; the two checks below
                                // override this for the special parents.
                                expression = columnMap.getParent().getName() + "." + columnMap.getName();
                                if (columnMap.getParent().getName().equals("Variables"))
                                    expression = "context." + columnMap.getName();
                                if (columnMap.getParent().getName().equals("StageVars"))
                                    expression = "Var." + columnMap.getName();
                            }
                        }

                    }
                }else
                    expression = convertExpression(featureMap);
            }

            MapperTableEntry mapperTableEntry = feature2TableEntry(tableWrap, property);
            if (expression != null) {
                mapperTableEntry.setExpression(expression);
            }

            tableWrap.setColumn(mapperTableEntry);
        }
    }
}
