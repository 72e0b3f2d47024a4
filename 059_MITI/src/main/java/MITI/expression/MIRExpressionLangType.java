package MITI.expression;

/**
 * Expression language (database dialect) types, as returned by
 * MIRExpressionAnalyzer.getExpressionDatabaseType and used by the rule tables.
 */
public class MIRExpressionLangType {

	private static final String[] NAMES = { "SQL", "Oracle", "SQL Server", "DB2", "Teradata", "PostgreSQL", null,
			"Java", "Basic", "Tool", "MySQL", "Hive", "Access", "Vectorwise", "Oracle BI", "Cassandra" };

	/** Unknown types are named by their number. */
	public static String getName(int type) {
		if (type >= 0 && type < NAMES.length && NAMES[type] != null)
			return NAMES[type];
		return String.valueOf(type);
	}
}
