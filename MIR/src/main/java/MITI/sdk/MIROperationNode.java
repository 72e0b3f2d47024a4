/*
 * An expression node that refers to one other element through the single-valued association
 * L_REFERENCED_ELEMENT, whose opposite end is named ReferencedByOperationNode.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIROperationNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIROperationNode.class, 114, MIRExpressionNode.META);
	static final MIRMetaLink L_REFERENCED_ELEMENT = META.link(254, "ReferencedElement", 0, false, 0, "ReferencedByOperationNode");

	public boolean addReferencedElement(MIRElement value) { return _addLink(L_REFERENCED_ELEMENT, value); }
	/**
	 * The caller chooses T, and this method does not check the elements against it.
	 */
	public <T extends MIRElement> Iterator<T> getReferencedElementIterator() { return this.<T>_getLinkIterator(L_REFERENCED_ELEMENT); }
	public int getReferencedElementCount() { return _getLinkCount(L_REFERENCED_ELEMENT); }
}
