package MITI.bridges.oracle.odi.subset;

import java.util.ArrayList;

/**
 * A reference between two data stores of one model to import: its name, the model, the foreign
 * (referencing) and primary (referenced) data stores, and its column pairs in order.
 */
public class ForeignKey {

	/** One column pair: the column of the foreign data store and the one of the primary data store. */
	public static class Entry {
		private final String fkColumnName;
		private final String pkColumnName;

		public Entry(String fkColumnName, String pkColumnName) {
			this.fkColumnName = fkColumnName;
			this.pkColumnName = pkColumnName;
		}

		public String getFKColumnName() {
			return fkColumnName;
		}

		public String getPKColumnName() {
			return pkColumnName;
		}
	}

	private final String name;
	private final long modelId;
	private final long fkDataStoreId;
	private final long pkDataStoreId;
	private final ArrayList<Entry> refs = new ArrayList<Entry>();

	public ForeignKey(String name, long modelId, long fkDataStoreId, long pkDataStoreId) {
		this.name = name;
		this.modelId = modelId;
		this.fkDataStoreId = fkDataStoreId;
		this.pkDataStoreId = pkDataStoreId;
	}

	public void addReference(String fkColumnName, String pkColumnName) {
		refs.add(new Entry(fkColumnName, pkColumnName));
	}

	public String getName() {
		return name;
	}

	public long getModelId() {
		return modelId;
	}

	public Long getFKDataStoreId() {
		return fkDataStoreId;
	}

	public Long getPKDataStoreId() {
		return pkDataStoreId;
	}

	public ArrayList<Entry> getRefs() {
		return refs;
	}
}
