package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;

/**
 * Wraps a schema (metadata) of a component: its name, its connector (FLOW, REJECT, ...) and its
 * columns. The owner is the component the schema belongs to.
 */
public class MetadataTypeWrapper {

	private MetadataType _metadata;
	private NodeTypeWrapper _owner;

	public MetadataTypeWrapper(MetadataType metadata, NodeTypeWrapper owner) {
		_metadata = metadata;
		_owner = owner;
	}

	public MetadataType getMetadataType() {
		return _metadata;
	}

	public NodeTypeWrapper getOwnerNode() {
		return _owner;
	}

	public String getName() {
		return _metadata.getName();
	}

	public void setName(String name) {
		_metadata.setName(name);
	}

	public String getConnector() {
		return _metadata.getConnector();
	}

	public void setConnector(String connector) {
		_metadata.setConnector(connector);
	}

	public List<ColumnTypeWrapper> getColumns() {
		List<ColumnTypeWrapper> columns = new ArrayList<ColumnTypeWrapper>();
		for (ColumnType column : _metadata.getColumn())
			columns.add(new ColumnTypeWrapper(column));
		return columns;
	}

	/**
	 * A new nullable column, not yet part of the schema (see setColumn).
	 */
	public ColumnTypeWrapper createColumn() {
		ColumnTypeWrapper column = new ColumnTypeWrapper("", "id_String", "");
		column.setNullable(true);
		return column;
	}

	/**
	 * Adds the column, replacing a column of the same name in its place.
	 */
	public void setColumn(ColumnTypeWrapper column) {
		List<ColumnType> columns = _metadata.getColumn();
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getName().equals(column.getName())) {
				columns.set(i, column.getColumnType());
				return;
			}
		}
		columns.add(column.getColumnType());
	}
}
