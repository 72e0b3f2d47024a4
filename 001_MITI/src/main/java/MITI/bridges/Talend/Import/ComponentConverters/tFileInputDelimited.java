/*
 * Converts delimited-file readers. It builds a delimited-file descriptor from the node's
 * separator, escape and header parameters, and picks a connection type from the component name.
 * The node parameter holding the file path defaults to FILENAME and can be overridden through the
 * second constructor. That parameter name is handed to whichever connection is created.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.BulkExecConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

public class tFileInputDelimited extends GenericFileReader {

	/**
	 * Name of the node parameter that holds the file path. It is passed to each connection built
	 * in getConnectionProperties.
	 */
	private String filePropertyName = "";

	public tFileInputDelimited() {
		this("FILENAME");
	}

	public tFileInputDelimited(String filePropertyName) {
		this.filePropertyName = filePropertyName;
	}

	/**
	 * Static and public, so other converters can reuse the same parameter reading. Each setting is
	 * applied only when its parameter exists, so missing parameters leave the descriptor at its
	 * defaults. The decimal separator is read only when ADVANCED_SEPARATOR is true, and the escape
	 * character only when CSV_OPTION is true.
	 */
	public static MIRDelimitedFileDescriptor CollectDemilitedFileDescriptor(NodeTypeWrapper nodeType) {
		MIRDelimitedFileDescriptor simpleflatfile = new MIRDelimitedFileDescriptor();

		if (nodeType.isParameterExists("FIELDSEPARATOR")) {
			simpleflatfile.setDelimiter(nodeType.getParameterValue("FIELDSEPARATOR"));
		}
		if (nodeType.isParameterExists("ADVANCED_SEPARATOR") && nodeType.getParameterAsBool("ADVANCED_SEPARATOR")) {
			if (nodeType.isParameterExists("DECIMAL_SEPARATOR")) {
				simpleflatfile.setDecimalSeparator(nodeType.getParameterValue("DECIMAL_SEPARATOR"));
			}
		}
		if (nodeType.isParameterExists("CSV_OPTION") && nodeType.getParameterAsBool("CSV_OPTION")) {
			if (nodeType.isParameterExists("ESCAPE_CHAR")) {
				simpleflatfile.setEscapeCharacter(nodeType.getParameterValue("ESCAPE_CHAR"));
			}
		}
		// HEADER is used only when it is integer-typed. Otherwise an INCLUDEHEADER set to true
		// means one row is skipped, and else the skip count is left unset.
		if (nodeType.isParameterExists("HEADER") && nodeType.isParameterTypeInt("HEADER")) {
			simpleflatfile.setFirstRowsToSkip(nodeType.getParameterAsInt("HEADER"));
		} else if (nodeType.isParameterExists("INCLUDEHEADER") && nodeType.getParameterAsBool("INCLUDEHEADER")) {
			simpleflatfile.setFirstRowsToSkip(1);
		}
		return simpleflatfile;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper talendNode) {
		// Components named tGreenplumGPLoad, and any component whose name contains bulkexec in any
		// letter case, get a bulk-exec connection built from this converter rather than from the
		// passed-in one. All other components get a plain file connection.
		if (talendNode.getComponentName().equalsIgnoreCase("tGreenplumGPLoad")
				|| talendNode.getComponentName().toLowerCase().contains("bulkexec")) {
			return new BulkExecConnection(this, filePropertyName);
		}
		return new FileConnection(converter, filePropertyName);
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node) {
		return CollectDemilitedFileDescriptor(node);
	}

}
