/*
 * An expression node registered with single links to an element node and to the feature of a query
 * node.
 */
package MITI.sdk;

public class MIRDelimiterNode extends MIRExpressionNode {
	static final MIRMetaClass META = new MIRMetaClass(MIRDelimiterNode.class, 107, MIRExpressionNode.META);
	static final MIRMetaLink L_ELEMENT_NODE = META.link(238, "ElementNode", 111, false, 0, "DelimiterNode");
	static final MIRMetaLink L_FEATURE_OF_QUERY_NODE = META.link(239, "FeatureOfQueryNode", 339, false, 2, "FeatureDelimiterNode");
}
