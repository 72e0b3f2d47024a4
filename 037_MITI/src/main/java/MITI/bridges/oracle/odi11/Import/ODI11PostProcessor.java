package MITI.bridges.oracle.odi11.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.postprocessor.ODIPostProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.List;

/**
 * ODI11PostProcessor is the subclass of ODIPostProcessor used for ODI 11.
 */
public class ODI11PostProcessor extends ODIPostProcessor
{

	public ODI11PostProcessor(MIRLogger mirLogger, MIRMixManager mixManager, List<MIRParameterFinder> parameterFinderList,
			int importSession, MIRDirectoryStructureModel directoryStructure, List<MIRFolderContent> topLevelFolders,
			AbstractMetadataImporter.ContextEvaluator contextEvaluator)
	{
		super(mirLogger, mixManager, parameterFinderList, importSession, directoryStructure, topLevelFolders, contextEvaluator);
	}

	/**
	 * Returns the given native id unchanged.
	 */
	protected String getModelNativeId(MIRStoreContent content, String nativeId)
	{
		// For this subclass the native id passes through unchanged, whatever the content is.
		return nativeId;
	}
	
	/**
	 * This method will return the correct profile for a model depending on its type.
	 */
	@Override
	protected int getModelProfileId(MIRModel model)
	{
		// Contents of this element type get the interface runtime profile. All other models use
		// the profile chosen by the parent class.
		if (model.getContent().getElementType() == 283)
		{
			return ProfileIds.ORACLE_DATA_INTEGRATOR__INTERFACERUNTIME;
		}
		else
		{
			return super.getModelProfileId(model);
		}
	}

}
