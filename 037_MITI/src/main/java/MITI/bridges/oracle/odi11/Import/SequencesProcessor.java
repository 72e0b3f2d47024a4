/*
 * Adds a project's sequences to the same "Parameters" content and model that VariablesProcessor
 * fills. It reuses that class's content lookup, model creation and duplicate check, and adds one
 * parameter per sequence.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRContent;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.OdiSequence;

/**
 * Imports the sequences of a project into its "Parameters" content: "#PROJECT_CODE.SEQUENCE_NEXTVAL",
 * valued by the sequence's start value.
 */
public class SequencesProcessor extends VariablesProcessor {

	public SequencesProcessor(AbstractMetadataImporter importer, OdiProject project) throws MIRException {
		super(importer, project);
	}

	@Override
	public MIRContent importParameters(IOdiEntityManager entityManager) {
		MBI_ODI.MSG_IMPORTING_SEQUENCES.log();
		MIRContent content = getContent(project);
		if (content == null) {
			return null;
		}
		for (OdiSequence sequence : project.getSequences()) {
			// Sequence SEQ_ID in project code PRJ gives "#PRJ.SEQ_ID_NEXTVAL", with its start
			// value as text and the native type SEQUENCE.
			addParameter(getModel(content), getParameterName(project, sequence.getName() + "_NEXTVAL"),
					String.valueOf(sequence.getStartValue()), "SEQUENCE", sequence.getDescription());
		}
		return content;
	}
}
