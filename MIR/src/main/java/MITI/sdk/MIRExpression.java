/*
 * Expression object (code 112) that owns its statement nodes and links to a classifier map and a
 * feature map. Statement nodes are added through one link and read back as a sorted set, a count,
 * a positional list or a lookup by name.
 */
package MITI.sdk;

import java.util.List;
import java.util.SortedSet;

public class MIRExpression extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRExpression.class, 112, MIRModelObject.META);
	static final MIRMetaLink L_STATEMENT_NODE = META.link(250, "StatementNode", 134, true, 3, "Expression");
	static final MIRMetaLink L_SQL_VIEW_ATTRIBUTE = META.link(251, "SQLViewAttribute", 26, false, 2, "Expression");
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(252, "ClassifierMap", 81, false, 2, "Expression");
	/**
	 * Pairs with MIRFeatureMap's "Expression" link, which names "FeatureMap" in return, so the two
	 * declarations describe one link from both ends.
	 */
	static final MIRMetaLink L_FEATURE_MAP = META.link(253, "FeatureMap", 78, false, 2, "Expression");

	public boolean addStatementNode(MIRStatementNode value) { return _addLink(L_STATEMENT_NODE, value); }
	public SortedSet<MIRStatementNode> getStatementNodes() { return this.<MIRStatementNode>_getLinks(L_STATEMENT_NODE); }
	public int getStatementNodeCount() { return _getLinkCount(L_STATEMENT_NODE); }
	public MIRStatementNode getStatementNode(String name) { return (MIRStatementNode) _findLink(L_STATEMENT_NODE, name); }
	public List<MIRStatementNode> getStatementNodeByPosition() { return this.<MIRStatementNode>_getLinksByPosition(L_STATEMENT_NODE); }
	public MIRClassifierMap getClassifierMap() { return (MIRClassifierMap) _getLink(L_CLASSIFIER_MAP); }
	public MIRFeatureMap getFeatureMap() { return (MIRFeatureMap) _getLink(L_FEATURE_MAP); }
}
