/*
 * Converts a job-call node into a call transformation, recording the called job's name from the
 * PROCESS parameter and turning every input schema and the FLOW output schema into connection data
 * sets. readContextParameters is a separate static helper that turns the node's CONTEXTPARAMS
 * values into parameter definitions.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRTransformation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class tRunJob extends AbstractComponentConverter
{

    /**
     * Name of raised job
     */
    protected String _subJobName = "";

    /**
     * Get name of raised job
     */
    public String getRaisedJobName()
    {
        // Only meaningful after internalConvert has run on the node.
        return _subJobName;
    }

    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRCallTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper node, MIRDiModel diModel)
    {
        MIRCallTransformation call = (MIRCallTransformation) transformation;
        // Find name of the job that will be raised
        if (node.isParameterExists("PROCESS"))
        {
            _subJobName = node.getParameterValue("PROCESS");
        }

        // Get input connections and add them to the new CallJob
        List inputs = node.getInputMetadataList();
        // Inputs whose conversion yields no data set are skipped; the rest are added in schema
        // order.
        for (int i = 0; i < inputs.size(); i++)
        {
            MetadataTypeWrapper metatada = (MetadataTypeWrapper) inputs.get(i);
            MIRConnectionDataSet ds = (MIRConnectionDataSet) convertToDataSet(diModel, false, new MIRConnectionDataSet(), metatada, node);
            if (ds != null)
            {
                call.addInputConnectionDataSetUniqueName(ds);
            }
        }

        // Get output connections and add them to the new CallJob
        MetadataTypeWrapper metatada = node.getOutputMetadataType("FLOW");
        // Only the FLOW schema is converted for the output side, giving at most one output
        // connection.
        MIRConnectionDataSet ds = (MIRConnectionDataSet) convertToDataSet(diModel, false, new MIRConnectionDataSet(), metatada, node);
        if (ds != null)
        {
            call.addOutputConnectionDataSetUniqueName(ds);
        }
    }

    /**
     * Collect context parameters of a tRunJob node as name/value pairs
     */
    public static List<MIRParameterDefinition> readContextParameters(NodeTypeWrapper tRunJob)
    {
        List<MIRParameterDefinition> parameters = new ArrayList<MIRParameterDefinition>();

        // CONTEXTPARAMS is read as a flat list of alternating name and value elements: with four
        // elements, pairs at indexes 0 and 1 and at 2 and 3 become two parameters. An odd count
        // makes get(i + 1) throw IndexOutOfBoundsException, and a null list gives an empty result.
        EList contextParams = tRunJob.getParameterEValues("CONTEXTPARAMS");
        if (contextParams != null)
        {
            for (int i = 0; i < contextParams.size(); i = i + 2)
            {
                ElementValueType xName = (ElementValueType) contextParams.get(i);
                ElementValueType xValue = (ElementValueType) contextParams.get(i + 1);

                String name = xName.getValue();
                String value = xValue.getValue();

                MIRParameterDefinition parameter = new MIRParameterDefinition();
                parameter.setName(name);
                parameter.setValue(value);
                // Every parameter built here carries the key CONTEXTPARAMS as its description.
                parameter.setDescription("CONTEXTPARAMS");
                parameters.add(parameter);
            }
        }
        return parameters;
    }

}
