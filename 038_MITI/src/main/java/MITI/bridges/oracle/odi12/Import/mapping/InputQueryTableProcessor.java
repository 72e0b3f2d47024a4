/*
 * Turns each source datastore component into an input table of the mapping's query, tied to a
 * store connection for the datastore's model. The inherited create builds the table and its
 * columns. process first places every table through the overridden addTable, then in a second pass
 * gets or makes each table's connection, adds it once as a model source and links the table to it
 * through a connection element.
 */
package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import java.util.List;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.component.DatastoreComponent;
import oracle.odi.domain.mapping.exception.MappingException;

/**
 * Source datastore. Adds its connection as a model source and its table as an input of the query,
 * linked to the connection.
 */
public class InputQueryTableProcessor extends AbstractProjectorProcessor<DatastoreComponent, MIRQueryTable> {

	@Override
	protected void addTable(MIRDiModel model, MIRQueryTable table, DatastoreComponent component) {
		model.getSqlQuery().addInputTransformationDataSet(table);
	}

	@Override
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<MIRQueryTable, DatastoreComponent>> components)
			throws AdapterException, MappingException {
		super.process(mappingProcessor, model, components);
		for (ImportElement<MIRQueryTable, DatastoreComponent> element : components) {
			MIRStoreConnection connection = getStoreConnection(model, element.getComponent());
			// An unbound datastore gets no connection; its table stays an input of the query but
			// is linked to no connection.
			if (connection == null) {
				BridgeUtils.debugMsg("The connection was not created for component '" + element.getComponent().getQualifiedName() + "'");
				continue;
			}
			if (model.getSourceStoreConnection(connection.getName()) == null) {
				model.addSourceStoreConnection(connection);
			}
			addConnectionElement(connection, element.getMIRObject(), element.getComponent());
		}
	}
}
