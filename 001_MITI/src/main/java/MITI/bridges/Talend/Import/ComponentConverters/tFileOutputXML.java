package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileOutputXML extends GenericFileWriter
{
	//收集给定的节点的分隔符文件描述符。
	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(NodeTypeWrapper wrapper)
	{
		// The delimiter is always set from FIELDSEPARATOR. The decimal separator is set only when
		// ADVANCED_SEPARATOR is true.
		MIRDelimitedFileDescriptor fileDescriptor = new MIRDelimitedFileDescriptor();

		fileDescriptor.setDelimiter(wrapper.getParameterValue("FIELDSEPARATOR"));
		if (wrapper.getParameterAsBool("ADVANCED_SEPARATOR"))
			fileDescriptor.setDecimalSeparator(wrapper.getParameterValue("DECIMAL_SEPARATOR"));

		return fileDescriptor;
	}
	
	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter acc, NodeTypeWrapper wrapper)
	{
		// MapReduce job folders map to an HDFS connection, all others to a plain file connection.
		if (acc.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob)
		{
			return new HDFSConnection(acc);
		}
		else
		{
			return new FileConnection(acc);
		}
	}
	
	/**
	 * XML output is described by a delimited descriptor built from the separator parameters.
	 */
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper wrapper)
	{
		return collectDelimitedFileDescriptor(wrapper);
	}

}
