/*
 * Aggregation transformation with its own metaclass; it adds no members to MIRTransformation.
 */
package MITI.sdk;

public class MIRAggregationTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRAggregationTransformation.class, 219, MIRTransformation.META);
}
