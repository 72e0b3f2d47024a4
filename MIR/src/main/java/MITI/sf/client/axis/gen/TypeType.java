/*
 * Lists the nine parameter data types by their literal names. fromString matches by exact,
 * case-sensitive name and throws an IllegalArgumentException naming any unknown type, which fails
 * the whole bridge information request.
 */
package MITI.sf.client.axis.gen;

/**
 * Data type of a bridge parameter, as the bridge option literals name it.
 */
public enum TypeType {
	STRING("String"), ENUMERATED("Enumerated"), DIRECTORY("Directory"), FILE("File"), BOOLEAN("Boolean"),
	PASSWORD("Password"), NUMERIC("Numeric"), REPOSITORY_SUBSET("Repository_Subset"), REPOSITORY_MODEL("Repository_Model");

	private final String value;

	TypeType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static TypeType fromString(String value) {
		for (TypeType type : values())
			if (type.value.equals(value))
				return type;
		throw new IllegalArgumentException(value);
	}

	@Override
	public String toString() {
		return value;
	}
}
