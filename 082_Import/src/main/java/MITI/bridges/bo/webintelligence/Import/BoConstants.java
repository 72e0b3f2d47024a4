/*
 * Holds the fixed strings the WebIntelligence import compares against, such as report data set
 * names and native type labels for imported objects.
 */
package MITI.bridges.bo.webintelligence.Import;

/**
 * This class defines BO WebIntelligence constants.
 *
 */
public class BoConstants {
	
	// Report feature categories
	public static final String REPORT_VARIABLES = "Variables";
	/**
	 * Report data sets are found by exact name match against this and REPORT_VARIABLES.
	 */
	public static final String REPORT_FORMULAS = "Formulas";
	
	// Data provider feature names
	public static final String DATA_PROVIDER_QUERIES = "Queries";
	
	// Native types
	public static final String NATIVE_TYPE_WEBI = "WebIntelligence Document";
	public static final String NATIVE_TYPE_UNIVERSE = "Universe";
	public static final String NATIVE_TYPE_CLASS = "Class";
	public static final String NATIVE_TYPE_DIMENSION = "Dimension";
	public static final String NATIVE_TYPE_DETAIL = "Detail";
	public static final String NATIVE_TYPE_MEASURE = "Measure";
	public static final String NATIVE_TYPE_DATASOURCE = "Data Source";
	/**
	 * Only data sets with this native type have their fields added to the lookup used for
	 * expression parsing.
	 */
	public static final String NATIVE_TYPE_DATAPROVIDER = "Data Provider";
	public static final String NATIVE_TYPE_QUERY = "Query";
	public static final String NATIVE_TYPE_REPORT_VARIABLES = "Variables";
	public static final String NATIVE_TYPE_REPORT_FORMULAS = "Formulas";
}
