package MITI.bridges.sqlfilter;

/**
 * Prints a parsed name filter as a SQL condition on a column, to be appended to a WHERE clause:
 * " AND (c LIKE 'A%' OR c LIKE '%B') AND c NOT LIKE '%SYS'". An empty filter prints "".
 */
public class SqlFilterPrinter
{
	/** What the filter selects. */
	public enum TargetType
	{
		Schema, Table
	}

	protected final SqlFilterParser parser;
	protected final TargetType targetType;

	public SqlFilterPrinter(SqlFilterParser parser, TargetType targetType)
	{
		this.parser = parser;
		this.targetType = targetType;
	}

	public TargetType getTargetType()
	{
		return targetType;
	}

	public boolean isEmpty()
	{
		return parser.isEmpty();
	}

	public String print(String columnName)
	{
		StringBuilder sql = new StringBuilder();
		String or = "";
		for (String pattern : parser.getIncludes())
		{
			sql.append(or.isEmpty() ? " AND (" : or).append(columnName).append(" LIKE ").append(literal(pattern));
			or = " OR ";
		}
		if (!or.isEmpty())
			sql.append(")");
		for (String pattern : parser.getExcludes())
			sql.append(" AND ").append(columnName).append(" NOT LIKE ").append(literal(pattern));
		return sql.toString();
	}

	/**
	 * A SQL string literal: the value in single quotes, each quote doubled.
	 */
	public static String literal(String value)
	{
		return "'" + value.replace("'", "''") + "'";
	}
}
