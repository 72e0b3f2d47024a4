/*
 * Imports a load plan as a DI model on the load plan's executable content, then walks its step
 * tree from the root step. processStep recurses into processChildren for serial containers and for
 * case branches. A run-scenario step becomes an embedded call step; every other step becomes a
 * container step. Each step goes through helper.stepInit, which names it, adds it to its parent
 * and links it after the previous step under a condition. Children of a serial container are
 * chained one after another, while parallel children and case branches start with no predecessor.
 * A call step's embedding is looked up by reference before one is created, and it is set on the
 * matching execution entries.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.Import.ILoadPlanActivity;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;

import java.util.List;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.runtime.loadplan.OdiCaseElse;
import oracle.odi.domain.runtime.loadplan.OdiCaseWhen;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepCase;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepParallel;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepRunScenario;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepSerial;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports a load plan: its steps as container steps (serial, parallel, case and its branches) and
 * call steps running scenarios, each call linked to the content of its scenario.
 */
public class LoadPlanProcessor extends AbstractEntityProcessor implements ILoadPlanActivity {
	/**
	 * The helper is given this object as its ILoadPlanActivity, so its addStepSourceComponentData
	 * calls back into getScenarioInfo here to describe call steps.
	 */
	private final LoadPlanRuntimeActivityHelper helper = new LoadPlanRuntimeActivityHelper(this);

