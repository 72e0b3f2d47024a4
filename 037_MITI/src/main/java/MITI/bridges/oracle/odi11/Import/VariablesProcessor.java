/*
 * Turns a project's variables into parameter definitions on one model held by the project folder's
 * "Parameters" content. importParameters first finds or makes that content through getContent,
 * then finds or makes its model through getModel, then adds one definition per variable, skipping
 * names already defined. SequencesProcessor shares the same content and model, so whichever runs
 * first creates them and the other reuses them.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRParameterDefinition;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.OdiVariable;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports the variables of a project as the parameter definitions of its "Parameters" content,
 * named as the expressions refer to them: "#PROJECT_CODE.VARIABLE", valued by their default value.
 */
public class VariablesProcessor extends AbstractEntityProcessor {
	/**
	 * Fixed at construction. The model name and the content's native id come from it, even inside
	 * getContent, which looks up the folder of its own argument.
	 */
	protected final OdiProject project;

	public VariablesProcessor(AbstractMetadataImporter importer, OdiProject project) throws MIRException {
		super(importer);
		this.project = project;
	}

	/** The name a project's variable or sequence is referred to by. */
	static String getParameterName(OdiProject project, String name) {
		// Project code PRJ and variable LOAD_DATE give "#PRJ.LOAD_DATE".
		return "#" + project.getCode() + "." + name;
	}

	/** The "Parameters" content of the project; null when no content of the project was imported. */
	@Override
	protected MIRContent getContent(AbstractRepositoryEntity entity) {
		MIRFolder projectFolder = getDirectoryProcessor().searchProjectFolder((OdiProject) entity);
		// A project whose folder was never built gets no parameters, and importParameters returns
		// null.
		if (projectFolder == null) {
			return null;
		}
		MIRFolderContent content = projectFolder.getFolderContent(AbstractDirectoryProcessor.PARAMETERS_CONTENT);
		// An existing content under the parameters name is reused only when it is design content;
		// otherwise a new one is made and added.
		if (content instanceof MIRDiDesignContent) {
			return (MIRContent) content;
		}
		MIRDiDesignContent parameters = new MIRDiDesignContent();
		parameters.setName(AbstractDirectoryProcessor.PARAMETERS_CONTENT);
		parameters.setNativeType("Parameters");
		parameters.setNativeId(buildIdWithPrefix(AbstractDirectoryProcessor.PARAMETERS_CONTENT, project.getProjectId().longValue()));
		// Both times come from the project's last date, or from the current date when the project
		// has none.
		parameters.setCreationTime(MIROracleDataIntegratorImport.timeProcessor.toMIRDate(project.getLastDate()));
		parameters.setLastModificationTime(parameters.getCreationTime());
		projectFolder.addFolderContentUniqueName(parameters);
		return parameters;
	}

	/** The model of the parameter content, made when it has none. */
	protected MIRDiModel getModel(MIRContent content) {
		// The model is made once per content; later calls, including those from
		// SequencesProcessor, get the same model back.
		if (content.getModel() == null) {
			MIRDiModel model = new MIRDiModel();
			model.setName(project.getName() + " " + AbstractDirectoryProcessor.PARAMETERS_CONTENT);
			setSystemType(model);
			createMetaOrigin(model);
			attachModelToContent(model, content);
		}
		return (MIRDiModel) content.getModel();
	}

	/** The parameter content with a definition per variable. */
	public MIRContent importParameters(IOdiEntityManager entityManager) {
		MBI_ODI.MSG_IMPORTING_VARIABLES.log();
		MIRContent content = getContent(project);
		if (content == null) {
			return null;
		}
		MIRDiModel model = getModel(content);
		for (OdiVariable variable : project.getVariables()) {
			// The native type is the name of the variable's data type enum constant.
			addParameter(model, getParameterName(project, variable.getName()), variable.getDefaultValue(), variable.getDataType().name(),
					variable.getDescription());
		}
		return content;
	}

	protected void addParameter(MIRDiModel model, String name, String value, String nativeType, String description) {
		// The first definition of a name wins. A variable named SEQ_NEXTVAL and a sequence named
		// SEQ both map to "#PRJ.SEQ_NEXTVAL", so whichever is added second is skipped.
		if (model.getParameterDefinition(name) != null) {
			return;
		}
		MIRParameterDefinition definition = new MIRParameterDefinition();
		definition.setName(name);
		// A null value is stored as the empty string.
		definition.setValue(value != null ? value : "");
		definition.setNativeType(nativeType);
		definition.setDescription(description);
		model.addParameterDefinition(definition);
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		return AbstractDirectoryProcessor.PARAMETERS_CONTENT;
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return null;
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		return "Parameters";
	}
}
