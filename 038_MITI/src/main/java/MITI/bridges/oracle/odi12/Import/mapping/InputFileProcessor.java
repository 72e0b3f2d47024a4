package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import oracle.odi.domain.mapping.component.FileComponent;

/**
 * Source file. Its connection is a source of the model and its table an input of the model's query.
 */
public class InputFileProcessor extends AbstractFileProcessor {

	@Override
	protected void setModelConnection(MIRDiModel model, MIRStoreConnection connection) {
		if (model.getSourceStoreConnection(connection.getName()) == null)
			model.addSourceStoreConnection(connection);
	}

	@Override
	protected void addComponentTable(MIRDiModel model, MIRQueryTable table, FileComponent component) {
		model.getSqlQuery().addInputTransformationDataSet(table);
		this.setFileDescriptor(component, table);
	}
}
