/*
 * Abstract base for elements that can sit on either end of a step reference; it exposes the
 * references where it is predecessor and those where it is successor.
 */
package MITI.sdk;

import java.util.SortedSet;

public abstract class MIRStepElement extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRStepElement.class, 306, MIRModelElement.META);
	/**
	 * Target 307 is the value MIRStepReference passes to its own metaclass, and the reverse name
	 * PredecessorStepElement is the link declared there, which names this one back.
	 */
	static final MIRMetaLink L_PREDECESSOR_OF_STEP_REFERENCE = META.link(372, "PredecessorOfStepReference", 307, true, 3, "PredecessorStepElement");
	static final MIRMetaLink L_SUCCESSOR_OF_STEP_REFERENCE = META.link(373, "SuccessorOfStepReference", 307, true, 0, "SuccessorStepElement");

	public SortedSet<MIRStepReference> getPredecessorOfStepReferences() { return this.<MIRStepReference>_getLinks(L_PREDECESSOR_OF_STEP_REFERENCE); }
	/**
	 * Successor references can also be counted; predecessor references have only the set getter.
	 */
	public SortedSet<MIRStepReference> getSuccessorOfStepReferences() { return this.<MIRStepReference>_getLinks(L_SUCCESSOR_OF_STEP_REFERENCE); }
	public int getSuccessorOfStepReferenceCount() { return _getLinkCount(L_SUCCESSOR_OF_STEP_REFERENCE); }
}
