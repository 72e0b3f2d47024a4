/*
 * A name part holds a short SourceElementType and references a set of elements and one owning
 * element node. Besides the accessors, it offers a copying constructor.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRElementNamePart extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRElementNamePart.class, 110, MIRModelObject.META);
	static final MIRMetaAttribute A_SOURCE_ELEMENT_TYPE = META.attribute(132, "SourceElementType", (short) 0);
	static final MIRMetaLink L_REFERENCED_ELEMENT = META.link(244, "ReferencedElement", 0, true, 0, "ReferencedByElementNamePart");
	static final MIRMetaLink L_ELEMENT_NODE = META.link(245, "ElementNode", 111, false, 2, "ElementNamePart");

	/**
	 * The Short cast matches the (short) 0 registered for A_SOURCE_ELEMENT_TYPE; a plain int
	 * literal there would box to Integer instead.
	 */
	public short getSourceElementType() { return (Short) _getAttribute(A_SOURCE_ELEMENT_TYPE); }
	public void setSourceElementType(short value) { _setAttribute(A_SOURCE_ELEMENT_TYPE, value); }
	public boolean addReferencedElement(MIRElement value) { return _addLink(L_REFERENCED_ELEMENT, value); }
	public SortedSet<MIRElement> getReferencedElements() { return this.<MIRElement>_getLinks(L_REFERENCED_ELEMENT); }
	public int getReferencedElementCount() { return _getLinkCount(L_REFERENCED_ELEMENT); }
	public boolean containsReferencedElement(MIRElement value) { return _containsLink(L_REFERENCED_ELEMENT, value); }
	public MIRElement getReferencedElement(String name) { return (MIRElement) _findLink(L_REFERENCED_ELEMENT, name); }
	public MIRElementNode getElementNode() { return (MIRElementNode) _getLink(L_ELEMENT_NODE); }
	/**
	 * Declaring the copying constructor removes Java's implicit no-argument one, so this explicit
	 * empty constructor keeps new MIRElementNamePart() available.
	 */
	public MIRElementNamePart() {
	}

	/** A new name part with the attributes of part and no links. */
	public MIRElementNamePart(MIRElementNamePart part) {
		setFrom(part);
	}
}
