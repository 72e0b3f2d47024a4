package MITI.bridges.bo.mm.etl;

import MITI.sdk.MIRObject;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The store objects that the objects of the store connections of an ETL model are stitched to:
 * each client object with its suppliers.
 */
public class EtlSameObjects {

	private final Map<MIRObject, Set<MIRObject>> suppliers = new IdentityHashMap<MIRObject, Set<MIRObject>>();

	public void addClientSupplier(MIRObject client, MIRObject supplier) {
		Set<MIRObject> set = suppliers.get(client);
		if (set == null) {
			suppliers.put(client, set = new LinkedHashSet<MIRObject>());
		}
		set.add(supplier);
	}

	/** The suppliers of the client, or null. */
	public Set<MIRObject> getSuppliers(MIRObject client) {
		return suppliers.get(client);
	}

	public void clear() {
		suppliers.clear();
	}
}
