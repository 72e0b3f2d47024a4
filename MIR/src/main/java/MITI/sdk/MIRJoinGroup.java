package MITI.sdk;

public class MIRJoinGroup extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoinGroup.class, 347, MIRModelObject.META);
	static final MIRMetaLink L_JOIN = META.link(414, "Join", 92, true, 0, "JoinGroup");

	public boolean addJoin(MIRJoin value) { return _addLink(L_JOIN, value); }
	public boolean containsJoin(MIRJoin value) { return _containsLink(L_JOIN, value); }
}
