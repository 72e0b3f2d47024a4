/*
 * Collects the data stores of one named host and moves them to and from a DOM tree. addDataStore
 * validates each store, drops duplicate ids with a warning and stamps the host name on the store
 * it keeps. addToElement writes a Host element with one DataStore child per store, sorted by id.
 * parseHost reads such children back through parseDataStore and the same addDataStore path. Usage
 * is written in its toString form and read with USAGE.fromString, which accepts that form, so a
 * written host reads back with the same usage.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class HostInfo {
	private String hostName = null;
	/**
	 * Keyed by store id. The first store added under an id is kept and later ones are dropped.
	 */
	private Map<String, DataStoreInfo> dataStores = new HashMap<String, DataStoreInfo>();

	HostInfo(String hostName) {
		this.hostName = hostName;
	}

	String getHostName() {
		return hostName;
	}

	/**
	 * Throws IllegalArgumentException for a null store or an empty or null id, so nothing is put
	 * in the map under such a key.
	 */
	private static void check(DataStoreInfo dataStore) {
		if (dataStore == null) {
			throw new IllegalArgumentException("Missing datastore element!");  //$NON-NLS-1$
		}
		if (ImwUtil.isEmpty(dataStore.getId())) {
			throw new IllegalArgumentException("Datastore element does not have a key!");  //$NON-NLS-1$
		}
	}

	void addDataStore(DataStoreInfo dataStore) {
		check(dataStore);
		String id = dataStore.getId();
		// A duplicate id is only warned about. The existing entry and its host name are left
		// unchanged.
		if (hasId(id)) {
			ImwUtil.logWarning("Datastore element with key '%s' is already defined in the host '%s'", id, this.hostName);  //$NON-NLS-1$
		} else {
			dataStores.put(id, dataStore);
			// The host name is set only on stores actually kept, so a dropped duplicate keeps
			// whatever host name it had.
			dataStore.setHostName(this.hostName);
		}
	}

	DataStoreInfo getDataStore(String id) {
		return dataStores.get(id);
	}

	boolean hasId(String id) {
		return getDataStore(id) != null;
	}

	Set<String> getIds() {
		// The returned set is the map's key view, so it changes with later adds and clear().
		return dataStores.keySet();
	}

	void clear() {
		dataStores.clear();
	}

	private void addStores(Element hostCWM, Document doc) {
		// Sorting by id makes the DataStore order in the output independent of HashMap iteration
		// order.
		DataStoreInfo[] stores = dataStores.values().toArray(new DataStoreInfo[0]);
		Arrays.sort(stores, new Comparator<DataStoreInfo>() {
			@Override
			public int compare(DataStoreInfo o1, DataStoreInfo o2) {
				if (o1.getId() == o2.getId()) {
					return 1;
				} else if (o1.getId() == null && o2.getId() != null) {
					return -1;
				} else if (o1.getId() != null && o2.getId() == null) {
					return 1;
				} else {
					return o1.getId().compareTo(o2.getId());
				}
			}
		});

		for (DataStoreInfo dataStore : stores) {
			Element dsElement = doc.createElement("DataStore");  //$NON-NLS-1$
			hostCWM.appendChild(dsElement);
			dsElement.setAttribute("id", dataStore.getId());  //$NON-NLS-1$
			dsElement.setAttribute("storeType", dataStore.getStoreTypeString());  //$NON-NLS-1$
			dsElement.setAttribute("name", dataStore.getName());  //$NON-NLS-1$
			String attrValue = dataStore.getSchema();
			if (!ImwUtil.isEmpty(attrValue)) {
				dsElement.setAttribute("schema", attrValue);  //$NON-NLS-1$
			}
			attrValue = dataStore.getSchema();
			if (!ImwUtil.isEmpty(attrValue)) {
				dsElement.setAttribute("schema", attrValue);  //$NON-NLS-1$
			}
			// Written in the toString form, e.g. "Source, Target", which parseDataStore reads back
			// through USAGE.fromString.
			dsElement.setAttribute("usage", dataStore.getUsageString());  //$NON-NLS-1$
			dsElement.setAttribute("generate", dataStore.getGenerateString());  //$NON-NLS-1$
		}
	}

	void addToElement(Document doc, Element parent) {
		Element hostCWM = doc.createElement("Host");  //$NON-NLS-1$
		parent.appendChild(hostCWM);
		hostCWM.setAttribute("name", hostName);  //$NON-NLS-1$

		// A host with no stores still gets an empty Host element.
		if (!dataStores.isEmpty()) {
			addStores(hostCWM, doc);
		}
	}

	private DataStoreInfo parseDataStore(Element dataStoreCWM) {
		// DOM getAttribute returns "" for a missing attribute. Thus a missing schema becomes "", a
		// missing generate parses as false, and a missing usage gives NONE.
		String id = dataStoreCWM.getAttribute("id");  //$NON-NLS-1$
		String storeType = dataStoreCWM.getAttribute("storeType");  //$NON-NLS-1$
		DataStoreInfo saved = new DataStoreInfo(id, storeType);
		saved.setSchema(dataStoreCWM.getAttribute("schema"));  //$NON-NLS-1$
		saved.setName(dataStoreCWM.getAttribute("name"));  //$NON-NLS-1$
		saved.setGenerate(Boolean.parseBoolean(dataStoreCWM.getAttribute("generate")));  //$NON-NLS-1$
		saved.setUsageFromString(dataStoreCWM.getAttribute("usage"));  //$NON-NLS-1$

		return saved;
	}

	void parseHost(Element hostCWM) {
		String hostName = hostCWM.getAttribute("name");  //$NON-NLS-1$
		// getElementsByTagName matches DataStore elements at any depth under the host, not only
		// direct children.
		NodeList dataStores = hostCWM.getElementsByTagName("DataStore");  //$NON-NLS-1$
		if (ImwUtil.isEmpty(dataStores)) {
			MBC_IBMIMW.WRN_HOST_NO_STORES.log(hostName);
		} else {
			for (int i = 0, size = dataStores.getLength(); i < size; ++i) {
				DataStoreInfo dataStore = parseDataStore((Element) dataStores.item(i));
				if (dataStore != null) {
					// An empty id makes addDataStore throw IllegalArgumentException, which leaves
					// this loop and skips the remaining stores.
					addDataStore(dataStore);
				}
			}
		}
	}

	/**
	 * Prints in HashMap order, unlike addToElement, which sorts by id.
	 */
	void dump(PrintStream stream) {
		stream.println("Data stores:");  //$NON-NLS-1$
		for (DataStoreInfo dsi : this.dataStores.values()) {
			stream.print("id: " + dsi.getId());  //$NON-NLS-1$
			stream.print(" name: " + dsi.getName());  //$NON-NLS-1$
			stream.print(" schema: " + dsi.getSchema());  //$NON-NLS-1$
			stream.print("  storeType: " + dsi.getStoreTypeString());  //$NON-NLS-1$
			stream.print("  usage: " + dsi.getUsageString());  //$NON-NLS-1$
			stream.println("  generate: " + dsi.getGenerate());  //$NON-NLS-1$
		}
	}
}
