/*
 * Base for load plan processors that turns load plan steps into model elements. addStep registers
 * a step through a LoadPlanRuntimeActivityHelper, and for steps that call a scenario it also links
 * the step to the scenario content and records source component data. The helper is created in the
 * constructor with this instance, so addStep works only once construction finishes.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.Import.ILoadPlanActivity;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.LoadPlanRuntimeActivityHelper;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;

import java.util.Iterator;
import java.util.List;

public abstract class LoadPlanRuntimeActivity extends AbstractEntityProcessor implements ILoadPlanActivity
{
	
	LoadPlanRuntimeActivityHelper helper = null;   
	   
	public LoadPlanRuntimeActivity(LowMemoryStrategyProcessor importProcessor) throws MIRException
	{
		super(importProcessor);
		helper = new LoadPlanRuntimeActivityHelper(this);
	}

	/**
	 * When the helper finds no step design content for the step name, nothing is initialized or
	 * linked. scenarioContent is null for container steps, so only scenario calls get a directory
	 * link.
	 */
	protected void addStep(MIRDiModel diModel, Long stepId, String stepGlobalId, String stepName, String stepNativeType, MIRContainerStep parentStep, 
							MIRActivityStep prevStep, MIRActivityStep step, MIRDiDesignContent scenarioContent, String condition, int order)
	{
		MIRDiDesignContent stepDesignContent = helper.getStepModelContent(diModel, stepName);
		if ( stepDesignContent == null )
		{
			return;
		}
		helper.stepInit(diModel, stepName, stepNativeType, parentStep, prevStep, step, condition, order);
		
		if (scenarioContent != null)
		{
			addStepDirectoryLink(stepDesignContent, scenarioContent, stepId, stepGlobalId, BridgeUtils.getReference(step));
			helper.addStepSourceComponentData(diModel, step, scenarioContent, AbstractMetadataImporter.ScenarioIntoType.ScenarioSourceComponent);
		}
	}

	protected void addStepDirectoryLink(MIRDiDesignContent stepDesignContent, MIRDiDesignContent scenarioContent, Long stepId, String globalId, String reference)
	{
		// The global id is passed only when stepId is non-null.
		MIRDiEmbedding embedding = BridgeUtils.createStepLink(reference,stepDesignContent, scenarioContent, stepId!=null?globalId:null);
		List executionEntry = getImportProcessor().contextEvaluator.getExecutionEntry(stepDesignContent, globalId, scenarioContent);
		if ( executionEntry.size() > 0 )
		{
			AbstractMetadataImporter.ExecutionEntry entry = (AbstractMetadataImporter.ExecutionEntry)executionEntry.get(0);
			BridgeUtils.debugMsg(" . added LoadPlan link from "+entry.executor.getPath()+ "::"+embedding.getName() + " to "+entry.executed.getPath());
			// Every execution entry that contextEvaluator returns for this step and scenario gets
			// the same embedding as its execution link; only the first entry is logged.
			for (Iterator iteratorEntry = executionEntry.iterator(); iteratorEntry.hasNext();)
			{
				AbstractMetadataImporter.ExecutionEntry executionEntry2 = (AbstractMetadataImporter.ExecutionEntry) iteratorEntry.next();
				executionEntry2.setExecutionLink(embedding);
			}			
		}
	}

	/**
	 * Picks the label from the native id prefix: "IN_" gives "Mapping X", "PG_" gives "Package X",
	 * and any other prefix returns null.
	 */
	public String getScenarioInfo( MIRContent sourceComponent, MIRDiDesignContent stepDesigns)
	{
		String message=null;
		if(stepDesigns.getNativeId().startsWith("IN_"))
		{
			message="Mapping "+sourceComponent.getName();
		}else if(stepDesigns.getNativeId().startsWith("PG_"))
		{
			message="Package "+sourceComponent.getName();
		}
		return message;
	}
}
