/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

/** The values of the enumeration, by name. */
public final class MemberTypeEnum {
	public static final MemberTypeEnum REGULAR_LITERAL = new MemberTypeEnum("REGULAR");
	public static final MemberTypeEnum MEASURE_LITERAL = new MemberTypeEnum("MEASURE");

	private final String name;

	private MemberTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
