/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** The ODBC data types, by name. */
public final class ODBCTypeEnum {
	private static final String[] NAMES = { "SQL_CHAR", "SQL_VARCHAR", "SQL_LONGVARCHAR", "SQL_WCHAR", "SQL_WVARCHAR", "SQL_WLONGVARCHAR",
			"SQL_DECIMAL", "SQL_NUMERIC", "SQL_SMALLINT", "SQL_INTEGER", "SQL_REAL", "SQL_FLOAT", "SQL_DOUBLE", "SQL_BIT", "SQL_TINYINT",
			"SQL_BIGINT", "SQL_BINARY", "SQL_VARBINARY", "SQL_LONGVARBINARY", "SQL_TYPE_DATE", "SQL_TYPE_TIME", "SQL_TYPE_TIMESTAMP", "SQL_GUID" };

	private final String name;

	private ODBCTypeEnum(String name) {
		this.name = name;
	}

	/** The type of that name (in any case), or null. */
	public static ODBCTypeEnum getByName(String name) {
		for (String n : NAMES)
			if (n.equalsIgnoreCase(name))
				return new ODBCTypeEnum(n);
		return null;
	}

	public String getName() {
		return name;
	}
}
