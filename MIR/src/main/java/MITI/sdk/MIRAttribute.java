/*
 * A structural feature with an ExtraConstraint string and a CppDerived flag. It also has
 * many-valued links to keys, to index members, to association role name maps and to
 * generalizations that use it as discriminator. Accessors cover keys, index members and the
 * destination side of name maps. The source name-map link and the discriminator link are declared
 * without accessors in this class.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRAttribute extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRAttribute.class, 14, MIRStructuralFeature.META);
	static final MIRMetaAttribute A_EXTRA_CONSTRAINT = META.attribute(51, "ExtraConstraint", "");
	static final MIRMetaAttribute A_CPP_DERIVED = META.attribute(216, "CppDerived", false);
	/**
	 * The Key link names Attribute as its opposite end, so it mirrors a link held on the key's
	 * side.
	 */
	static final MIRMetaLink L_KEY = META.link(100, "Key", 20, true, 0, "Attribute");
	static final MIRMetaLink L_INDEX_MEMBER = META.link(101, "IndexMember", 52, true, 0, "Attribute");
	static final MIRMetaLink L_SOURCE_OF_ASSOCIATION_ROLE_NAME_MAP = META.link(102, "SourceOfAssociationRoleNameMap", 19, true, 0, "SourceAttribute");
	static final MIRMetaLink L_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP = META.link(103, "DestinationOfAssociationRoleNameMap", 19, true, 0, "DestinationAttribute");
	static final MIRMetaLink L_DISCRIMINATOR_OF_GENERALIZATION = META.link(104, "DiscriminatorOfGeneralization", 16, true, 0, "DiscriminatorAttribute");

	/**
	 * Both attribute setters in this class are write-only.
	 */
	public void setExtraConstraint(String value) { _setAttribute(A_EXTRA_CONSTRAINT, value); }
	public void setCppDerived(boolean value) { _setAttribute(A_CPP_DERIVED, value); }
	public SortedSet<MIRKey> getKeys() { return this.<MIRKey>_getLinks(L_KEY); }
	public <T extends MIRKey> Iterator<T> getKeyIterator() { return this.<T>_getLinkIterator(L_KEY); }
	public int getKeyCount() { return _getLinkCount(L_KEY); }
	public SortedSet<MIRIndexMember> getIndexMembers() { return this.<MIRIndexMember>_getLinks(L_INDEX_MEMBER); }
	public <T extends MIRIndexMember> Iterator<T> getIndexMemberIterator() { return this.<T>_getLinkIterator(L_INDEX_MEMBER); }
	public int getIndexMemberCount() { return _getLinkCount(L_INDEX_MEMBER); }
	/**
	 * Mirrors MIRAssociationRoleNameMap's DestinationAttribute link and lists every map that
	 * targets this attribute.
	 */
	public SortedSet<MIRAssociationRoleNameMap> getDestinationOfAssociationRoleNameMaps() { return this.<MIRAssociationRoleNameMap>_getLinks(L_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP); }
	public <T extends MIRAssociationRoleNameMap> Iterator<T> getDestinationOfAssociationRoleNameMapIterator() { return this.<T>_getLinkIterator(L_DESTINATION_OF_ASSOCIATION_ROLE_NAME_MAP); }
}
