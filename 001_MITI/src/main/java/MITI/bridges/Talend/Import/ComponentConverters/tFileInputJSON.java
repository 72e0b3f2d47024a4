/*
 * Converts JSON file input components through the generic file reader. The delimited-file
 * descriptor carries at most a decimal separator. The connection is an HDFS connection for
 * MapReduce job folders and a plain file connection otherwise.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputJSON extends GenericFileReader {

	protected MIRDelimitedFileDescriptor collectDelimitedFileDescriptor(NodeTypeWrapper nodeType) {
		MIRDelimitedFileDescriptor delimitedfile = new MIRDelimitedFileDescriptor();

		// ADVANCED_SEPARATOR is read without an existence check. DECIMAL_SEPARATOR is copied onto
		// the descriptor whenever that flag is true.
		if (nodeType.getParameterAsBool("ADVANCED_SEPARATOR")) {
			delimitedfile.setDecimalSeparator(nodeType.getParameterValue("DECIMAL_SEPARATOR"));
		}
		return delimitedfile;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper talendNode) {
		FileConnection result = null;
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
