/*
 * Turns an ODI load plan into a MIRDiModel attached to a design content under the scenarios
 * folder. importLoadPlan gets or creates that content through getContent, then createLoadPlanModel
 * builds the model. The model builder walks the step tree recursively from the root, registering
 * each step through the inherited addStep. Run-scenario steps become embedded calls linked to the
 * scenario's design content, carrying matching load plan variables as parameters. Case, serial and
 * parallel steps become container steps whose children are processed into them.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.LoadPlanRuntimeActivityHelper;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRParameterDefinition;

import java.util.Iterator;
import java.util.List;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.project.OdiVariable;
import oracle.odi.domain.runtime.loadplan.OdiCaseElse;
import oracle.odi.domain.runtime.loadplan.OdiCaseWhen;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepCase;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepParallel;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepRunScenario;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepSerial;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStepVariable;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanVariable;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

public class LoadPlanProcessor extends LoadPlanRuntimeActivity
{
	/**
	 * Root under which load plan folders mirror the ODI scenario folders; the constructor throws
	 * when the scenarios folder is absent, so it is never null afterwards.
	 */
	MIRFolder mirLoadPlanFolder = null; 
		
	public LoadPlanProcessor(LowMemoryStrategyProcessor importProcessor) throws MIRException
	{
		super(importProcessor);

		mirLoadPlanFolder = getDirectoryProcessor().getScenariosFolder();
		if (mirLoadPlanFolder == null)
		{
			throw new IllegalStateException("The top level Load Plan and Scenario folder doesn't exists.");
		}
	}

	public MIRDiDesignContent importLoadPlan(IOdiEntityManager entityManager, OdiLoadPlan loadPlan)
	{
		MIRDiDesignContent loadPlanDesignContent = (MIRDiDesignContent)getContent(loadPlan);
		createLoadPlanModel( loadPlan, loadPlanDesignContent, entityManager);
		return loadPlanDesignContent;
	}
	
	/**
	 * The model copies name, native type and timestamps from the content. The walk starts with no
	 * parent, no predecessor and an empty condition. The profile id is set only after all steps
	 * are processed, on the origin made by createMetaOrigin.
	 */
	private void createLoadPlanModel( OdiLoadPlan loadPlan, MIRDiDesignContent loadPlanContent, IOdiEntityManager entityManager)
	{
		String loadPlanNativeType = loadPlanContent.getNativeType();
		BridgeUtils.debugMsg("Importing Load Plan '"+loadPlan.getName()+"'");
		MIRDiModel diModel = new MIRDiModel();
		diModel.setName(loadPlanContent.getName());
		diModel.setNativeType(loadPlanNativeType);

		diModel.setCreationTime(loadPlanContent.getCreationTime());
		diModel.setModificationTime(loadPlanContent.getLastModificationTime());

		setSystemType(diModel);
		createMetaOrigin(diModel);
		attachModelToContent(diModel, loadPlanContent);
		IOdiScenarioFinder  lpFinder = (IOdiScenarioFinder)entityManager.getFinder(OdiScenario.class);
		processLoadPlanSteps( lpFinder, diModel, loadPlan, loadPlan.getRootStep(), null, null, "");
		diModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__LOADPLAN);
	}
	
	/**
	 * Dispatches on the step's class. Steps of any other class produce no model element, and a
	 * null step is only logged. parentStep receives the new step, prevStep is its predecessor, and
	 * condition is the guard text recorded with it.
	 */
	private void processLoadPlanSteps(IOdiScenarioFinder lpFinder, MIRDiModel diModel, OdiLoadPlan loadPlan, OdiLoadPlanStep step, MIRContainerStep parentStep, MIRActivityStep prevStep, String condition)
	{
		if ( step != null )
		{
			BridgeUtils.debugMsg(". Importing Load Plan Step '"+step.getName()+"'");
			String stepGloalId=step.getGlobalId();
			Long stepId = step.getStepId().longValue();
			String stepName = step.getName();
			String stepNativeType = step.getClass().getSimpleName();
			int order = -1;
			if ( step instanceof OdiLoadPlanStepRunScenario )
			{
				OdiLoadPlanStepRunScenario lpStep = (OdiLoadPlanStepRunScenario)step;
				order = lpStep.getOrder();
				
				MIREmbeddedCallStep embeddedCall = new MIREmbeddedCallStep();
				Tag scnTag = lpStep.getScenarioTag();
				String scnName = scnTag.getName();
				String scnFullName = LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(scnName, scnTag.getVersion());
				OdiScenario latestVersion= null;
				MIRDiDesignContent scenarioDesignContent = null;
				// When no latest version is found, the name ending in -1 is kept for the lookup
				// below.
				if ( scnFullName.endsWith("-1") )
				{
					// we have -1, it means GetLatest strategy is used, try to get latest version from repository 
					latestVersion = lpFinder.findLatestByName(scnName, true);
					if ( latestVersion != null )
					{
						scnFullName = LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(latestVersion.getName(), latestVersion.getVersion());
					}
					else
					{
						BridgeUtils.debugMsg(". Can't find last version of Scenario '"+scnName+"' for Step '"+stepName+"'");
					}
				}
				scenarioDesignContent = getDirectoryProcessor().getScenarioDesignContent(null, scnFullName);
				// A scenario that cannot be found makes the step return before addStep, so the
				// step and its variables are left out of the model entirely.
				if ( scenarioDesignContent == null )
				{
					MBI_ODI.DBG.log("STEP '"+stepName+"' Scenario '"+scnFullName+ " not found.");
					return;
				}
				addStep(diModel, stepId, stepGloalId, stepName, stepNativeType, parentStep, prevStep, embeddedCall, scenarioDesignContent, condition, order);
				// Each step variable whose plan variable name matches a load plan variable,
				// ignoring case, becomes a parameter with the data type name as native type and an
				// empty value when none is set. Because every plan variable is tried, a step
				// variable matching two plan variables that differ only in case yields two
				// parameters.
				for (OdiLoadPlanVariable lpVariable : loadPlan.getVariables())
				{
					String lpVariableName = lpVariable.getName();
					for (OdiLoadPlanStepVariable lpStepVar : step.getLoadPlanStepVariables()) 
					{
						String lpStepVarName = lpStepVar.getLoadPlanVariable().getName();
						if ( lpStepVarName.equalsIgnoreCase(lpVariableName))
						{
							OdiVariable.DataType varType = lpStepVar.getLoadPlanVariable().getDataType();
							String varValue = "";
							if ( lpStepVar.getValue() != null )
							{
								varValue = lpStepVar.getValue().toString();
							}
							MIRParameterDefinition embeddedParam = new MIRParameterDefinition();
							embeddedParam.setName(lpStepVarName);
							embeddedParam.setNativeType(varType.name());
							embeddedParam.setValue(varValue);
							embeddedCall.addParameterDefinition(embeddedParam);
						}
					}
					
				}

			}
			else if ( step instanceof OdiLoadPlanStepCase )
			{
				OdiLoadPlanStepCase caseStep = (OdiLoadPlanStepCase)step;
				order = caseStep.getOrder();
				OdiLoadPlanVariable testVar = caseStep.getTestVariable();

				// The case container is added first; each WHEN container is then added inside it,
				// with the case container also given as predecessor. WHEN containers reuse the
				// case step's own id and global id.
				MIRContainerStep nestedActivities = new MIRContainerStep();
				addStep(diModel, stepId, stepGloalId, stepName, stepNativeType, parentStep, prevStep, nestedActivities, null, condition, order);
				List caseWhenList = caseStep.getCaseWhenList();
				MIRActivityStep previousActivity = null;
				for (Iterator iterator = caseWhenList.iterator(); iterator.hasNext();) 
				{
					OdiCaseWhen caseWhen = (OdiCaseWhen) iterator.next();
					// Children of a WHEN branch get the condition "variable=value", e.g. test
					// variable REGION and value EU give "REGION=EU". The WHEN container itself
					// keeps the outer condition.
					String caseConditionStr =testVar.getName()+"="+caseWhen.getValue();
					MIRContainerStep whenSteps = new MIRContainerStep();
					addStep(diModel, stepId, stepGloalId, caseWhen.getName(), OdiCaseWhen.class.getSimpleName(), nestedActivities, nestedActivities, whenSteps, null, condition, caseWhen.getOrder());
					List<OdiLoadPlanStep> childrenSteps = caseWhen.getRootStep().getChildrenSteps();
					for (OdiLoadPlanStep childStep : childrenSteps) 
					{
						processLoadPlanSteps(lpFinder, diModel, loadPlan, childStep ,  whenSteps, whenSteps, caseConditionStr );
					}
					// Tracks the last WHEN container so the ELSE branch can follow it; it stays
					// null when the case has no WHEN entries.
					previousActivity = whenSteps;
				}
				OdiCaseElse caseElse = caseStep.getCaseElse();
				if ( caseElse != null )
				{
					// The ELSE container gets order 0. Its root step is processed itself under the
					// condition "case-else", whereas WHEN branches skip their root and process its
					// children directly.
					MIRContainerStep caseElseSteps = new MIRContainerStep();
					addStep(diModel, stepId, stepGloalId, caseElse.getName(), OdiCaseElse.class.getSimpleName(), nestedActivities, previousActivity, caseElseSteps, null, condition, 0);
					processLoadPlanSteps(lpFinder, diModel, loadPlan, caseElse.getRootStep(), caseElseSteps, previousActivity, "case-else");
				}

			}
			else if (step instanceof OdiLoadPlanStepSerial)
			{
				OdiLoadPlanStepSerial serialStep = (OdiLoadPlanStepSerial)step;
				order = serialStep.getOrder();
				MIRContainerStep nestedActivities = new MIRContainerStep();
				addStep(diModel, stepId, stepGloalId, stepName, stepNativeType, parentStep, prevStep, nestedActivities, null, condition, order);
				List<OdiLoadPlanStep> childrenSteps = serialStep.getChildrenSteps();
				for (OdiLoadPlanStep childStep : childrenSteps) 
				{
					// Every child is passed this serial step's own prevStep rather than its
					// preceding sibling; the parallel branch below does the same.
					processLoadPlanSteps(lpFinder, diModel, loadPlan, childStep , nestedActivities, prevStep, condition);
				}
			}
			else if ( step instanceof OdiLoadPlanStepParallel )
			{
				OdiLoadPlanStepParallel parallelStep = (OdiLoadPlanStepParallel)step;
				order = parallelStep.getOrder();
				MIRContainerStep parallelSteps = new MIRContainerStep();
				addStep(diModel, stepId, stepGloalId, stepName, stepNativeType, parentStep, prevStep, parallelSteps, null, condition, order);
				List<OdiLoadPlanStep> childrenSteps = parallelStep.getChildrenSteps();
				for (OdiLoadPlanStep childStep : childrenSteps) 
				{
					processLoadPlanSteps(lpFinder, diModel, loadPlan, childStep, parallelSteps, prevStep, condition);
				}
			}
		}
		else
		{
			BridgeUtils.debugMsg(". Load Plan Step is undefined");
		}
	}

	/**
	 * Casts without a check, so this and getDescription accept only OdiLoadPlan entities.
	 */
	protected String getName(AbstractRepositoryEntity odiEntity)
	{
		OdiLoadPlan loadPlan = (OdiLoadPlan)odiEntity;
		String loadPlanName = loadPlan.getName(); 
		return loadPlanName;
	}
   
   protected String getDescription(AbstractRepositoryEntity odiEntity)
	{
		OdiLoadPlan loadPlan = (OdiLoadPlan)odiEntity;
		return loadPlan.getDescription();
	}

	/**
	 * Retrieves the type of the MIRContent.
	 *
	 * @param odiEntity the Odi repository entity for which we want the type
	 * @return the type
	 */
	protected String getNativeType( AbstractRepositoryEntity odiEntity )
	{
		return OdiLoadPlan.class.getSimpleName();
	}
   
   /**
    * Mirrors the load plan's scenario folder chain under mirLoadPlanFolder and reuses any content
    * already named after the load plan. Otherwise it creates and initializes new content. Both
    * paths register the load plan as an executable with the import processor.
    */
   protected MIRContent getContent(AbstractRepositoryEntity odiEntity)
   {
	    MIRDiDesignContent content = null;
		OdiLoadPlan loadPlan = (OdiLoadPlan)odiEntity;
		OdiScenarioFolder scnFolder= loadPlan.getScenarioFolder();
		if ( scnFolder == null )
		{
			MBI_ODI.DBG_SCENARIO_IMPORTING.log("Undefined Scenario Folder/"+loadPlan.getName());
		}
		else
		{
			// The parent scenario folder is printed through its string form, not its name.
			MBI_ODI.DBG_SCENARIO_IMPORTING.log(scnFolder.getName()+"/"+scnFolder.getParentScenFolder()+"/"+loadPlan.getName());
		}
		MIRFolder parentFolder = getDirectoryProcessor().buildFoldersPathFromODIFolder(mirLoadPlanFolder, scnFolder, null);
		
	 	content = (MIRDiDesignContent) parentFolder.getFolderContent(getName(odiEntity));
		if ( content == null )
		{
			content = new MIRDiDesignContent();
			initContent(parentFolder,content,odiEntity);
		}
		getImportProcessor().registerExecutableId(loadPlan, content);
		return content;
   }

   
 }
