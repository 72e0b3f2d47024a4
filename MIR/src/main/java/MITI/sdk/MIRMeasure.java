/*
 * Adds to a structural feature a default aggregation, a hide flag, a sort byte and its aggregation
 * rules.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRMeasure extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRMeasure.class, 97, MIRStructuralFeature.META);
	/**
	 * Passing MIRAggregationOperatorType.NAMES makes this an enumerated attribute.
	 * getPossibleStringValues returns those names indexed by byte value, so the default 0 names
	 * the first entry.
	 */
	static final MIRMetaAttribute A_DEFAULT_AGGREGATION = META.attribute(122, "DefaultAggregation", (byte) 0, MIRAggregationOperatorType.NAMES);
	static final MIRMetaAttribute A_HIDE = META.attribute(123, "Hide", false);
	static final MIRMetaAttribute A_SORT = META.attribute(124, "Sort", (byte) 0);
	/**
	 * The rules come from element type 349 through a many-valued end whose opposite is Measure.
	 */
	static final MIRMetaLink L_AGGREGATION_RULE = META.link(226, "AggregationRule", 349, true, 3, "Measure");

	public byte getDefaultAggregation() { return (Byte) _getAttribute(A_DEFAULT_AGGREGATION); }
	public void setDefaultAggregation(byte value) { _setAttribute(A_DEFAULT_AGGREGATION, value); }
	public boolean getHide() { return (Boolean) _getAttribute(A_HIDE); }
	public void setHide(boolean value) { _setAttribute(A_HIDE, value); }
	public byte getSort() { return (Byte) _getAttribute(A_SORT); }
	public <T extends MIRAggregationRule> Iterator<T> getAggregationRuleIterator() { return this.<T>_getLinkIterator(L_AGGREGATION_RULE); }
}
