/*
 * Handles a bound file that is a mapping target, which MappingModelProcessor picks for
 * OUTPUT_FILE: its connection becomes a model destination and its table an output data set of the
 * model's SQL query.
 */
package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.component.FileComponent;
import oracle.odi.domain.mapping.exception.MapComponentException;
import oracle.odi.domain.mapping.properties.PropertyException;

public class OutputFileProcessor extends AbstractFileProcessor {

	@Override
	protected void setModelConnection(MIRDiModel model, MIRStoreConnection connection) throws MapComponentException, AdapterException, PropertyException {
		// Destinations are matched by connection name, so several target files on one connection
		// add it only once.
		if (model.getDestinationStoreConnection(connection.getName()) == null)
			model.addDestinationStoreConnection(connection);
	}

	@Override
	protected void addComponentTable(MIRDiModel model, MIRQueryTable table, FileComponent component) {
		model.getSqlQuery().addOutputTransformationDataSet(table);
		this.setFileDescriptor(component, table);
	}
}
