/*
 * Describes a delimited-file output node for the import. The connection is HDFS when the owning
 * job's folder is a MapReduce job group, and a plain file connection otherwise. The flat-file
 * descriptor is built from the node's separator parameters, with collectFlatFileDescriptor
 * forwarding to collectDemilitedFileDescriptor.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public final class tFileOutputDelimited extends GenericFileWriter
{

	private MIRDelimitedFileDescriptor collectDemilitedFileDescriptor(NodeTypeWrapper wrapper)
	{
		MIRDelimitedFileDescriptor mirDelimitedFileDescriptor = new MIRDelimitedFileDescriptor();
		// Each parameter is tested for existence first, so a node that lacks it leaves that
		// descriptor field unset instead of reading a missing value.
		if(wrapper.isParameterExists("FIELDSEPARATOR"))
		{
			mirDelimitedFileDescriptor.setDelimiter(wrapper.getParameterValue("FIELDSEPARATOR"));
		}
		// The decimal and escape settings apply only when their enabling flag exists and is true;
		// for example, ADVANCED_SEPARATOR set to false means any DECIMAL_SEPARATOR present is
		// ignored.
		if(wrapper.isParameterExists("ADVANCED_SEPARATOR") && wrapper.getParameterAsBool("ADVANCED_SEPARATOR") && wrapper.isParameterExists("DECIMAL_SEPARATOR"))
		{
			mirDelimitedFileDescriptor.setDecimalSeparator(wrapper.getParameterValue("DECIMAL_SEPARATOR"));
		}
		if(wrapper.isParameterExists("CSV_OPTION") && wrapper.getParameterAsBool("CSV_OPTION") && wrapper.isParameterExists("ESCAPE_CHAR"))
		{
			mirDelimitedFileDescriptor.setEscapeCharacter(wrapper.getParameterValue("ESCAPE_CHAR"));
		}
		return mirDelimitedFileDescriptor;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter acc, NodeTypeWrapper wrapper)
	{
		// The folder group type of the job picks the kind of store: MapReduce jobs write to HDFS.
		if (acc.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob)
		{
			return new HDFSConnection(acc);
		}
		return new FileConnection(acc);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper wrapper)
	{
		return collectDemilitedFileDescriptor(wrapper);
	}
}
