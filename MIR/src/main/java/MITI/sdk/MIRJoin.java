/*
 * Models a join as a classifier that holds a byte join type, its join roles, and links to a
 * dimension and a join group.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRJoin extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoin.class, 92, MIRClassifier.META);
	static final MIRMetaAttribute A_TYPE = META.attribute(119, "Type", (byte) 0);
	static final MIRMetaLink L_JOIN_ROLE = META.link(212, "JoinRole", 93, true, 3, "Join");
	static final MIRMetaLink L_DIMENSION = META.link(213, "Dimension", 87, false, 0, "Join");
	static final MIRMetaLink L_JOIN_GROUP = META.link(214, "JoinGroup", 347, false, 0, "Join");

	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public boolean addJoinRole(MIRJoinRole value) { return _addLink(L_JOIN_ROLE, value); }
	public SortedSet<MIRJoinRole> getJoinRoles() { return this.<MIRJoinRole>_getLinks(L_JOIN_ROLE); }
	/**
	 * Looks up one role among the JoinRole links by name through _findLink; getJoinRoles returns
	 * the whole set instead.
	 */
	public MIRJoinRole getJoinRole(String name) { return (MIRJoinRole) _findLink(L_JOIN_ROLE, name); }
}
