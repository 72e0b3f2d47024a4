/*
 * Turns an ODI 12c package into a data integration model attached to its content in the project's
 * packages folder. importPackage builds the model, then walks the step graph recursively from the
 * first step, making one activity step per step name and one step reference per transition
 * followed. A step that calls a mapping, scenario or load plan becomes an embedded call step, and
 * its called global id also drives addStepLink, which sets one embedding on the matching execution
 * entries of the context evaluator.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.subset.PackageSubset;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRStepReference;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.project.StepMapping;
import oracle.odi.domain.project.StepOdiCommand;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports an ODI 12c package: its steps from the first one, each followed by the steps after its
 * success and its failure; a step running a mapping, or starting a scenario or a load plan, calls
 * the content of what it runs (linked to it by an embedding).
 */
public class PackagesProcessor extends AbstractEntityProcessor {

	public PackagesProcessor(LowMemoryStrategyProcessor importer, List<LowMemoryStrategyProcessor.ContextData> contextsData) throws MIRException {
		super(importer);
	}

	public MIRDiDesignContent importPackage(OdiPackage odiPackage) throws MIRException {
		// getContent below returns null when the project's packages folder is not found, so such a
		// package gets no model.
		MIRDiDesignContent content = (MIRDiDesignContent) getContent(odiPackage);
		if (content == null) {
			return null;
		}
		MIRDiModel model = new MIRDiModel();
		model.setName(content.getName());
		model.setNativeType(content.getNativeType());
		model.setDescription(content.getDescription());
		setSystemType(model);
		createMetaOrigin(model);
		attachModelToContent(model, content);
		// A shortcut is walked through its base object, which holds the steps; a shortcut whose
		// base object is missing falls back to itself.
		OdiPackage steps = odiPackage.isShortcut() && odiPackage.getShortcutBaseObject() != null ? odiPackage.getShortcutBaseObject() : odiPackage;
		// The walk starts with no previous step and no condition, so the first step gets no
		// incoming reference.
		processStep(model, new HashSet<String>(), null, steps.getFirstStep(), null);
		model.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__PACKAGE);
		return content;
	}

	private void processStep(MIRDiModel model, Set<String> links, MIRActivityStep previous, Step step, String condition) throws MIRException {
		// Each transition is keyed as the previous step's name, " -> " and the step id, e.g. "Load
		// -> 42", or " -> 42" for the first step. A key seen before stops the branch, so a loop
		// back to an earlier step does not recurse forever; a null step ends the branch as well.
		if (step == null || !links.add((previous != null ? previous.getName() : "") + " -> " + step.getStepId())) {
			return;
		}
		// Steps are found by name, so a step reached along several paths keeps one activity step
		// and only gains more references.
		MIRActivityStep activity = model.getActivityStep(step.getName());
		if (activity == null) {
			String called = getCalledId(step);
			// A step with a called id becomes an embedded call step carrying that id as its native
			// id; any other becomes a generic step.
			activity = called != null ? new MIREmbeddedCallStep() : new MIRGenericStep();
			activity.setName(step.getName());
			activity.setNativeType(step.getClass().getSimpleName());
			activity.setNativeId(called);
			model.addActivityStepUniqueName(activity);
			addStepLink((MIRDiDesignContent) model.getContent(), activity, step.getGlobalId(), called);
		}
		if (previous != null) {
			MIRStepReference reference = new MIRStepReference();
			// For steps "Load" and "Check" the reference is named "Load is source of Check" and
			// carries the condition of the branch taken.
			reference.setName(previous.getName() + " is source of " + activity.getName());
			reference.setCondition(condition);
			reference.addPredecessorStepElement(previous);
			reference.addSuccessorStepElement(activity);
		}
		// The failure branch is walked before the success branch; each passes the current activity
		// as predecessor and names its condition.
		processStep(model, links, activity, step.getNextStepAfterFailure(), "failure");
		processStep(model, links, activity, step.getNextStepAfterSuccess(), "success");
	}

	/** The global id of the mapping, scenario or load plan a step runs, or null. */
	private String getCalledId(Step step) throws MIRException {
		if (step instanceof StepMapping && ((StepMapping) step).getMapping() != null) {
			return ((StepMapping) step).getMapping().getGlobalId();
		}
		// Past this point only command steps with an expression remain.
		if (!(step instanceof StepOdiCommand) || ((StepOdiCommand) step).getCommandExpression() == null) {
			return null;
		}
		String command = ((StepOdiCommand) step).getCommandExpression().getAsString();
		if (command.startsWith("OdiStartScen") && PackageSubset.extractScenarioName(command) != null) {
			String version = PackageSubset.extractScenarioVersion(command);
			IOdiScenarioFinder finder = (IOdiScenarioFinder) getOdiInstance().getTransactionalEntityManager().getFinder(OdiScenario.class);
			// A missing version or "-1" takes the latest scenario of that name; any other version
			// looks the scenario up by name and version tag.
			OdiScenario scenario = version == null || version.equals("-1") ? finder.findLatestByName(PackageSubset.extractScenarioName(command), true)
					: finder.findByTag(new Tag(PackageSubset.extractScenarioName(command), version));
			return scenario != null ? scenario.getGlobalId() : null;
		}
		if (command.startsWith("OdiStartLoadPlan")) {
			// Load plans are matched by name over a full scan, the first match giving the id; no
			// match falls through to null.
			for (OdiLoadPlan loadPlan : getOdiInstance().getTransactionalEntityManager().findAll(OdiLoadPlan.class)) {
				if (loadPlan.getName().equals(PackageSubset.extractLoadPlanName(command))) {
					return loadPlan.getGlobalId();
				}
			}
		}
		return null;
	}

	/** The embedding of the step's call, recorded on the executions the subset registered for the step. */
	private void addStepLink(MIRDiDesignContent content, MIRActivityStep step, String stepId, String calledId) {
		List<AbstractMetadataImporter.ExecutionEntry> entries = getImportProcessor().contextEvaluator.getExecutionEntry(content, stepId, calledId);
		// No link is made when the step calls nothing or when no execution entry was registered
		// for the step and its called id.
		if (calledId == null || entries.isEmpty()) {
			return;
		}
		// An embedding already named after the step is reused, so the first entry's executed
		// object matters only when the link is new.
		MIRDiEmbedding link = content.getClientOfDiEmbedding(step.getName());
		if (link == null) {
			link = BridgeUtils.createStepLink(step.getName(), content, entries.get(0).executed, stepId);
		}
		// Every entry for the step shares the one link.
		for (AbstractMetadataImporter.ExecutionEntry entry : entries) {
			entry.setExecutionLink(link);
		}
	}

	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		OdiPackage odiPackage = (OdiPackage) entity;
		// A missing packages folder is logged at debug level and gives null.
		MIRFolder folder = getDirectoryProcessor().getProjectPackagesFolder(odiPackage);
		if (folder == null) {
			MBI_ODI.DBG_PACKAGE_FOLDER_NOTFOUND.log(odiPackage.getName());
			return null;
		}
		return getExecutableContent(folder, odiPackage);
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		return ((OdiPackage) entity).getName();
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((OdiPackage) entity).getDescription();
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		return OdiPackage.class.getSimpleName();
	}
}
