/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

/** The values of the enumeration, by name. */
public final class RelationshipTypeEnum {
	public static final RelationshipTypeEnum UNDEFINED_LITERAL = new RelationshipTypeEnum("UNDEFINED");
	public static final RelationshipTypeEnum NON_SPECIFIC_LITERAL = new RelationshipTypeEnum("NON_SPECIFIC");
	public static final RelationshipTypeEnum NON_IDENTIFYING_LITERAL = new RelationshipTypeEnum("NON_IDENTIFYING");
	public static final RelationshipTypeEnum IDENTIFYING_LITERAL = new RelationshipTypeEnum("IDENTIFYING");

	private static final String[] NAMES = { "UNDEFINED", "NON_SPECIFIC", "NON_IDENTIFYING", "IDENTIFYING" };

	private final String name;

	private RelationshipTypeEnum(String name) {
		this.name = name;
	}

	/** The value of that name, or null. */
	public static RelationshipTypeEnum getByName(String name) {
		for (String n : NAMES)
			if (n.equals(name))
				return new RelationshipTypeEnum(n);
		return null;
	}

	public String getName() {
		return name;
	}
}
