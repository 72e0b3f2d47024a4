/*
 * Converts regex-based file input components through the generic file reader. The delimited-file
 * descriptor carries only the number of header rows to skip. The connection is an HDFS connection
 * for MapReduce job folders and a plain file connection otherwise.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputRegex extends GenericFileReader {

	/**
	 * HEADER is only checked for existence before being read as an int; otherwise an
	 * INCLUDEHEADER set to true means one row is skipped.
	 */
	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(NodeTypeWrapper nodeType) {
		MIRDelimitedFileDescriptor simpleflatfile = new MIRDelimitedFileDescriptor();

		if (nodeType.isParameterExists("HEADER")) {
			// For example, a HEADER of 2 sets two rows to skip. Because HEADER wins, INCLUDEHEADER
			// is not consulted at all whenever HEADER exists.
			simpleflatfile.setFirstRowsToSkip(nodeType.getParameterAsInt("HEADER"));
		} else if (nodeType.isParameterExists("INCLUDEHEADER") && nodeType.getParameterAsBool("INCLUDEHEADER")) {
			simpleflatfile.setFirstRowsToSkip(1);
		}
		return simpleflatfile;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper talendNode) {
		FileConnection result = null;
		// The group type of the folder holding the job being converted decides the connection
		// kind, regardless of the node's own parameters.
		if (converter.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob) {
			result = new HDFSConnection(converter);
		} else {
			result = new FileConnection(converter);
		}
		return result;
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node) {
		return collectDelimitedFileDescriptor(node);
	}

}
