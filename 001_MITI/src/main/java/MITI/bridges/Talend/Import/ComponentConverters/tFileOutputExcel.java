/*
 * Maps a spreadsheet output node to a plain file connection for every job type, and to an empty
 * delimited descriptor, because neither method reads any node parameter.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public final class tFileOutputExcel extends GenericFileWriter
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
