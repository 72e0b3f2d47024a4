/*
 * Structural feature of an SQL view with an Expression string and links to source features. Two
 * descriptors share the name Expression: A_EXPRESSION is the string attribute behind getExpression
 * and setExpression, while L_EXPRESSION is a separate link with no accessor in this class.
 */
package MITI.sdk;

public class MIRSQLViewAttribute extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRSQLViewAttribute.class, 26, MIRStructuralFeature.META);
	static final MIRMetaAttribute A_EXPRESSION = META.attribute(73, "Expression", "");
	static final MIRMetaLink L_SOURCE_FEATURE = META.link(134, "SourceFeature", 77, true, 0, "SourceOfSQLViewAttribute");
	static final MIRMetaLink L_EXPRESSION = META.link(135, "Expression", 112, false, 3, "SQLViewAttribute");

	public String getExpression() { return (String) _getAttribute(A_EXPRESSION); }
	public void setExpression(String value) { _setAttribute(A_EXPRESSION, value); }
	public MIRFeature getSourceFeature() { return (MIRFeature) _getLink(L_SOURCE_FEATURE); }
	public boolean addSourceFeature(MIRFeature value) { return _addLink(L_SOURCE_FEATURE, value); }
}
