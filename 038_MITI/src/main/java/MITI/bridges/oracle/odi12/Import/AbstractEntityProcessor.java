package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;

import oracle.odi.core.OdiInstance;

/**
 * The processors of the ODI 12c import: they work in its directory processor, on its ODI instance.
 */
public abstract class AbstractEntityProcessor extends MITI.bridges.oracle.odi11.Import.AbstractEntityProcessor {

	public AbstractEntityProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	@Override
	public DirectoryProcessor getDirectoryProcessor() {
		return (DirectoryProcessor) directoryProcessor;
	}

	@Override
	protected OdiInstance getOdiInstance() throws MIRException {
		return LowMemoryStrategyProcessor.getOdiInstance();
	}
}
