/*
 * A class of a model. On top of the classifier's features and operations, it holds keys and
 * indexes, a primary candidate key, association and generalization roles, physical objects, join
 * roles, a class type, and dependency and realization ends. Keys and indexes are many-valued and
 * use the same link kind as features in MIRClassifier. Roles and physical objects name
 * AssociatedClass as their opposite end. Several flags and a DimensionalType byte, named through
 * MIRDimensionalType.NAMES, complete it.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRClass extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRClass.class, 13, MIRClassifier.META);
	static final MIRMetaAttribute A_CPP_CLASS_TYPE = META.attribute(45, "CppClassType", (byte) 0);
	static final MIRMetaAttribute A_CPP_PERSISTENT = META.attribute(46, "CppPersistent", false);
	/**
	 * DimensionalType is the only byte attribute of this class with a name table. CppClassType is
	 * a bare byte with only a setter.
	 */
	static final MIRMetaAttribute A_DIMENSIONAL_TYPE = META.attribute(47, "DimensionalType", (byte) 0, MIRDimensionalType.NAMES);
	static final MIRMetaAttribute A_CPP_ABSTRACT = META.attribute(48, "CppAbstract", false);
	static final MIRMetaLink L_KEY = META.link(81, "Key", 20, true, 3, "AssociatedClass");
	static final MIRMetaLink L_INDEX = META.link(82, "Index", 51, true, 3, "AssociatedClass");
	/**
	 * Mirrors MIRAssociationRole's single AssociatedClass link. This side offers reads and a count
	 * but no add method; MIRAssociationRole.addAssociatedClass is the shown way to connect the
	 * two.
	 */
	static final MIRMetaLink L_ASSOCIATION_ROLE = META.link(83, "AssociationRole", 18, true, 0, "AssociatedClass");
	static final MIRMetaLink L_GENERALIZATION_ROLE = META.link(84, "GeneralizationRole", 155, true, 0, "AssociatedClass");
	/**
	 * One-to-one with MIRCandidateKey's PrimaryOfClass link. The primary key chosen here is one of
	 * the candidate keys, not a separate key type.
	 */
	static final MIRMetaLink L_PRIMARY_CANDIDATE_KEY = META.link(85, "PrimaryCandidateKey", 21, false, 0, "PrimaryOfClass");
	static final MIRMetaLink L_ASSOCIATED_PHYSICAL_OBJECT = META.link(86, "AssociatedPhysicalObject", 54, true, 0, "AssociatedClass");
	/**
	 * Points at the same kind of object as MIRClassifier's JoinRole link, but uses a different
	 * opposite end, AssociatedClass instead of Classifier, so the two sets are kept apart.
	 */
	static final MIRMetaLink L_ASSOCIATED_JOIN_ROLE = META.link(87, "AssociatedJoinRole", 93, true, 0, "AssociatedClass");
	/**
	 * Mirrors MIRClassType's single AssociatedClass link; only a getter is declared on this side.
	 */
	static final MIRMetaLink L_CLASS_TYPE = META.link(88, "ClassType", 66, false, 0, "AssociatedClass");
	/**
	 * The dependency and realization links are declared without any accessor in this class.
	 */
	static final MIRMetaLink L_CLIENT_OF_DEPENDENCY = META.link(89, "ClientOfDependency", 40, true, 0, "ClientClass");
	static final MIRMetaLink L_SUPPLIER_OF_DEPENDENCY = META.link(90, "SupplierOfDependency", 40, true, 0, "SupplierClass");
	static final MIRMetaLink L_REALIZATION_OF_REALIZATION = META.link(91, "RealizationOfRealization", 41, true, 0, "RealizationClass");
	static final MIRMetaLink L_SPECIFICATION_OF_REALIZATION = META.link(92, "SpecificationOfRealization", 41, true, 0, "SpecificationClass");

	public void setCppClassType(byte value) { _setAttribute(A_CPP_CLASS_TYPE, value); }
	public boolean getCppPersistent() { return (Boolean) _getAttribute(A_CPP_PERSISTENT); }
	public void setCppPersistent(boolean value) { _setAttribute(A_CPP_PERSISTENT, value); }
	public byte getDimensionalType() { return (Byte) _getAttribute(A_DIMENSIONAL_TYPE); }
	public void setDimensionalType(byte value) { _setAttribute(A_DIMENSIONAL_TYPE, value); }
	public boolean getCppAbstract() { return (Boolean) _getAttribute(A_CPP_ABSTRACT); }
	public void setCppAbstract(boolean value) { _setAttribute(A_CPP_ABSTRACT, value); }
	public boolean addKey(MIRKey value) { return _addLink(L_KEY, value); }
	public SortedSet<MIRKey> getKeys() { return this.<MIRKey>_getLinks(L_KEY); }
	public <T extends MIRKey> Iterator<T> getKeyIterator() { return this.<T>_getLinkIterator(L_KEY); }
	/**
	 * Finds a key by name among this class's keys; getIndex does the same for indexes.
	 */
	public MIRKey getKey(String name) { return (MIRKey) _findLink(L_KEY, name); }
	public boolean addIndex(MIRIndex value) { return _addLink(L_INDEX, value); }
	public SortedSet<MIRIndex> getIndexes() { return this.<MIRIndex>_getLinks(L_INDEX); }
	public <T extends MIRIndex> Iterator<T> getIndexIterator() { return this.<T>_getLinkIterator(L_INDEX); }
	public MIRIndex getIndex(String name) { return (MIRIndex) _findLink(L_INDEX, name); }
	public SortedSet<MIRAssociationRole> getAssociationRoles() { return this.<MIRAssociationRole>_getLinks(L_ASSOCIATION_ROLE); }
	public <T extends MIRAssociationRole> Iterator<T> getAssociationRoleIterator() { return this.<T>_getLinkIterator(L_ASSOCIATION_ROLE); }
	public int getAssociationRoleCount() { return _getLinkCount(L_ASSOCIATION_ROLE); }
	public boolean addGeneralizationRole(MIRGeneralizationRole value) { return _addLink(L_GENERALIZATION_ROLE, value); }
	public <T extends MIRGeneralizationRole> Iterator<T> getGeneralizationRoleIterator() { return this.<T>_getLinkIterator(L_GENERALIZATION_ROLE); }
	public int getGeneralizationRoleCount() { return _getLinkCount(L_GENERALIZATION_ROLE); }
	public MIRCandidateKey getPrimaryCandidateKey() { return (MIRCandidateKey) _getLink(L_PRIMARY_CANDIDATE_KEY); }
	public boolean addPrimaryCandidateKey(MIRCandidateKey value) { return _addLink(L_PRIMARY_CANDIDATE_KEY, value); }
	public boolean addAssociatedPhysicalObject(MIRPhysicalObject value) { return _addLink(L_ASSOCIATED_PHYSICAL_OBJECT, value); }
	public SortedSet<MIRJoinRole> getAssociatedJoinRoles() { return this.<MIRJoinRole>_getLinks(L_ASSOCIATED_JOIN_ROLE); }
	public MIRClassType getClassType() { return (MIRClassType) _getLink(L_CLASS_TYPE); }
}
