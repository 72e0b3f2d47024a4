/*
 * Handles a JSON file output node. The connection is HDFS for jobs in a MapReduce folder group and
 * a file connection otherwise, and the flat-file descriptor is a delimited one with no fields set.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * 文件输出器
 */
public class tFileOutputJSON extends GenericFileWriter
{

	// 收集给定的节点的分隔符文件描述符。
	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(NodeTypeWrapper wrapper)
	{
		// No parameter of the node is read, so every node gets a descriptor with default values;
		// the method is protected, so a subclass can override it to fill fields in.
		MIRDelimitedFileDescriptor fileDescriptor = new MIRDelimitedFileDescriptor();
		return fileDescriptor;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter acc, NodeTypeWrapper wrapper)
	{
		if (acc.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob)
		{
			return new HDFSConnection(acc);
		}
		else
		{
			return new FileConnection(acc);
		}
	}

	
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper wrapper)
	{
		return collectDelimitedFileDescriptor(wrapper);
	}

}
