/*
 * Imports the variables of an ODI 12c project wholly through the ODI 11 variables processor.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRContent;

import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports the variables of an ODI 12c project as those of ODI 11.
 */
public class VariablesProcessor extends MITI.bridges.oracle.odi11.Import.VariablesProcessor {

	public VariablesProcessor(AbstractMetadataImporter importer, OdiProject project) throws MIRException {
		super(importer, project);
	}

	/**
	 * Delegates unchanged; declaring it here makes it callable from classes of this package.
	 */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		return super.getContent(entity);
	}
}
