package MITI.sdk;

import java.util.Iterator;

public class MIROperationNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIROperationNode.class, 114, MIRExpressionNode.META);
	static final MIRMetaLink L_REFERENCED_ELEMENT = META.link(254, "ReferencedElement", 0, false, 0, "ReferencedByOperationNode");

	public boolean addReferencedElement(MIRElement value) { return _addLink(L_REFERENCED_ELEMENT, value); }
	public Iterator<MIRElement> getReferencedElementIterator() { return this.<MIRElement>_getLinkIterator(L_REFERENCED_ELEMENT); }
	public int getReferencedElementCount() { return _getLinkCount(L_REFERENCED_ELEMENT); }
}
