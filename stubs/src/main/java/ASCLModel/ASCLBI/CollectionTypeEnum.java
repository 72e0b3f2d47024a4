/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

/** The values of the enumeration, by name. */
public final class CollectionTypeEnum {
	public static final CollectionTypeEnum FACT_LITERAL = new CollectionTypeEnum("FACT");
	public static final CollectionTypeEnum TIME_LITERAL = new CollectionTypeEnum("TIME");
	public static final CollectionTypeEnum REGULAR_LITERAL = new CollectionTypeEnum("REGULAR");

	private final String name;

	private CollectionTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
