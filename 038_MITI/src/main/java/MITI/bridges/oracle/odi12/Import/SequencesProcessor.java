package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;

import oracle.odi.domain.project.OdiProject;

/**
 * Imports the sequences of an ODI 12c project as those of ODI 11.
 */
public class SequencesProcessor extends MITI.bridges.oracle.odi11.Import.SequencesProcessor {

	public SequencesProcessor(AbstractMetadataImporter importer, OdiProject project) throws MIRException {
		super(importer, project);
	}
}
