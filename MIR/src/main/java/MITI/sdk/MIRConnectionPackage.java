/*
 * A data package tied to one store connection, with a copy constructor that hands the source
 * package to setFrom.
 */
package MITI.sdk;

public class MIRConnectionPackage extends MIRDataPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionPackage.class, 215, MIRDataPackage.META);
	/**
	 * This link is single-valued, so removeStoreConnection() clears it with _removeLinks and takes
	 * no argument.
	 */
	static final MIRMetaLink L_STORE_CONNECTION = META.link(50, "StoreConnection", 216, false, 2, "ConnectionPackage");

	public MIRConnectionPackage() {
	}

	public MIRConnectionPackage(MIRConnectionPackage source) {
		setFrom(source);
	}

	public MIRStoreConnection getStoreConnection() { return (MIRStoreConnection) _getLink(L_STORE_CONNECTION); }
	public boolean removeStoreConnection() { return _removeLinks(L_STORE_CONNECTION); }
}
