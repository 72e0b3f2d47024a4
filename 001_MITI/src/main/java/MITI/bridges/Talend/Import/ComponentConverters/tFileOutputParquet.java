/*
 * Treats a Parquet output node as a file written through a plain file connection, even in
 * MapReduce jobs, with an empty delimited descriptor as its layout.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileOutputParquet extends GenericFileWriter
{

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter acc, NodeTypeWrapper wrapper)
	{
		return new FileConnection(acc);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper wrapper)
	{
		return new MIRDelimitedFileDescriptor();
	}
}
