package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.sdk.MIRFolderContent;

/**
 * The directory structure of an ODI 11 import: its logical schemas and contexts are named by one
 * technology.
 */
public class DirectoryProcessor extends AbstractDirectoryProcessor {

	public DirectoryProcessor(AbstractIdGenerator idGenerator) {
		super(idGenerator);
	}

	/** The folder of a context, linking a logical schema and its physical schema of one technology. */
	public MIRFolderContent importContext(String nativeId, String contextName, String technologyName, String logicalSchemaName,
			String physicalSchemaName) throws MIRException {
		return importContext(nativeId, contextName, technologyName, technologyName, logicalSchemaName, physicalSchemaName);
	}
}
