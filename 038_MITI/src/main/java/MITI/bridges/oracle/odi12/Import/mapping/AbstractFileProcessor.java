package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.oracle.odi11.Import.ModelAbstract;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import java.util.List;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.component.FileComponent;
import oracle.odi.domain.mapping.exception.MapComponentException;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.mapping.properties.PropertyException;
import oracle.odi.domain.model.OdiDataStore;

/**
 * Imports files: a query table with the layout of its file, in the store connection of its model.
 */
public abstract class AbstractFileProcessor extends AbstractProjectorProcessor<FileComponent, MIRQueryTable> {

	/** Makes the connection a source or a destination of the model. */
	protected abstract void setModelConnection(MIRDiModel model, MIRStoreConnection connection) throws MapComponentException, AdapterException, PropertyException;

	/** Places the table in the mapping's query. */
	protected abstract void addComponentTable(MIRDiModel model, MIRQueryTable table, FileComponent component);

	@Override
	protected void addTable(MIRDiModel model, MIRQueryTable table, FileComponent component) {
		addComponentTable(model, table, component);
	}

	@Override
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<MIRQueryTable, FileComponent>> components)
			throws AdapterException, MappingException {
		super.process(mappingProcessor, model, components);
		for (ImportElement<MIRQueryTable, FileComponent> element : components) {
			MIRStoreConnection connection = getStoreConnection(model, element.getComponent());
			if (connection != null) {
				setModelConnection(model, connection);
				addConnectionElement(connection, element.getMIRObject(), element.getComponent());
			}
		}
	}

	/** Gives the table the layout of the component's file. */
	protected void setFileDescriptor(FileComponent component, MIRQueryTable table) {
		OdiDataStore dataStore = component.isBound() ? component.getBoundDataStore() : null;
		if (dataStore != null && dataStore.getFileDescriptor() != null) {
			ModelAbstract.setFileDescriptor(table.getName(), table, new ModelAbstract.OdiFileDescriptor(dataStore.getFileDescriptor()));
		}
	}
}
