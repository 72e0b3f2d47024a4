/*
 * Presentation element for a relationship line. Its line points are stored as a single LinePoints
 * string, alongside the inherited position and style attributes.
 */
package MITI.sdk;

public class MIRRelationshipProjection extends MIRPresentationElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRRelationshipProjection.class, 63, MIRPresentationElement.META);
	static final MIRMetaAttribute A_LINE_POINTS = META.attribute(214, "LinePoints", "");

	public String getLinePoints() { return (String) _getAttribute(A_LINE_POINTS); }
	public void setLinePoints(String value) { _setAttribute(A_LINE_POINTS, value); }
}
