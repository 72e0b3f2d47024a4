/*
 * Groups joins through a many-valued end that pairs with MIRJoin's single JoinGroup end, offering
 * add and a membership test.
 */
package MITI.sdk;

public class MIRJoinGroup extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoinGroup.class, 347, MIRModelElement.META);
	static final MIRMetaLink L_JOIN = META.link(410, "Join", 92, true, 0, "JoinGroup");

	public boolean addJoin(MIRJoin value) { return _addLink(L_JOIN, value); }
	public boolean containsJoin(MIRJoin value) { return _containsLink(L_JOIN, value); }
}
