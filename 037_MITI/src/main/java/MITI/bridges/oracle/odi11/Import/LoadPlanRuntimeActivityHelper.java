package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.Import.ILoadPlanActivity;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStepReference;

/**
 * Builds the steps of a load plan's model: each step in the model and in its container step, after
 * the previous step under a condition; a step running a scenario described by what the scenario
 * runs.
 */
public class LoadPlanRuntimeActivityHelper {
	private final ILoadPlanActivity activity;

	public LoadPlanRuntimeActivityHelper(ILoadPlanActivity activity) {
		this.activity = activity;
	}

	/** The name of a scenario's content, e.g. "LOAD_SALES Version 001"; "-1" stands for the latest version. */
	public static String buildScenarioNameWithVersion(String name, String version) {
		return AbstractDirectoryProcessor.buildScenarioName(name, version);
	}

	/** The design content the load plan's model belongs to, or null. */
	public MIRDiDesignContent getStepModelContent(MIRDiModel model, String stepName) {
		return model.getContent() instanceof MIRDiDesignContent ? (MIRDiDesignContent) model.getContent() : null;
	}

	/** Names the step and places it in the model, in its container, after the previous step. */
	public void stepInit(MIRDiModel model, String stepName, String nativeType, MIRContainerStep parentStep, MIRActivityStep prevStep,
			MIRActivityStep step, String condition, int order) {
		step.setName(stepName);
		step.setNativeType(nativeType);
		if (order >= 0) {
			step.setNativeId(String.valueOf(order));
		}
		model.addActivityStepUniqueName(step);
		if (parentStep != null && parentStep != step) {
			parentStep.addActivityStep(step);
		}
		if (prevStep != null && prevStep != step) {
			MIRStepReference reference = new MIRStepReference();
			reference.setName(prevStep.getName() + " is source of " + step.getName());
			reference.setCondition(condition);
			reference.addPredecessorStepElement(prevStep);
			reference.addSuccessorStepElement(step);
		}
	}

	/** Describes a step running a scenario by the mapping or package the scenario runs. */
	public void addStepSourceComponentData(MIRDiModel model, MIRActivityStep step, MIRDiDesignContent scenarioContent,
			AbstractMetadataImporter.ScenarioIntoType type) {
		for (MIRDiEmbedding embedding : scenarioContent.getClientOfDiEmbeddings()) {
			MIRDiDesignContent executed = embedding.getSupplierDiDesignContent();
			if (executed != null && executed.getNativeId() != null) {
				String info = activity.getScenarioInfo(executed, executed);
				if (info != null) {
					step.setDescription(info);
				}
				return;
			}
		}
	}
}
