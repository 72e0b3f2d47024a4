/*
 * Joins a predecessor step element to a successor step element and carries a condition string for
 * that connection. Each end is a link whose reverse is the matching collection in MIRStepElement:
 * PredecessorStepElement pairs with PredecessorOfStepReference and SuccessorStepElement with
 * SuccessorOfStepReference. Both ends have get, add and no-argument remove.
 */
package MITI.sdk;

public class MIRStepReference extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRStepReference.class, 307, MIRModelObject.META);
	static final MIRMetaAttribute A_CONDITION = META.attribute(189, "Condition", "");
	/**
	 * Target 306 is the value MIRStepElement passes to its own metaclass, so any step element
	 * subclass can be linked here.
	 */
	static final MIRMetaLink L_PREDECESSOR_STEP_ELEMENT = META.link(374, "PredecessorStepElement", 306, false, 2, "PredecessorOfStepReference");
	static final MIRMetaLink L_SUCCESSOR_STEP_ELEMENT = META.link(375, "SuccessorStepElement", 306, false, 0, "SuccessorOfStepReference");

	/**
	 * Casts the Condition attribute to String.
	 */
	public String getCondition() { return (String) _getAttribute(A_CONDITION); }
	public void setCondition(String value) { _setAttribute(A_CONDITION, value); }
	public MIRStepElement getPredecessorStepElement() { return (MIRStepElement) _getLink(L_PREDECESSOR_STEP_ELEMENT); }
	public boolean addPredecessorStepElement(MIRStepElement value) { return _addLink(L_PREDECESSOR_STEP_ELEMENT, value); }
	/**
	 * Takes no element: _removeLinks clears the predecessor link as a whole, and the successor end
	 * has its own remove below.
	 */
	public boolean removePredecessorStepElement() { return _removeLinks(L_PREDECESSOR_STEP_ELEMENT); }
	public MIRStepElement getSuccessorStepElement() { return (MIRStepElement) _getLink(L_SUCCESSOR_STEP_ELEMENT); }
	public boolean addSuccessorStepElement(MIRStepElement value) { return _addLink(L_SUCCESSOR_STEP_ELEMENT, value); }
	public boolean removeSuccessorStepElement() { return _removeLinks(L_SUCCESSOR_STEP_ELEMENT); }
}
