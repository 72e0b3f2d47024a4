package MITI.sdk;

/**
 * The base data types of models: the data type name (e.g. "SQL_VARCHAR") and the logical name a
 * base type of a model has (the data type name without "SQL_", e.g. "VARCHAR"), by category.
 * Lookups accept either name, ignoring case; unknown names stand for the undefined type.
 */
public final class MIRBaseTypeList {

	private static final String UNDEFINED = "undefined";

	/** Category:names separated by commas; the data type name is "SQL_" + name. */
	private static final String[] TABLE = {
		"N:TINYINT,SMALLINT,INTEGER,BIGINT,DECIMAL,NUMERIC,REAL,FLOAT,DOUBLE",
		"S:CHAR,VARCHAR,LONGVARCHAR,NCHAR,NVARCHAR,NLONGVARCHAR,CLOB,NCLOB",
		"D:DATE,TIME,TIMESTAMP,TIME_WITH_TIME_ZONE,TIMESTAMP_WITH_TIME_ZONE,INTERVAL_YEAR,INTERVAL_MONTH,"
				+ "INTERVAL_YEAR_TO_MONTH,INTERVAL_DAY,INTERVAL_HOUR,INTERVAL_MINUTE,INTERVAL_SECOND,INTERVAL_DAY_TO_HOUR,"
				+ "INTERVAL_DAY_TO_MINUTE,INTERVAL_DAY_TO_SECOND,INTERVAL_HOUR_TO_MINUTE,INTERVAL_HOUR_TO_SECOND,"
				+ "INTERVAL_MINUTE_TO_SECOND",
		"B:BINARY,VARBINARY,LONGVARBINARY,BLOB",
		"L:BOOLEAN",
		"O:REF,DATALINK,EXCEPTION" };

	private MIRBaseTypeList() {
	}

	/** The category of a data type or logical name ('N', 'S', ...), or 'U' for the undefined type. */
	private static char category(String name) {
		String logical = name == null ? "" : name.toUpperCase();
		if (logical.startsWith("SQL_")) {
			logical = logical.substring(4);
		}
		for (String row : TABLE) {
			for (String n : row.substring(2).split(",")) {
				if (n.equals(logical)) {
					return row.charAt(0);
				}
			}
		}
		return 'U';
	}

	/** The logical name of a data type (or logical) name, e.g. "VARCHAR" for "SQL_VARCHAR". */
	public static String getLogicalName(String name) {
		if (category(name) == 'U') {
			return UNDEFINED;
		}
		String upper = name.toUpperCase();
		return upper.startsWith("SQL_") ? upper.substring(4) : upper;
	}

	/** The data type name of a logical (or data type) name, e.g. "SQL_VARCHAR" for "VARCHAR". */
	public static String getDataTypeName(String name) {
		String logical = getLogicalName(name);
		return logical.equals(UNDEFINED) ? UNDEFINED : "SQL_" + logical;
	}

	/** The name shown for a data type: its logical name, or the name itself when unknown. */
	public static String getDataTypeDisplayName(String dataType) {
		return category(dataType) == 'U' ? dataType : getLogicalName(dataType);
	}

	public static boolean isMIRNumeric(String dataType) {
		return category(dataType) == 'N';
	}

	public static boolean isMIRString(String dataType) {
		return category(dataType) == 'S';
	}

	public static boolean isMIRUndefined(String dataType) {
		return category(dataType) == 'U';
	}
}
