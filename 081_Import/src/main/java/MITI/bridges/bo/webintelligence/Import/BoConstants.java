/*
 * Holds string constants for the WebIntelligence import. processTraceability matches report data
 * set names against the report constants by exact equality to find variables, formulas and merged
 * dimensions. It matches the data provider native type against each data set's native type.
 */
package MITI.bridges.bo.webintelligence.Import;

public class BoConstants {

	/**
	 * The variables data set found under this name supplies columns for name lookup and
	 * expressions for the parser.
	 */
	public static final String REPORT_VARIABLES = "Variables";
	public static final String REPORT_FORMULAS = "Formulas";
	public static final String REPORT_MERGED_DIMENSIONS = "Merged Dimensions";

	public static final String DATA_PROVIDER_QUERIES = "Queries";

	public static final String NATIVE_TYPE_WEBI = "WebIntelligence Document";
	public static final String NATIVE_TYPE_UNIVERSE = "Universe";
	public static final String NATIVE_TYPE_CLASS = "Class";
	public static final String NATIVE_TYPE_DIMENSION = "Dimension";
	public static final String NATIVE_TYPE_DETAIL = "Detail";
	public static final String NATIVE_TYPE_MEASURE = "Measure";
	public static final String NATIVE_TYPE_DATASOURCE = "Data Source";
	/**
	 * Only data sets with exactly this native type have their query columns indexed for lookup.
	 */
	public static final String NATIVE_TYPE_DATAPROVIDER = "Data Provider";
	public static final String NATIVE_TYPE_QUERY = "Query";

	public static final String NATIVE_TYPE_REPORT_VARIABLES = "Variables";
	public static final String NATIVE_TYPE_REPORT_FORMULAS = "Formulas";
	public static final String NATIVE_TYPE_REPORT_MERGED_DIMENSIONS = "Merged Dimensions";

	// Hardcoded CUID of WebIntelligence RESTful Web Service
	public final static String RESTFUL_WEB_SERVICE_CUID = "AZpJlb9HDtxPjLHwEmF8xD8";
}
