/*
 * Describes an S3 input node to the generic file reader as a delimited file, built from the
 * separator and header parameters, with a file connection created from the S3_BUCKET key.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tS3Input extends GenericFileReader
{

    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(NodeTypeWrapper node)
    {
        MIRDelimitedFileDescriptor descriptor = new MIRDelimitedFileDescriptor();
        descriptor.setDelimiter(node.getParameterValue("FIELDSEPARATOR"));

        // The decimal separator is set only when ADVANCED_SEPARATOR is true; otherwise it is left
        // unset here.
        if (node.getParameterAsBool("ADVANCED_SEPARATOR"))
        {
            descriptor.setDecimalSeparator(node.getParameterValue("DECIMAL_SEPARATOR"));
        }

        // INCLUDEHEADER, when present and true, makes the reader skip one row.
        if (node.isParameterExists("INCLUDEHEADER") && node.getParameterAsBool("INCLUDEHEADER"))
        {
            descriptor.setFirstRowsToSkip(1);
        }

        return descriptor;
    }

    @Override
    protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper node)
    {
        // A new FileConnection is built on each call, passing the key S3_BUCKET.
        return new FileConnection(converter, "S3_BUCKET");
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node)
    {
        return CollectDelimitedFileDescriptor(node);
    }
}
