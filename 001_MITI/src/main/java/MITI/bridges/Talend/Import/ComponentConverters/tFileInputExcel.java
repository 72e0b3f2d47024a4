/*
 * Converts spreadsheet input components through the generic file reader. It uses a plain file
 * connection and a delimited-file descriptor left at its defaults, because no node parameters are
 * read here.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputExcel extends GenericFileReader {

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper talendNode) {
		return new FileConnection(converter);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper talendNode) {
		MIRDelimitedFileDescriptor def = new MIRDelimitedFileDescriptor();
		return def;
	}
}
