package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.sdk.MIRModel;

import oracle.odi.core.OdiInstance;

/**
 * The processors of the ODI 11 import (and of the ODI 12c import, which shares its models,
 * variables and sequences): they mark their models as made by the ODI import.
 */
public abstract class AbstractEntityProcessor extends MITI.bridges.oracle.odi.common.AbstractEntityProcessor {

	public AbstractEntityProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	protected OdiInstance getOdiInstance() throws MIRException {
		return LowMemoryStrategyProcessor.getOdiInstance();
	}

	/** The origin of a model: the ODI import bridge. */
	protected void createMetaOrigin(MIRModel model) {
		model.addMetadataOrigin(JavaBridge.generateMetadataOrigin(MIROracleDataIntegratorImport.class));
	}
}
