package MITI.sdk;

import java.util.SortedSet;

public class MIRForeignKey extends MIRKey {
	static final MIRMetaClass META = new MIRMetaClass(MIRForeignKey.class, 22, MIRKey.META);
	static final MIRMetaLink L_ASSOCIATION_ROLE = META.link(122, "AssociationRole", 18, true, 0, "ForeignKey");
	static final MIRMetaLink L_GENERALIZATION_ROLE = META.link(123, "GeneralizationRole", 155, true, 0, "ForeignKey");
	static final MIRMetaLink L_ASSOCIATION_ROLE_NAME_MAP = META.link(124, "AssociationRoleNameMap", 19, true, 3, "ForeignKey");
	static final MIRMetaLink L_CANDIDATE_KEY = META.link(125, "CandidateKey", 21, false, 0, "ForeignKey");

	public MIRAssociationRole getAssociationRole() { return (MIRAssociationRole) _getLink(L_ASSOCIATION_ROLE); }
	public boolean addAssociationRole(MIRAssociationRole value) { return _addLink(L_ASSOCIATION_ROLE, value); }
	public MIRGeneralizationRole getGeneralizationRole() { return (MIRGeneralizationRole) _getLink(L_GENERALIZATION_ROLE); }
	public boolean addAssociationRoleNameMap(MIRAssociationRoleNameMap value) { return _addLink(L_ASSOCIATION_ROLE_NAME_MAP, value); }
	public SortedSet<MIRAssociationRoleNameMap> getAssociationRoleNameMaps() { return this.<MIRAssociationRoleNameMap>_getLinks(L_ASSOCIATION_ROLE_NAME_MAP); }
	public MIRCandidateKey getCandidateKey() { return (MIRCandidateKey) _getLink(L_CANDIDATE_KEY); }
	public boolean addCandidateKey(MIRCandidateKey value) { return _addLink(L_CANDIDATE_KEY, value); }
}
