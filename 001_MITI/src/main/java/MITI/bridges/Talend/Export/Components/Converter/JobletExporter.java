package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRTransformation;

/**
 * Exports a call of a mapplet or joblet as the node of the joblet: its component is the joblet
 * called (the supplier of the embedding named after the call, else the call's native type), its
 * schemas those of the call's outputs, each named after the output.
 */
public class JobletExporter extends AbstractComponentExporter {

	public JobletExporter() {
		super("tJoblet");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRCallTransformation call = (MIRCallTransformation) transformation;
		String joblet = call.getNativeType();
		MIRDiEmbedding embedding = ((MIRDiDesignContent) context.getModel().getContent()).getClientOfDiEmbedding(call.getName());
		if (embedding != null && embedding.getSupplierDiDesignContent() != null)
			joblet = embedding.getSupplierDiDesignContent().getName();
		TalendStringValidator validator = new TalendStringValidator();
		nodeType.getNode().setComponentName(validator.getValidString(validator.talendProcessName, joblet.replace(" ", "_")));

		for (MIRConnectionDataSet output : call.getOutputConnectionDataSets())
			createMetadataFromDataSet(output, output.getName(), output.getName());
	}
}
