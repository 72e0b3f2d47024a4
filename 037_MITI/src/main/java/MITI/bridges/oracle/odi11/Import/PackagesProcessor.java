/*
 * Turns an ODI package into a MIR design content that holds a MIRDiModel whose activity steps
 * mirror the package's step graph. importPackage finds or creates the content through getContent,
 * copies its header data onto a new model, then walks the steps recursively from the first step,
 * following the failure branch and then the success branch of each step. A HashSet created once
 * per package records "previous -> current" step-id keys; a repeated key ends that branch, so
 * cycles terminate. Steps with a non-empty resolved reference id (interface, load plan or
 * scenario) become embedded call steps, and the rest become generic steps whose native ids are
 * blanked once the walk ends.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.subset.PackageSubset;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRStepReference;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.project.StepInterface;
import oracle.odi.domain.project.StepOdiCommand;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.xrefs.expression.Expression;

/**
 * The getName, getDescription and getContent hooks cast the entity to OdiPackage, so this
 * processor must only be handed packages.
 */
public class PackagesProcessor extends AbstractEntityProcessor {

	public PackagesProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	 
	/***
	 * imports package with order table (sequence) of steps 
	 * 
	 * @param pckg
	 */


	public MIRDiDesignContent importPackage(OdiPackage pckg) {


		// Reads the parent folder and its project before any lookup, so a package without a parent
		// folder fails here.
		MBI_ODI.DBG_PACKAGES_IMPORTING.log(pckg.getParentFolder().getProject().getName() + '/'
				+ BridgeUtils.buildFullPath(pckg.getParentFolder()) + '/' + pckg.getName());

		// Null when the project's packages folder is missing; nothing is imported and the caller
		// gets null.
		MIRDiDesignContent design = (MIRDiDesignContent) getContent(pckg);
		if (design == null) {
			return null;
		}
		
		// The model copies name, times, native type and description from the content, so both
		// describe the package the same way.
		MIRDiModel pkg = new MIRDiModel();
		pkg.setName(design.getName());
		pkg.setCreationTime(design.getCreationTime());
		pkg.setModificationTime(design.getLastModificationTime());
		pkg.setNativeType(design.getNativeType());
		pkg.setDescription(design.getDescription());

		setSystemType(pkg); // source technology

		// The origin created here gets the package profile id only after the steps are added.
		createMetaOrigin(pkg);
		attachModelToContent(pkg, design);

		// add package steps
		try {
			Step firstStep = null;
			// A shortcut package has no steps of its own, so the walk starts from its base
			// object's first step.
			if (pckg.isShortcut()) {
				firstStep = pckg.getShortcutBaseObject().getFirstStep();
			} else {
				firstStep = pckg.getFirstStep();
			}
			String pkgName = pckg.getName();
			if (firstStep != null) {
				// The root call has no previous step or activity step and an empty direction, so
				// its link key starts with "null" and no step reference is made.
				processPackageSteps(pkg, pkgName, new HashSet<String>(), null, firstStep, null, "");
			} else {
				BridgeUtils.debugMsg("Ignored package " + pkgName + " without First Step");
			}

		} catch (Exception ex) {
			BridgeUtils.debugMsg("Error processig package steps. ");
			ex.printStackTrace();
		}
		pkg.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__PACKAGE);
		// Blanks the step-id native ids that were set on generic steps, while embedded call steps
		// keep their reference ids.
		for (MIRActivityStep s : (SortedSet<MIRActivityStep>) (SortedSet) pkg.getActivitySteps()) {
			if (s instanceof MIRGenericStep) {
				s.setNativeId(""); // remove native id for steps - they not references to each other
			}
		}
		return design;
	}

	/**
	 * Depth-first walk, for example A succeeds to B and B fails back to A with ids 1 and 2: keys
	 * "null -> 1", "1 -> 2" and "2 -> 1" are added, A is found again by name, and the next "1 ->
	 * 2" is a repeat, so that branch stops.
	 */
	private void processPackageSteps(MIRDiModel pkg, String pkgName, HashSet<String> registry, Step previousStep, Step step, MIRActivityStep prevActivityStep, String direction)
			throws MIRException {
		if (step == null) {
			return;
		}

		String stepName = step.getName();
		String stepType = step.getClass().getSimpleName();

		MIRActivityStep newActivityStep = null;
		if (step instanceof StepInterface) {
			OdiInterface odiInterface = ((StepInterface) step).getOdiInterface();
			// Without design content for the interface no step is added, so everything reachable
			// only through this step is skipped.
			MIRDiDesignContent content = getDirectoryProcessor().getInterfaceDesignContent(odiInterface);
			if (content != null) {

				// The "IN"-prefixed interface id is passed as the reference id, which makes
				// addStep create an embedded call step.
				String nativeID = AbstractEntityProcessor.buildIdWithPrefix("IN", odiInterface.getInterfaceId().longValue());

				newActivityStep = addStep(pkg, getStepId(previousStep), step.getStepId().longValue(), nativeID, stepName, prevActivityStep, direction, registry, stepType);

			} else {
				BridgeUtils.debugMsg("The MIR folder content was not found for " + odiInterface.getName());
			}

		} else if (step instanceof StepOdiCommand) {

			// Only the first space-separated word of the command selects the branch below.
			String stepCommand = parseCommandExpression((StepOdiCommand) step);
			// checking embedded calls
			String nativeId = null;
			Expression expression = ((StepOdiCommand) step).getCommandExpression();
			if (expression != null) {
				String cmdExp = expression.getAsString(); // getting the full command 

				if (stepCommand.equals("OdiStartLoadPlan")) {
					String loadPlanName = PackageSubset.extractLoadPlanName(cmdExp);
					if (loadPlanName != null) {
						Long embeddedId = null;
						// Loads every load plan and takes the first whose name matches exactly;
						// with no match the step stays generic.
						Collection<OdiLoadPlan> allLoadPlans = (Collection<OdiLoadPlan>) (Collection) getOdiInstance().getTransactionalEntityManager().findAll(OdiLoadPlan.class);
						for (OdiLoadPlan lp : allLoadPlans) {
							if (lp.getName().equals(loadPlanName)) {
								embeddedId = lp.getLoadPlanId().longValue();
								break;
							}
						}
						if (embeddedId != null) {
							nativeId = buildIdWithPrefix("LP", embeddedId);
						}
					} else {
						BridgeUtils.debugMsg("Can't parse LoadPlan name '" + cmdExp + "'");
					}

				} else if (stepCommand.equals("OdiStartScen")) {
					IOdiScenarioFinder finder = (IOdiScenarioFinder) getOdiInstance().getTransactionalEntityManager().getFinder(OdiScenario.class);
					String scenName = PackageSubset.extractScenarioName(cmdExp);
					String scenVersion = PackageSubset.extractScenarioVersion(cmdExp);
					// A scenario is looked up only when both name and version parse from the
					// command, since the tag needs both.
					if (scenName != null && scenVersion != null) {
						OdiScenario embeddedScenario = finder.findByTag(new Tag(scenName, scenVersion));
						if (embeddedScenario != null) {
							nativeId = buildIdWithPrefix("SC", embeddedScenario.getScenarioId().longValue());
						}
					}
				}
			}
			// Command steps use the command word, not the class name, as native type.
			newActivityStep = addStep(pkg, getStepId(previousStep), step.getStepId().longValue(), nativeId, stepName, prevActivityStep, direction, registry, stepCommand);

		} else {
			newActivityStep = addStep(pkg, getStepId(previousStep), step.getStepId().longValue(), null, stepName, prevActivityStep, direction, registry, stepType);
		}

		// Null means a repeated link key or no package content, and the walk does not go past this
		// step.
		if (newActivityStep == null) {
			return; // break further hierarchy
		}

		Step stepBeingLoopedOn = step;

		// add steps below
		processPackageSteps(pkg, pkgName, registry, stepBeingLoopedOn, stepBeingLoopedOn.getNextStepAfterFailure(), newActivityStep, "failure");
		processPackageSteps(pkg, pkgName, registry, stepBeingLoopedOn, stepBeingLoopedOn.getNextStepAfterSuccess(), newActivityStep, "success");

	}

	/**
	 * Null for the root step, which shows up as "null" in the link key.
	 */
	private Long getStepId(Step previousStep) {
		return (previousStep != null) ? Long.valueOf(previousStep.getStepId().longValue()) : null;
	}

	/**
	 * Returns the first word of the command, for example "OdiStartScen" for "OdiStartScen
	 * -SCEN_NAME=X", or "" when the step has no expression.
	 */
	private String parseCommandExpression(StepOdiCommand step) {
		String exec = "";
		Expression expression = step.getCommandExpression();
		if (expression != null) {
			String cmdExp = expression.getAsString(); // getting the full command 
			String[] execParts = cmdExp.split(" ");
			if (execParts.length > 0) {
				String execName = execParts[0];
				return execName;
			}
		}
		return exec;
	}		

	/**
	 * Returns null when the model or its design content is missing or the link key is already
	 * registered. Steps are matched by name, so a step reached a second time is reused and only
	 * gets a new reference. A new step is an embedded call step when nativeIdRef is non-empty and
	 * a generic step keyed by its step id otherwise.
	 */
	private MIRActivityStep addStep(MIRDiModel pkg, Long previousEntityId, Long entityId, String nativeIdRef, String stepName, MIRActivityStep prevActivityStep, String direction,
			HashSet<String> registry, String stepType) {



		if (pkg == null) {
			return null;
		}

		MIRDiDesignContent packageContent = null;
		if (pkg.getContent() instanceof MIRDiDesignContent) {
			packageContent = (MIRDiDesignContent) pkg.getContent();
		}

		if (packageContent == null) {
			return null;
		}

		// For example "5 -> 7", or "null -> 5" for the first step, so the same step reached from
		// two predecessors gives two keys.
		String linkStr = previousEntityId + " -> " + entityId; // unique key for step link

		// HashSet.add returns false for a repeated key, which ends the branch and is what stops
		// cycles.
		if (!registry.add(linkStr)) {
			return null; // step is registered, already added to folder
		}
		// add new step
		MIRActivityStep newActivityStep = pkg.getActivityStep(stepName);
		if (newActivityStep == null) {
			if (!BridgeUtils.isNullOrEmpty(nativeIdRef)) {
				MIREmbeddedCallStep callStep = new MIREmbeddedCallStep();
				callStep.setNativeId(nativeIdRef);
				newActivityStep = callStep;

			} else {
				MIRGenericStep genericStep = new MIRGenericStep();
				genericStep.setNativeId(entityId.toString());
				newActivityStep = genericStep;
			}

			newActivityStep.setName(stepName);
			newActivityStep.setNativeType(stepType);
			pkg.addActivityStepUniqueName(newActivityStep);

			// Execution entries are matched by package content, step id as text and reference id;
			// the first entry's executor and executed build one link that every entry then shares.
			List<AbstractMetadataImporter.ExecutionEntry> list = this.getImportProcessor().contextEvaluator.getExecutionEntry(pkg.getContent(), String.valueOf(entityId), nativeIdRef);

			if (list.size() > 0) {

				AbstractMetadataImporter.ExecutionEntry firstEntry = list.get(0);
				BridgeUtils.debugMsg(" . added package link from " + firstEntry.executor.getPath() + "::" + newActivityStep.getName() + " to " + firstEntry.executed.getPath());

				MIRDiEmbedding link = BridgeUtils.createStepLink(newActivityStep.getName(), firstEntry.executor, firstEntry.executed, String.valueOf(entityId));
				for (AbstractMetadataImporter.ExecutionEntry listEntry : list) {
					listEntry.setExecutionLink(link);
				}

			} else {
				BLIB.DBG_DEBUG.log(" . can't find registered calls from " + pkg.getContent().getPath() + "/" + entityId + " to " + nativeIdRef);
			}

		}
		// add step link
		if (prevActivityStep != null) {

			MIRStepReference stepLink = new MIRStepReference();
			stepLink.addPredecessorStepElement(prevActivityStep);
			stepLink.addSuccessorStepElement(newActivityStep);
			stepLink.setCondition(direction);
			stepLink.setDescription(linkStr);
			stepLink.setName(prevActivityStep.getName() + " is source of " + newActivityStep.getName());
		}

		return newActivityStep;
	}
	
	protected String getName(AbstractRepositoryEntity entity) {
		return ((OdiPackage)entity).getName();
	}

	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((OdiPackage)entity).getDescription();
	}

	protected String getNativeType(AbstractRepositoryEntity entity) {
		// Always the simple class name, whatever the entity.
		return OdiPackage.class.getSimpleName();
	}
	
	/**
	 * Reuses content already in the packages folder under the package name or creates it, and
	 * registers the executable id in both cases; returns null and logs when the folder is not
	 * found.
	 */
	@Override	
	protected MIRContent getContent(AbstractRepositoryEntity objectEntry){
		MIRDiDesignContent content = null;
		
		MIRFolder parentFolder = getDirectoryProcessor().getProjectPackagesFolder((OdiPackage)objectEntry);
		if (parentFolder != null) {
			content = (MIRDiDesignContent) parentFolder.getFolderContent(getName(objectEntry));
			if (content == null) {
				content = new MIRDiDesignContent();
				initContent(parentFolder, content, objectEntry);
			}
			getImportProcessor().registerExecutableId(objectEntry, content);
		} else {
			MBI_ODI.DBG_PACKAGE_FOLDER_NOTFOUND.log(((AbstractOdiEntity)objectEntry).getName());
		}
		return content;
	}
}
