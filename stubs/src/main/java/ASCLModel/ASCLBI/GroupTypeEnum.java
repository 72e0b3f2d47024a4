/* Stand-in for the information server's common model API (ASCLModel.ASCLBI, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLBI;

/** The values of the enumeration, by name. */
public final class GroupTypeEnum {
	public static final GroupTypeEnum CHART_LITERAL = new GroupTypeEnum("CHART");
	public static final GroupTypeEnum LIST_LITERAL = new GroupTypeEnum("LIST");
	public static final GroupTypeEnum MATRIX_LITERAL = new GroupTypeEnum("MATRIX");
	public static final GroupTypeEnum PAGE_LITERAL = new GroupTypeEnum("PAGE");
	public static final GroupTypeEnum PAGEBODY_LITERAL = new GroupTypeEnum("PAGEBODY");
	public static final GroupTypeEnum PAGEFOOTER_LITERAL = new GroupTypeEnum("PAGEFOOTER");
	public static final GroupTypeEnum PAGEHEADER_LITERAL = new GroupTypeEnum("PAGEHEADER");
	public static final GroupTypeEnum RECTANGLE_LITERAL = new GroupTypeEnum("RECTANGLE");
	public static final GroupTypeEnum TABLE_LITERAL = new GroupTypeEnum("TABLE");
	public static final GroupTypeEnum TEXT_LITERAL = new GroupTypeEnum("TEXT");

	private final String name;

	private GroupTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
