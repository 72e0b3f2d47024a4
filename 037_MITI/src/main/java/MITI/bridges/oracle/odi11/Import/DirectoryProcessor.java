package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRFolderContent;

import oracle.odi.domain.project.OdiInterface;

/**
 * The directory structure of an ODI 11 import: its logical schemas and contexts are named by one
 * technology.
 */
public class DirectoryProcessor extends AbstractDirectoryProcessor {

	public DirectoryProcessor(AbstractIdGenerator idGenerator) {
		super(idGenerator);
	}

	/** The folder of a logical schema in the folder of its technology. */
	public MIRFolderContent importLogicalSchema(String technologyName, String technologyNativeId, String logicalSchemaName, MIRContent content) {
		return importLogicalSchema(technologyName, technologyNativeId, logicalSchemaName, null, content);
	}

	/** The folder of a context, linking a logical schema and its physical schema of one technology. */
	public MIRFolderContent importContext(String nativeId, String contextName, String technologyName, String logicalSchemaName,
			String physicalSchemaName) throws MIRException {
		return importContext(nativeId, contextName, technologyName, technologyName, logicalSchemaName, physicalSchemaName);
	}

	/** The design content of an interface, or null when it was not imported. */
	public MIRDiDesignContent getInterfaceDesignContent(OdiInterface odiInterface) {
		return odiInterface == null ? null : getDesignContentById(projectsFolder, idGenerator.buildUniqueId(odiInterface));
	}
}
