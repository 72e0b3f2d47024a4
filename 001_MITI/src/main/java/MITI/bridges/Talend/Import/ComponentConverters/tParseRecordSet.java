/*
 * Converts a record-set parsing node into a generic transformation with one input and one FLOW
 * output data set linked by a single classifier map. The input column named by RECORDSET_FIELD
 * feeds every output column listed in the ATTRIBUTE_TABLE parameter. Every output column also gets
 * a map from the same-named input column when one exists. getFeature resolves columns by name,
 * falling back to a helper lookup.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class tParseRecordSet extends AbstractComponentConverter
{

    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRGenericTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper node, MIRDiModel diModel)
    {
        MIRGenericTransformation gt = (MIRGenericTransformation) transformation;
        // Input schema
        MetadataTypeWrapper inputMetadata = node.getInputMetadata();

        // Output schema
        MetadataTypeWrapper outputMetadata = node.getOutputMetadataType("FLOW");

        // Get input and output dataset
        MIRTransformationDataSet input = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(),
                inputMetadata, node);

        MIRTransformationDataSet output = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(),
                outputMetadata, node);

        // Connect input with output
        MIRClassifierMap map = new MIRClassifierMap();
        // Named after the transformation; the map is added even when one or both data sets are
        // missing, and then holds only the side that was converted.
        map.setName(gt.getName());

        if (input != null)
        {
            gt.addInputTransformationDataSet(input);
            map.addSourceClassifier(input);
        }
        if (output != null)
        {
            gt.addOutputTransformationDataSet(output);
            map.addDestinationClassifier(output);
        }

        // Feature maps are built only when both sides exist.
        if (input != null && output != null)
        {
            // Link input recordset column with output field

            // Find RECORDSET feature
            String recordSetFieldName = node.getParameterValue("RECORDSET_FIELD");
            MIRFeature recordSetFeature = getFeature(input, recordSetFieldName);
            if (recordSetFeature != null)
            {
                List<ElementValueType> params = node.getParameterValues("ATTRIBUTE_TABLE");
                for (ElementValueType value : params)
                {
                    // Only ATTRIBUTE_TABLE values whose element ref is SCHEMA_COLUMN name an
                    // output column; other elements of the table are ignored.
                    if (value.getElementRef().equals("SCHEMA_COLUMN"))
                    {
                        MIRFeature targetFeature = getFeature(output, value.getValue());
                        if (targetFeature != null)
                        {
                            MIRFeatureMap fm = new MIRFeatureMap();
                            fm.addSourceFeature(recordSetFeature);
                            fm.addDestinationFeature(targetFeature);
                            map.addFeatureMap(fm);
                        }
                    }
                }
            }

            // Link each output field with the input field of the same name
            SortedSet set = output.getFeatures();
            // Every output column gets a map even without a same-named input column, in which case
            // it has a destination and no source; columns listed in ATTRIBUTE_TABLE thus end up
            // with a second map here.
            for (Iterator i = set.iterator(); i.hasNext();)
            {
                MIRFeature feature = (MIRFeature) i.next();
                MIRFeatureMap fm = new MIRFeatureMap();
                fm.addDestinationFeature(feature);

                MIRFeature srcFeature = getFeature(input, feature.getName());
                if (srcFeature != null)
                {
                    fm.addSourceFeature(srcFeature);
                }

                map.addFeatureMap(fm);
            }

        }
        gt.addClassifierMap(map);

    }

    /**
     * Tries the classifier's own lookup first and the helper only on a null result; null is
     * returned when both fail.
     */
    private MIRFeature getFeature(MIRClassifier classifier, String name)
    {
        MIRFeature feature = classifier.getFeature(name);
        if (feature == null)
        {
            // Fall back to a lookup through TalendHelper
            feature = TalendHelper.getFeatureByName(name, classifier);
        }
        return feature;
    }

}
