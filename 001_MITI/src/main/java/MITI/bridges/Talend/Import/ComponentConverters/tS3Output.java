/*
 * Describes an S3 output node to the generic file writer as a delimited file built from the
 * separator parameters, with a file connection created from the S3_BUCKET key; unlike the input
 * side it sets no header skip.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tS3Output extends GenericFileWriter
{

    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(NodeTypeWrapper node)
    {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
        descriptor.setDelimiter(node.getParameterValue("FIELDSEPARATOR"));

        // The decimal separator is set only when ADVANCED_SEPARATOR is true.
        if (node.getParameterAsBool("ADVANCED_SEPARATOR"))
        {
            descriptor.setDecimalSeparator(node.getParameterValue("DECIMAL_SEPARATOR"));
        }

        return descriptor;
    }

    @Override
    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper node)
    {
        return new FileConnection(converter, "S3_BUCKET");
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node)
    {
        return CollectDelimitedFileDescriptor(node);
    }


}
