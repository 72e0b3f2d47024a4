/*
 * Expression node that refers to three other nodes: an element node for a classifier, a delimiter
 * node for a feature, and a statement node for a query. Each has a getter and an adder.
 */
package MITI.sdk;

public class MIRQueryNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryNode.class, 339, MIRExpressionNode.META);
	/**
	 * Each getter casts _getLink's result to the same node type that its adder accepts, so a link
	 * must only hold objects of that type.
	 */
	static final MIRMetaLink L_CLASSIFIER_ELEMENT_NODE = META.link(405, "ClassifierElementNode", 111, false, 3, "ClassifierOfQueryNode");
	static final MIRMetaLink L_FEATURE_DELIMITER_NODE = META.link(406, "FeatureDelimiterNode", 107, false, 3, "FeatureOfQueryNode");
	static final MIRMetaLink L_QUERY_STATEMENT_NODE = META.link(407, "QueryStatementNode", 134, false, 3, "QueryOfQueryNode");

	public MIRElementNode getClassifierElementNode() { return (MIRElementNode) _getLink(L_CLASSIFIER_ELEMENT_NODE); }
	public boolean addClassifierElementNode(MIRElementNode value) { return _addLink(L_CLASSIFIER_ELEMENT_NODE, value); }
	public MIRDelimiterNode getFeatureDelimiterNode() { return (MIRDelimiterNode) _getLink(L_FEATURE_DELIMITER_NODE); }
	public boolean addFeatureDelimiterNode(MIRDelimiterNode value) { return _addLink(L_FEATURE_DELIMITER_NODE, value); }
	public MIRStatementNode getQueryStatementNode() { return (MIRStatementNode) _getLink(L_QUERY_STATEMENT_NODE); }
	public boolean addQueryStatementNode(MIRStatementNode value) { return _addLink(L_QUERY_STATEMENT_NODE, value); }
}
