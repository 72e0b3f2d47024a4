/*
 * An aggregation rule of a measure: a single byte Rule, named through
 * MIRAggregationOperatorType.NAMES, and a link to its Measure.
 */
package MITI.sdk;

public class MIRAggregationRule extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRAggregationRule.class, 349, MIRModelObject.META);
	static final MIRMetaAttribute A_RULE = META.attribute(207, "Rule", (byte) 0, MIRAggregationOperatorType.NAMES);
	static final MIRMetaLink L_MEASURE = META.link(412, "Measure", 97, false, 2, "AggregationRule");

	public byte getRule() { return (Byte) _getAttribute(A_RULE); }
}
