/*
 * Element node of an expression tree, registered as code 111. META registers the class, and each
 * A_ and L_ descriptor names one stored attribute or link. Every accessor hands its descriptor to
 * base-class calls such as _getAttribute and _addLink, so no values sit in fields here.
 */
package MITI.sdk;

import java.util.List;
import java.util.SortedSet;

public class MIRElementNode extends MIRExpressionNode {
	/**
	 * The table lists code 111 with parent 113, the code MIRExpressionNode.META registers, so the
	 * metaclass parent passed here agrees with MIRElementType.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRElementNode.class, 111, MIRExpressionNode.META);
	/**
	 * The (byte) cast keeps the registered value a Byte, the type getKind casts to; the (short) on
	 * the next line does the same for getDestinationElementType.
	 */
	static final MIRMetaAttribute A_KIND = META.attribute(133, "Kind", (byte) 0);
	static final MIRMetaAttribute A_DESTINATION_ELEMENT_TYPE = META.attribute(134, "DestinationElementType", (short) 0);
	static final MIRMetaLink L_ELEMENT_NAME_PART = META.link(246, "ElementNamePart", 110, true, 3, "ElementNode");
	static final MIRMetaLink L_DELIMITER_NODE = META.link(247, "DelimiterNode", 107, false, 0, "ElementNode");
	static final MIRMetaLink L_ELEMENT = META.link(248, "Element", 0, false, 0, "ReferencedByElementNode");
	static final MIRMetaLink L_CLASSIFIER_OF_QUERY_NODE = META.link(249, "ClassifierOfQueryNode", 339, false, 2, "ClassifierElementNode");

	public byte getKind() { return (Byte) _getAttribute(A_KIND); }
	public void setKind(byte value) { _setAttribute(A_KIND, value); }
	public short getDestinationElementType() { return (Short) _getAttribute(A_DESTINATION_ELEMENT_TYPE); }
	public void setDestinationElementType(short value) { _setAttribute(A_DESTINATION_ELEMENT_TYPE, value); }
	public boolean addElementNamePart(MIRElementNamePart value) { return _addLink(L_ELEMENT_NAME_PART, value); }
	public SortedSet<MIRElementNamePart> getElementNameParts() { return this.<MIRElementNamePart>_getLinks(L_ELEMENT_NAME_PART); }
	public int getElementNamePartCount() { return _getLinkCount(L_ELEMENT_NAME_PART); }
	public List<MIRElementNamePart> getElementNamePartByPosition() { return this.<MIRElementNamePart>_getLinksByPosition(L_ELEMENT_NAME_PART); }
	public boolean removeDelimiterNode() { return _removeLinks(L_DELIMITER_NODE); }
	public MIRElement getElement() { return (MIRElement) _getLink(L_ELEMENT); }
	public boolean addElement(MIRElement value) { return _addLink(L_ELEMENT, value); }
}
