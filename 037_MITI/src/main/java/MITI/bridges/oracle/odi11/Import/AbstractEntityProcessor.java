package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRModel;

import oracle.odi.core.OdiInstance;

/**
 * The processors of the ODI 11 import: they work in its directory processor and mark their models
 * as made by it.
 */
public abstract class AbstractEntityProcessor extends MITI.bridges.oracle.odi.common.AbstractEntityProcessor {

	public AbstractEntityProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	@Override
	public DirectoryProcessor getDirectoryProcessor() {
		return (DirectoryProcessor) directoryProcessor;
	}

	protected OdiInstance getOdiInstance() throws MIRException {
		return LowMemoryStrategyProcessor.getOdiInstance();
	}

	/** The origin of a model: this bridge. */
	protected void createMetaOrigin(MIRModel model) {
		model.addMetadataOrigin(MIROracleDataIntegratorImport.bridgeInstance.generateMetadataOrigin());
	}
}
