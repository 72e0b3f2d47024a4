/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A key or index: an OdiKey element in its data store (name, type, columns: the column names, comma separated). */
public class OdiKey extends AbstractOdiEntity {
	public enum KeyType {
		PRIMARY_KEY, ALTERNATE_KEY, INDEX
	}

	OdiKey(Element element) {
		super(element);
	}

	public OdiKey(OdiDataStore dataStore, String name) {
		super("OdiKey");
		set("name", name);
		dataStore.getElement().appendChild(element);
	}

	public KeyType getKeyType() {
		String type = attribute("type");
		return type != null ? KeyType.valueOf(type) : KeyType.INDEX;
	}

	public void setKeyType(KeyType type) {
		set("type", type);
	}

	public OdiDataStore getDataStore() {
		return ancestor("OdiDataStore");
	}

	public List<OdiColumn> getColumns() {
		List<OdiColumn> columns = new ArrayList<OdiColumn>();
		String names = attribute("columns");
		if (names != null && !names.isEmpty())
			for (String name : names.split(","))
				try {
					columns.add(getDataStore().getColumn(name.trim()));
				} catch (ColumnNotFoundException e) {
					throw new IllegalStateException("Key " + getName() + ": " + e.getMessage());
				}
		return columns;
	}

	public void addColumn(OdiColumn column) {
		String names = attribute("columns");
		set("columns", names == null || names.isEmpty() ? column.getName() : names + "," + column.getName());
	}
}
