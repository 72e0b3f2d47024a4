/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A data store: an OdiDataStore element (name, alias, resourceName, type: TABLE, VIEW, SYSTEM_TABLE
 * ..., olapType, description, shortcutBase: the id of the data store a shortcut stands for) in its
 * model or sub-model, with OdiColumn, OdiKey, OdiReference (its outbound references) and OdiFilter
 * children. A file data store has a "format" (FIXED, DELIMITED) and the fieldSeparator,
 * rowSeparator, textDelimiter, decimalSeparator and skipHeadingLines of its layout.
 */
public class OdiDataStore extends AbstractOdiEntity {
	public enum DataStoreType {
		TABLE, VIEW, SYSTEM_TABLE, ALIAS, SYNONYM, TABLE_PARTITION, SYSTEM_VIEW, QUEUE
	}

	public enum OlapType {
		DIMENSION, FACT_TABLE, SLOWLY_CHANGING_DIMENSION
	}

	/** The layout of a file data store. */
	public static class FileDescriptor {
		public enum Format {
			FIXED, DELIMITED
		}

		private final OdiDataStore dataStore;

		FileDescriptor(OdiDataStore dataStore) {
			this.dataStore = dataStore;
		}

		public Format getFormat() {
			return Format.valueOf(dataStore.attribute("format"));
		}

		public String getFieldSeparator() {
			return dataStore.attribute("fieldSeparator");
		}

		public String getRowSeparator() {
			return dataStore.attribute("rowSeparator");
		}

		public String getTextDelimiter() {
			return dataStore.attribute("textDelimiter");
		}

		public String getDecimalSeparator() {
			return dataStore.attribute("decimalSeparator");
		}

		public int getSkipHeadingLines() {
			return dataStore.number("skipHeadingLines", 0);
		}
	}

	OdiDataStore(Element element) {
		super(element);
	}

	/** A new data store of the model (its global sub-model). */
	public OdiDataStore(OdiModel model, String name) {
		super("OdiDataStore");
		set("name", name);
		model.getElement().appendChild(element);
	}

	public Number getDataStoreId() {
		return id();
	}

	public OdiModel getModel() {
		return ancestor("OdiModel");
	}

	public AbstractOdiSubModel getSubModel() {
		OdiSubModel subModel = ancestor("OdiSubModel");
		return subModel != null ? subModel : getModel().getGlobalSubModel();
	}

	public String getDefaultAlias() {
		String alias = attribute("alias");
		return alias != null ? alias : getName();
	}

	public void setDefaultAlias(String alias) {
		set("alias", alias);
	}

	public String getResourceName() {
		String resourceName = attribute("resourceName");
		return resourceName != null ? resourceName : getName();
	}

	public String getDescription() {
		return attribute("description");
	}

	public void setDescription(String description) {
		set("description", description);
	}

	public DataStoreType getDataStoreType() {
		String type = attribute("type");
		return type != null ? DataStoreType.valueOf(type) : DataStoreType.TABLE;
	}

	public void setDataStoreType(DataStoreType type) {
		set("type", type);
	}

	public OlapType getOlapType() {
		String type = attribute("olapType");
		return type != null ? OlapType.valueOf(type) : null;
	}

	public boolean isShortcut() {
		return attribute("shortcutBase") != null;
	}

	public OdiDataStore getShortcutBaseObject() {
		return reference("shortcutBase", "OdiDataStore");
	}

	public FileDescriptor getFileDescriptor() {
		return attribute("format") != null ? new FileDescriptor(this) : null;
	}

	public List<OdiColumn> getColumns() {
		return children("OdiColumn");
	}

	public OdiColumn getColumn(String name) throws ColumnNotFoundException {
		for (OdiColumn column : getColumns())
			if (column.getName().equals(name))
				return column;
		throw new ColumnNotFoundException("No column " + name + " in data store " + getName());
	}

	public List<OdiKey> getKeys() {
		return children("OdiKey");
	}

	public OdiKey getPrimaryKey() {
		for (OdiKey key : getKeys())
			if (key.getKeyType() == OdiKey.KeyType.PRIMARY_KEY)
				return key;
		return null;
	}

	public List<OdiReference> getOutboundReferences() {
		return children("OdiReference");
	}

	public List<OdiFilter> getFilters() {
		return children("OdiFilter");
	}
}
