/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

/** The values of the enumeration, by name. */
public final class JoinTypeEnum {
	public static final JoinTypeEnum INNER_LITERAL = new JoinTypeEnum("INNER");
	public static final JoinTypeEnum FULL_OUTER_LITERAL = new JoinTypeEnum("FULL_OUTER");
	public static final JoinTypeEnum LEFT_OUTER_LITERAL = new JoinTypeEnum("LEFT_OUTER");
	public static final JoinTypeEnum RIGHT_OUTER_LITERAL = new JoinTypeEnum("RIGHT_OUTER");

	private final String name;

	private JoinTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
