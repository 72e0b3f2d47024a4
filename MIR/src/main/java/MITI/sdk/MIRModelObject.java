/*
 * Base of model objects: five common attributes (position, design level, physical name, comment,
 * stereotype) and five link ends, each accessor forwarding to the generic attribute and link calls
 * with its constant. Note and TypeValue are AGGREGATION ends, so a model object contains its notes
 * and type values, while presentation elements, synonyms and business rules are plain associations
 * (kind 0). Link ends come in pairs: MIRNote.L_MODEL_OBJECT is the container end of L_NOTE, and
 * each side names the other as opposite.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRModelObject extends MIRElement {
	/**
	 * Meta class number 59 is the destination MIRNote.L_MODEL_OBJECT uses to reach this class.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRModelObject.class, 59, MIRElement.META);
	static final MIRMetaAttribute A_POSITION = META.attribute(6, "Position", 0);
	/**
	 * The default is written as (byte) 0 so that it is a byte, the type getDesignLevel casts to; a
	 * plain 0 would be an int.
	 */
	static final MIRMetaAttribute A_DESIGN_LEVEL = META.attribute(7, "DesignLevel", (byte) 0);
	static final MIRMetaAttribute A_PHYSICAL_NAME = META.attribute(8, "PhysicalName", "");
	static final MIRMetaAttribute A_COMMENT = META.attribute(9, "Comment", "");
	static final MIRMetaAttribute A_STEREOTYPE = META.attribute(10, "Stereotype", "");
	static final MIRMetaLink L_NOTE = META.link(8, "Note", 1, true, 3, "ModelObject");
	/**
	 * Unlike the other ends here, the opposite end is named SubjectModelObject rather than
	 * ModelObject; getOpposite finds it by that name on the destination class.
	 */
	static final MIRMetaLink L_PRESENTATION_PRESENTATION_ELEMENT = META.link(9, "PresentationPresentationElement", 61, true, 0, "SubjectModelObject");
	static final MIRMetaLink L_TYPE_VALUE = META.link(10, "TypeValue", 74, true, 3, "ModelObject");
	static final MIRMetaLink L_SYNONYM = META.link(11, "Synonym", 49, true, 0, "ModelObject");
	static final MIRMetaLink L_ASSOCIATED_BUSINESS_RULE = META.link(12, "AssociatedBusinessRule", 100, true, 0, "ModelObject");

	public int getPosition() { return (Integer) _getAttribute(A_POSITION); }
	public void setPosition(int value) { _setAttribute(A_POSITION, value); }
	public byte getDesignLevel() { return (Byte) _getAttribute(A_DESIGN_LEVEL); }
	public void setDesignLevel(byte value) { _setAttribute(A_DESIGN_LEVEL, value); }
	public String getPhysicalName() { return (String) _getAttribute(A_PHYSICAL_NAME); }
	public void setPhysicalName(String value) { _setAttribute(A_PHYSICAL_NAME, value); }
	public String getComment() { return (String) _getAttribute(A_COMMENT); }
	public void setComment(String value) { _setAttribute(A_COMMENT, value); }
	public String getStereotype() { return (String) _getAttribute(A_STEREOTYPE); }
	public void setStereotype(String value) { _setAttribute(A_STEREOTYPE, value); }
	public boolean addNote(MIRNote value) { return _addLink(L_NOTE, value); }
	public int getNoteCount() { return _getLinkCount(L_NOTE); }
	/**
	 * The ByPosition accessors return a List from _getLinksByPosition, where the set accessors
	 * return the SortedSet of _getLinks.
	 */
	public List<MIRNote> getNoteByPosition() { return this.<MIRNote>_getLinksByPosition(L_NOTE); }
	public boolean addPresentationPresentationElement(MIRPresentationElement value) { return _addLink(L_PRESENTATION_PRESENTATION_ELEMENT, value); }
	public SortedSet<MIRPresentationElement> getPresentationPresentationElements() { return this.<MIRPresentationElement>_getLinks(L_PRESENTATION_PRESENTATION_ELEMENT); }
	/**
	 * The caller picks T and nothing here checks the linked objects against it, so naming a
	 * narrower subclass than they are fails with ClassCastException when next() is assigned.
	 */
	public <T extends MIRPresentationElement> Iterator<T> getPresentationPresentationElementIterator() { return this.<T>_getLinkIterator(L_PRESENTATION_PRESENTATION_ELEMENT); }
	public boolean addTypeValue(MIRTypeValue value) { return _addLink(L_TYPE_VALUE, value); }
	/**
	 * Passes '_' as the separator that _addLinkUniqueName uses when the name must be made unique.
	 */
	public boolean addTypeValueUniqueName(MIRTypeValue value) { return _addLinkUniqueName(L_TYPE_VALUE, value, '_'); }
	public SortedSet<MIRTypeValue> getTypeValues() { return this.<MIRTypeValue>_getLinks(L_TYPE_VALUE); }
	public <T extends MIRTypeValue> Iterator<T> getTypeValueIterator() { return this.<T>_getLinkIterator(L_TYPE_VALUE); }
	public int getTypeValueCount() { return _getLinkCount(L_TYPE_VALUE); }
	public MIRTypeValue getTypeValue(String name) { return (MIRTypeValue) _findLink(L_TYPE_VALUE, name); }
	public List<MIRTypeValue> getTypeValueByPosition() { return this.<MIRTypeValue>_getLinksByPosition(L_TYPE_VALUE); }
	public boolean addSynonym(MIRSynonym value) { return _addLink(L_SYNONYM, value); }
	public <T extends MIRSynonym> Iterator<T> getSynonymIterator() { return this.<T>_getLinkIterator(L_SYNONYM); }
	public boolean addAssociatedBusinessRule(MIRBusinessRule value) { return _addLink(L_ASSOCIATED_BUSINESS_RULE, value); }
	public SortedSet<MIRBusinessRule> getAssociatedBusinessRules() { return this.<MIRBusinessRule>_getLinks(L_ASSOCIATED_BUSINESS_RULE); }
	public <T extends MIRBusinessRule> Iterator<T> getAssociatedBusinessRuleIterator() { return this.<T>_getLinkIterator(L_ASSOCIATED_BUSINESS_RULE); }
	public int getAssociatedBusinessRuleCount() { return _getLinkCount(L_ASSOCIATED_BUSINESS_RULE); }
	public boolean containsAssociatedBusinessRule(MIRBusinessRule value) { return _containsLink(L_ASSOCIATED_BUSINESS_RULE, value); }
	public MIRBusinessRule getAssociatedBusinessRule(String name) { return (MIRBusinessRule) _findLink(L_ASSOCIATED_BUSINESS_RULE, name); }
}
