/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** The usage of a parameter. */
public final class ParamUsageEnum {
	public static final ParamUsageEnum IN_LITERAL = new ParamUsageEnum("IN");
	public static final ParamUsageEnum OUT_LITERAL = new ParamUsageEnum("OUT");
	public static final ParamUsageEnum INOUT_LITERAL = new ParamUsageEnum("INOUT");
	public static final ParamUsageEnum RETURN_LITERAL = new ParamUsageEnum("RETURN");

	private final String name;

	private ParamUsageEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
