/*
 * A relationship from a client class to a supplier class. Each end is a single link, and the
 * reverse names ClientOfDependency and SupplierOfDependency keep the two roles apart on MIRClass.
 */
package MITI.sdk;

public class MIRDependency extends MIRRelationship {
	static final MIRMetaClass META = new MIRMetaClass(MIRDependency.class, 40, MIRRelationship.META);
	static final MIRMetaLink L_CLIENT_CLASS = META.link(138, "ClientClass", 13, false, 0, "ClientOfDependency");
	static final MIRMetaLink L_SUPPLIER_CLASS = META.link(139, "SupplierClass", 13, false, 0, "SupplierOfDependency");

	public boolean addClientClass(MIRClass value) { return _addLink(L_CLIENT_CLASS, value); }
	public boolean addSupplierClass(MIRClass value) { return _addLink(L_SUPPLIER_CLASS, value); }
}
