/*
 * Gives typed access to a generalization role's three byte attributes and its four single-valued
 * link ends. Each accessor passes its static MIRMetaAttribute or MIRMetaLink to the inherited
 * generic calls _getAttribute, _setAttribute, _getLink or _addLink. The static fields are built in
 * order when the class initializes: META registers the metaclass, then each attribute() and link()
 * call adds a slot after the inherited ones.
 */
package MITI.sdk;

public class MIRGeneralizationRole extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRGeneralizationRole.class, 155, MIRModelObject.META);
	/**
	 * The (byte) 0 default makes Byte the value class, which is why the getters cast to Byte.
	 * These three attributes take indices after the parent's attributes in the order they are
	 * declared, so reordering them shifts their slots.
	 */
	static final MIRMetaAttribute A_ON_DELETE = META.attribute(141, "OnDelete", (byte) 0);
	static final MIRMetaAttribute A_ON_INSERT = META.attribute(142, "OnInsert", (byte) 0);
	static final MIRMetaAttribute A_ON_UPDATE = META.attribute(143, "OnUpdate", (byte) 0);
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(279, "AssociatedClass", 13, false, 0, "GeneralizationRole");
	static final MIRMetaLink L_FOREIGN_KEY = META.link(280, "ForeignKey", 22, false, 0, "GeneralizationRole");
	/**
	 * Both generalization ends target element type 16 and are single-valued; only their names and
	 * opposite names tell them apart.
	 */
	static final MIRMetaLink L_SUBTYPE_OF_GENERALIZATION = META.link(281, "SubtypeOfGeneralization", 16, false, 2, "SubtypeGeneralizationRole");
	static final MIRMetaLink L_SUPERTYPE_OF_GENERALIZATION = META.link(282, "SupertypeOfGeneralization", 16, false, 2, "SupertypeGeneralizationRole");

	public byte getOnDelete() { return (Byte) _getAttribute(A_ON_DELETE); }
	public void setOnDelete(byte value) { _setAttribute(A_ON_DELETE, value); }
	public byte getOnInsert() { return (Byte) _getAttribute(A_ON_INSERT); }
	public void setOnInsert(byte value) { _setAttribute(A_ON_INSERT, value); }
	public byte getOnUpdate() { return (Byte) _getAttribute(A_ON_UPDATE); }
	public void setOnUpdate(byte value) { _setAttribute(A_ON_UPDATE, value); }
	public MIRClass getAssociatedClass() { return (MIRClass) _getLink(L_ASSOCIATED_CLASS); }
	public MIRForeignKey getForeignKey() { return (MIRForeignKey) _getLink(L_FOREIGN_KEY); }
	public boolean addForeignKey(MIRForeignKey value) { return _addLink(L_FOREIGN_KEY, value); }
	public MIRGeneralization getSubtypeOfGeneralization() { return (MIRGeneralization) _getLink(L_SUBTYPE_OF_GENERALIZATION); }
	public boolean addSubtypeOfGeneralization(MIRGeneralization value) { return _addLink(L_SUBTYPE_OF_GENERALIZATION, value); }
	public MIRGeneralization getSupertypeOfGeneralization() { return (MIRGeneralization) _getLink(L_SUPERTYPE_OF_GENERALIZATION); }
	public boolean addSupertypeOfGeneralization(MIRGeneralization value) { return _addLink(L_SUPERTYPE_OF_GENERALIZATION, value); }
}
