/*
 * Builds the post-processor of the ODI 12c import by handing every argument unchanged to the
 * shared ODI post-processor, adding no behavior of its own.
 */
package MITI.bridges.oracle.odi12.Import.PostProcessor;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.postprocessor.ODIPostProcessor;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.List;

/**
 * The ETL post-processor of the ODI 12c import.
 */
public class ODI12PostProcessor extends ODIPostProcessor {

	/**
	 * Takes the logger, mix manager, parameter finders, import session, directory structure, its
	 * top-level folders and the context evaluator, passed in that order to the parent.
	 */
	public ODI12PostProcessor(MIRLogger mirLogger, MIRMixManager mixManager, List<MIRParameterFinder> parameterFinderList, int importSession,
			MIRDirectoryStructureModel directoryStructure, List<MIRFolderContent> topLevelFolders, AbstractMetadataImporter.ContextEvaluator contextEvaluator) {
		super(mirLogger, mixManager, parameterFinderList, importSession, directoryStructure, topLevelFolders, contextEvaluator);
	}
}