	public LoadPlanProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	public MIRContent importLoadPlan(IOdiEntityManager entityManager, OdiLoadPlan loadPlan) {
		if (loadPlan == null) {
			return null;
		}
		MIRDiDesignContent content = (MIRDiDesignContent) getContent(loadPlan);
		MIRDiModel model = new MIRDiModel();
		model.setName(content.getName());
		model.setNativeType(content.getNativeType());
		model.setDescription(loadPlan.getDescription());
		setSystemType(model);
		createMetaOrigin(model);
		// The model is attached before any step is made, because addStepLink reads the design
		// content through model.getContent().
		attachModelToContent(model, content);
		IOdiScenarioFinder finder = (IOdiScenarioFinder) entityManager.getFinder(OdiScenario.class);
		// The root step has no parent, no predecessor and an empty condition.
		processStep(finder, model, loadPlan.getRootStep(), null, null, "");
		// The profile id goes on the metadata origin that createMetaOrigin added above.
		model.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__LOADPLAN);
		return content;
	}

	private MIRActivityStep processStep(IOdiScenarioFinder finder, MIRDiModel model, OdiLoadPlanStep step, MIRContainerStep parent,
			MIRActivityStep previous, String condition) {
		// A null step adds nothing and returns the previous step, so the next sibling links to the
		// step before it.
		if (step == null) {
			BridgeUtils.debugMsg(". Load Plan Step is undefined");
			return previous;
		}
		String name = step.getName();
		String nativeType = step.getClass().getSimpleName();
		if (step instanceof OdiLoadPlanStepRunScenario) {
			Tag tag = ((OdiLoadPlanStepRunScenario) step).getScenarioTag();
			// A tag version of "-1" finds the latest scenario of that name; any other version
			// looks up the exact tag.
			OdiScenario scenario = tag.getVersion().equals("-1") ? finder.findLatestByName(tag.getName(), true) : finder.findByTag(tag);
			MIRDiDesignContent scenarioContent = scenario == null ? null
					: getDirectoryProcessor().getScenarioDesignContent(null, LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(scenario.getName(), scenario.getVersion()));
			// A scenario that was not found or not imported makes no step, and the chain goes on
			// from the previous step.
			if (scenarioContent == null) {
				BridgeUtils.debugMsg(". Scenario " + tag.getName() + " of step " + name + " was not imported");
				return previous;
			}
			MIREmbeddedCallStep call = new MIREmbeddedCallStep();
			call.setNativeId(scenarioContent.getNativeId());
			helper.stepInit(model, name, nativeType, parent, previous, call, condition, step.getOrder());
			helper.addStepSourceComponentData(model, call, scenarioContent, AbstractMetadataImporter.ScenarioIntoType.ScenarioSourceComponent);
			// The step id, as a string, keys both the embedding and the execution entries.
			addStepLink(model, call, String.valueOf(step.getStepId()), scenarioContent);
			return call;
		}
		// Any step that does not run a scenario becomes a container, including step types matched
		// by none of the branches below, which get no children.
		MIRContainerStep container = new MIRContainerStep();
		helper.stepInit(model, name, nativeType, parent, previous, container, condition, step.getOrder());
		if (step instanceof OdiLoadPlanStepCase) {
			OdiLoadPlanStepCase caseStep = (OdiLoadPlanStepCase) step;
			// The branch condition is the variable name, operator and value joined with nothing
			// between them, e.g. "V" with "=" and "1" gives "V=1"; with no test variable it begins
			// with the operator.
			String variable = caseStep.getTestVariable() != null ? caseStep.getTestVariable().getName() : "";
			for (OdiCaseWhen when : caseStep.getCaseWhenList()) {
				MIRContainerStep branch = new MIRContainerStep();
				// Each branch sits under the case container with no predecessor and carries the
				// case step's own condition; only its children get the branch condition.
				helper.stepInit(model, when.getName(), OdiCaseWhen.class.getSimpleName(), container, null, branch, condition, when.getOrder());
				processChildren(finder, model, when.getRootStep().getChildrenSteps(), branch, variable + when.getOperator() + when.getValue());
			}
			OdiCaseElse caseElse = caseStep.getCaseElse();
			if (caseElse != null) {
				MIRContainerStep branch = new MIRContainerStep();
				// An order of -1 keeps stepInit from setting a native id on the else branch.
				helper.stepInit(model, caseElse.getName(), OdiCaseElse.class.getSimpleName(), container, null, branch, condition, -1);
				processChildren(finder, model, caseElse.getRootStep().getChildrenSteps(), branch, "case-else");
			}
		} else if (step instanceof OdiLoadPlanStepSerial) {
			processChildren(finder, model, ((OdiLoadPlanStepSerial) step).getChildrenSteps(), container, condition);
		} else if (step instanceof OdiLoadPlanStepParallel) {
			for (OdiLoadPlanStep child : ((OdiLoadPlanStepParallel) step).getChildrenSteps()) {
				// Parallel children are all given a null previous step, so no links join them, and
				// the values they return are not used.
				processStep(finder, model, child, container, null, condition);
			}
		}
		// The container is returned so that, in a serial parent, the next sibling is linked after
		// it.
		return container;
	}

	/** The steps of a serial container, each after the previous one. */
	private void processChildren(IOdiScenarioFinder finder, MIRDiModel model, List<OdiLoadPlanStep> steps, MIRContainerStep container, String condition) {
		// The first child of each container has no predecessor.
		MIRActivityStep previous = null;
		for (OdiLoadPlanStep child : steps) {
			previous = processStep(finder, model, child, container, previous, condition);
		}
	}

	/** The embedding of the step's call, recorded on the executions the subset registered for the step. */
	private void addStepLink(MIRDiModel model, MIRActivityStep step, String stepId, MIRDiDesignContent scenarioContent) {
		MIRDiDesignContent content = (MIRDiDesignContent) model.getContent();
		String reference = BridgeUtils.getReference(step);
		// An embedding already made for this reference is reused rather than created again.
		MIRDiEmbedding link = content.getClientOfDiEmbedding(reference);
		if (link == null) {
			link = BridgeUtils.createStepLink(reference, content, scenarioContent, stepId);
		}
		// Every execution entry the context evaluator holds for this content, step id and scenario
		// gets the same link.
		for (AbstractMetadataImporter.ExecutionEntry entry : getImportProcessor().contextEvaluator.getExecutionEntry(content, stepId, scenarioContent)) {
			entry.setExecutionLink(link);
		}
	}

	/** "Interface name" or "Package name", by the native id of the content a scenario executes. */
	public String getScenarioInfo(MIRContent sourceComponent, MIRDiDesignContent stepDesigns) {
		// Any other native id prefix gives null, and addStepSourceComponentData then leaves the
		// step's description unset.
		if (stepDesigns.getNativeId().startsWith("IN_")) {
			return "Interface " + sourceComponent.getName();
		} else if (stepDesigns.getNativeId().startsWith("PG_")) {
			return "Package " + sourceComponent.getName();
		}
		return null;
	}

	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		OdiLoadPlan loadPlan = (OdiLoadPlan) entity;
		// Load plans are placed in the path mirroring their scenario folder under the scenarios
		// folder, marked "SF".
		MIRFolder folder = getDirectoryProcessor().buildFoldersPathFromODIFolder(getDirectoryProcessor().getScenariosFolder(),
				loadPlan.getScenarioFolder(), "SF");
		return getExecutableContent(folder, loadPlan);
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		return ((OdiLoadPlan) entity).getName();
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((OdiLoadPlan) entity).getDescription();
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		// The native type is the simple class name, "OdiLoadPlan".
		return OdiLoadPlan.class.getSimpleName();
	}
}
