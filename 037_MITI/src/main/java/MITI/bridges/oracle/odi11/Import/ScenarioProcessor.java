/*
 * Imports an ODI scenario as design content under the folder path built from its scenario folder,
 * and builds that content's model. getContent finds or makes the content through
 * getExecutableContent. createScenarioModel is called separately with the scenario content and the
 * content the scenario executes, and it gives the model at most one embedded call step. The
 * scenario's name is built from both its name and its version.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;

import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports a scenario: a model whose one step calls the package or interface it was generated from.
 */
public class ScenarioProcessor extends AbstractEntityProcessor {

	public ScenarioProcessor(AbstractMetadataImporter importer) throws MIRException {
		super(importer);
	}

	/** The content of the scenario, in the folder of its scenario folder. */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		OdiScenario scenario = (OdiScenario) entity;
		// The folder path mirrors the scenario's scenario folder under the scenarios root, passing
		// "SF", the same prefix the scenario folder errors use.
		MIRFolder folder = getDirectoryProcessor().buildFoldersPathFromODIFolder(getDirectoryProcessor().getScenariosFolder(),
				scenario.getScenarioFolder(), "SF");
		return getExecutableContent(folder, scenario);
	}

	/** Builds the scenario's model: a step calling the executed content, linked to it by an embedding. */
	public void createScenarioModel(OdiScenario scenario, MIRDiDesignContent scenarioContent, MIRDiDesignContent executedContent) {
		MIRDiModel model = new MIRDiModel();
		model.setName(scenarioContent.getName());
		model.setNativeType(scenarioContent.getNativeType());
		model.setDescription(scenario.getDescription());
		setSystemType(model);
		createMetaOrigin(model);
		attachModelToContent(model, scenarioContent);
		// With no executed content the model is still named, typed and attached, only without a
		// step.
		if (executedContent == null) {
			return;
		}
		MIREmbeddedCallStep step = new MIREmbeddedCallStep();
		step.setName(executedContent.getName());
		step.setNativeType(executedContent.getNativeType());
		step.setNativeId(executedContent.getNativeId());
		model.addActivityStepUniqueName(step);
		// The link is made only when the scenario content has no embedding yet under the step's
		// name, so calling again for the same executed content does not link it twice.
		if (scenarioContent.getClientOfDiEmbedding(step.getName()) == null) {
			BridgeUtils.createStepLink(step.getName(), scenarioContent, executedContent, null);
		}
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		// Name and version are joined, so two versions of one scenario get different names.
		return LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(((OdiScenario) entity).getName(), ((OdiScenario) entity).getVersion());
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((OdiScenario) entity).getDescription();
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		return OdiScenario.class.getSimpleName();
	}
}
