/*
 * Describes one side of a join: a multiplicity string, a left flag, the classifier it refers to,
 * and the join it belongs to.
 */
package MITI.sdk;

public class MIRJoinRole extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoinRole.class, 93, MIRModelObject.META);
	static final MIRMetaAttribute A_MULTIPLICITY = META.attribute(120, "Multiplicity", "");
	static final MIRMetaAttribute A_LEFT = META.attribute(121, "Left", false);
	static final MIRMetaLink L_CLASSIFIER = META.link(215, "Classifier", 75, false, 0, "JoinRole");
	/**
	 * AssociatedClass has no accessors here. It is still registered in META and reachable through
	 * META.getLink("AssociatedClass"); its opposite on the class side is AssociatedJoinRole.
	 */
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(216, "AssociatedClass", 13, false, 0, "AssociatedJoinRole");
	/**
	 * Pairs with the many-valued JoinRole end of MIRJoin, element type 92.
	 */
	static final MIRMetaLink L_JOIN = META.link(217, "Join", 92, false, 2, "JoinRole");

	public String getMultiplicity() { return (String) _getAttribute(A_MULTIPLICITY); }
	public void setMultiplicity(String value) { _setAttribute(A_MULTIPLICITY, value); }
	public boolean getLeft() { return (Boolean) _getAttribute(A_LEFT); }
	public void setLeft(boolean value) { _setAttribute(A_LEFT, value); }
	public MIRClassifier getClassifier() { return (MIRClassifier) _getLink(L_CLASSIFIER); }
	public boolean addClassifier(MIRClassifier value) { return _addLink(L_CLASSIFIER, value); }
	public MIRJoin getJoin() { return (MIRJoin) _getLink(L_JOIN); }
	public boolean addJoin(MIRJoin value) { return _addLink(L_JOIN, value); }
}
