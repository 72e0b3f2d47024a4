/*
 * Handles a bound datastore that is a mapping target. After the shared projector processing, it
 * records the datastore's store connection as a model destination, once per connection name, and
 * links that connection to the component's query table.
 */
package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import java.util.List;

import oracle.odi.domain.mapping.component.DatastoreComponent;
import oracle.odi.domain.mapping.exception.MappingException;

public class OutputQueryTableProcessor extends AbstractProjectorProcessor<DatastoreComponent, MIRQueryTable> {

	@Override
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<MIRQueryTable, DatastoreComponent>> components) throws MappingException {
		super.process(mappingProcessor, model, components);
		// Only the first import element is read, so the list must hold at least one.
		ImportElement<MIRQueryTable, DatastoreComponent> component = components.iterator().next();
		DatastoreComponent datastore = component.getComponent();
		MIRQueryTable table = component.getMIRObject();
		MIRStoreConnection conn = super.getStoreConnection(model, datastore);
		if (conn != null) {
			if (model.getDestinationStoreConnection(conn.getName()) == null) {
				model.addDestinationStoreConnection(conn);
			}
			this.addConnectionElement(conn, table, datastore);
		} else {
			BridgeUtils.debugMsg("The connection was not created for component '" + datastore.getQualifiedName() + "'");
		}
	}
}
