/*
 * Gives names to the byte codes of aggregation operators. MIRAggregationRule's Rule attribute uses
 * the same NAMES table, so reordering it renames both.
 */
package MITI.sdk;

/**
 * Aggregation operators of measures.
 */
public final class MIRAggregationOperatorType {

	static final String[] NAMES = { "Sum", "Average", "Count", "Minimum", "Maximum", "StandardDeviation", "Variance", "None" };

	private MIRAggregationOperatorType() {
	}

	public static String toString(byte value) {
		return MIRElementType.valueName(NAMES, value);
	}
}
