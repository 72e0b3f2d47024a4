package MITI.bridges.Talend.Export.DataObjects;

/**
 * The aggregations of a tMap expression, each tagged where the printer wrote it.
 */
public class TalendMapAggrData {

	/**
	 * An aggregation function (sum, count, avg, max, min) and the tag that surrounds its arguments
	 * in the printed expression.
	 */
	public static class AggregationFunctionInfo {
		private String functionName;
		private String tag;

		public AggregationFunctionInfo(String functionName, String tag) {
			this.functionName = functionName;
			this.tag = tag;
		}
	}
}
