/*
 * One end of an association. It ties the association to the class at that end through
 * AssociatedClass and optionally to a foreign key. It also records a multiplicity string, Source
 * and Ordered flags, and byte codes for delete, insert and update behaviour. AssociatedClass
 * mirrors MIRClass's many-valued AssociationRole link, so a class can play many roles while each
 * role has one class.
 */
package MITI.sdk;

public class MIRAssociationRole extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRAssociationRole.class, 18, MIRModelElement.META);
	static final MIRMetaAttribute A_MULTIPLICITY = META.attribute(55, "Multiplicity", "");
	/**
	 * OnDelete, OnInsert and OnUpdate are bare bytes with no name table, unlike attributes such as
	 * MIRClass.DimensionalType.
	 */
	static final MIRMetaAttribute A_ON_DELETE = META.attribute(56, "OnDelete", (byte) 0);
	static final MIRMetaAttribute A_SOURCE = META.attribute(57, "Source", false);
	static final MIRMetaAttribute A_ON_INSERT = META.attribute(58, "OnInsert", (byte) 0);
	static final MIRMetaAttribute A_ON_UPDATE = META.attribute(59, "OnUpdate", (byte) 0);
	static final MIRMetaAttribute A_ORDERED = META.attribute(217, "Ordered", false);
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(109, "AssociatedClass", 13, false, 0, "AssociationRole");
	/**
	 * ForeignKey is single-valued and names AssociationRole as its opposite end.
	 */
	static final MIRMetaLink L_FOREIGN_KEY = META.link(110, "ForeignKey", 22, false, 0, "AssociationRole");
	static final MIRMetaLink L_ASSOCIATION = META.link(111, "Association", 17, false, 2, "AssociationRole");

	/**
	 * Ordered can only be written through this class; no getter is declared for it.
	 */
	public void setOrdered(boolean value) { _setAttribute(A_ORDERED, value); }
	public String getMultiplicity() { return (String) _getAttribute(A_MULTIPLICITY); }
	public void setMultiplicity(String value) { _setAttribute(A_MULTIPLICITY, value); }
	public byte getOnDelete() { return (Byte) _getAttribute(A_ON_DELETE); }
	public void setOnDelete(byte value) { _setAttribute(A_ON_DELETE, value); }
	public boolean getSource() { return (Boolean) _getAttribute(A_SOURCE); }
	public void setSource(boolean value) { _setAttribute(A_SOURCE, value); }
	public byte getOnInsert() { return (Byte) _getAttribute(A_ON_INSERT); }
	public void setOnInsert(byte value) { _setAttribute(A_ON_INSERT, value); }
	public byte getOnUpdate() { return (Byte) _getAttribute(A_ON_UPDATE); }
	public void setOnUpdate(byte value) { _setAttribute(A_ON_UPDATE, value); }
	public MIRClass getAssociatedClass() { return (MIRClass) _getLink(L_ASSOCIATED_CLASS); }
	public boolean addAssociatedClass(MIRClass value) { return _addLink(L_ASSOCIATED_CLASS, value); }
	public MIRForeignKey getForeignKey() { return (MIRForeignKey) _getLink(L_FOREIGN_KEY); }
	public boolean addForeignKey(MIRForeignKey value) { return _addLink(L_FOREIGN_KEY, value); }
	public MIRAssociation getAssociation() { return (MIRAssociation) _getLink(L_ASSOCIATION); }
	public boolean addAssociation(MIRAssociation value) { return _addLink(L_ASSOCIATION, value); }
	/**
	 * Removes the link to the association. No other member here detaches the role from it.
	 */
	public boolean removeAssociation() { return _removeLinks(L_ASSOCIATION); }
}
