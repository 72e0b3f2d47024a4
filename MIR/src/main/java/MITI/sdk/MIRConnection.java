/*
 * Models a connection from a client content to a supplier store content, with a matching rule,
 * rules text and a usage code. Both ends are single links, and the client end pairs with
 * MIRContent's ClientOfConnection set.
 */
package MITI.sdk;

public class MIRConnection extends MIRElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnection.class, 213, MIRElement.META);
	static final MIRMetaAttribute A_MATCHING_RULE = META.attribute(160, "MatchingRule", (short) 0);
	/**
	 * Usage is a byte that defaults to 0 and is given MIRConnectionUsageType.NAMES, whose three
	 * names are Read, Write and ReadWrite. MIRDataAttribute's own Usage attribute gets no such
	 * table.
	 */
	static final MIRMetaAttribute A_USAGE = META.attribute(161, "Usage", (byte) 0, MIRConnectionUsageType.NAMES);
	static final MIRMetaAttribute A_RULES = META.attribute(220, "Rules", "");
	static final MIRMetaLink L_CLIENT_CONTENT = META.link(303, "ClientContent", 159, false, 2, "ClientOfConnection");
	static final MIRMetaLink L_SUPPLIER_STORE_CONTENT = META.link(304, "SupplierStoreContent", 295, false, 0, "SupplierOfConnection");

	public void setMatchingRule(short value) { _setAttribute(A_MATCHING_RULE, value); }
	public void setRules(String value) { _setAttribute(A_RULES, value); }
	/**
	 * The Byte cast matches the (byte) default and the boxed byte that setUsage stores.
	 */
	public byte getUsage() { return (Byte) _getAttribute(A_USAGE); }
	public void setUsage(byte value) { _setAttribute(A_USAGE, value); }
	public MIRContent getClientContent() { return (MIRContent) _getLink(L_CLIENT_CONTENT); }
	public boolean addClientContent(MIRContent value) { return _addLink(L_CLIENT_CONTENT, value); }
	public MIRStoreContent getSupplierStoreContent() { return (MIRStoreContent) _getLink(L_SUPPLIER_STORE_CONTENT); }
	public boolean addSupplierStoreContent(MIRStoreContent value) { return _addLink(L_SUPPLIER_STORE_CONTENT, value); }
}
