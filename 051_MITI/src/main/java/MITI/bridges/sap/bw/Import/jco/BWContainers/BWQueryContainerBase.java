package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;

import java.util.Collection;

/**
 * A container of which only the queries are written: the collector (MetadataCollector) dumps what
 * they read; reading the items themselves is not supported.
 * 
 * @param <T> the BW object type class derived from BWObject
 */
public abstract class BWQueryContainerBase<T extends BWObject> extends BWContainerBase<T> {

	public BWQueryContainerBase(IDBCaller caller) {
		super(caller);
	}

	@Override
	protected void queryBaseData() throws MIRException {
		throwUnimplementedException();
	}

	@Override
	protected void queryDetails(Collection<T> items, boolean filtered) throws MIRException {
		throwUnimplementedException();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException {
		throwUnimplementedException();
		return null;
	}
}
