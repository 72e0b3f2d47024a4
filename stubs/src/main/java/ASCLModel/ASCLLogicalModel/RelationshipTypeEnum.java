/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

/** The values of the enumeration, by name. */
public final class RelationshipTypeEnum {
	public static final RelationshipTypeEnum UNDEFINED_LITERAL = new RelationshipTypeEnum("UNDEFINED");
	public static final RelationshipTypeEnum NON_SPECIFIC_LITERAL = new RelationshipTypeEnum("NON_SPECIFIC");
	public static final RelationshipTypeEnum NON_IDENTIFYING_LITERAL = new RelationshipTypeEnum("NON_IDENTIFYING");
	public static final RelationshipTypeEnum IDENTIFYING_LITERAL = new RelationshipTypeEnum("IDENTIFYING");

	private final String name;

	private RelationshipTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
