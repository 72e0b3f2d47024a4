/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/**
 * The type codes of typed items, by name and value: the SQL data types and, at 20, UNKNOWN, the
 * code of an item without a concrete type.
 */
public final class TypeCodeEnum {
	private static final String[] NAMES = { "BIT", "TINYINT", "SMALLINT", "INTEGER", "BIGINT", "REAL", "FLOAT", "DOUBLE", "DECIMAL", "NUMERIC",
			"CHAR", "VARCHAR", "LONGVARCHAR", "NCHAR", "NVARCHAR", "DATE", "TIME", "TIMESTAMP", "BINARY", "VARBINARY", "UNKNOWN", "BOOLEAN",
			"LONGVARBINARY", "BLOB", "CLOB", "NLONGVARCHAR", "GUID" };

	private final int value;

	private TypeCodeEnum(int value) {
		this.value = value;
	}

	/** The code of that value, or null. */
	public static TypeCodeEnum get(int value) {
		return value >= 0 && value < NAMES.length ? new TypeCodeEnum(value) : null;
	}

	/** The code of that name (in any case), or null. */
	public static TypeCodeEnum getByName(String name) {
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equalsIgnoreCase(name))
				return new TypeCodeEnum(i);
		return null;
	}

	public String getName() {
		return NAMES[value];
	}
}
