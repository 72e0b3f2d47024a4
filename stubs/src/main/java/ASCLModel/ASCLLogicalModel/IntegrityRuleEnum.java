/* Stand-in for the information server's common model API (ASCLModel.ASCLLogicalModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel.ASCLLogicalModel;

/** The values of the enumeration, by name. */
public final class IntegrityRuleEnum {
	public static final IntegrityRuleEnum SETNULL_LITERAL = new IntegrityRuleEnum("SETNULL");
	public static final IntegrityRuleEnum CASCADE_LITERAL = new IntegrityRuleEnum("CASCADE");
	public static final IntegrityRuleEnum RESTRICT_LITERAL = new IntegrityRuleEnum("RESTRICT");
	public static final IntegrityRuleEnum DEFAULT_LITERAL = new IntegrityRuleEnum("DEFAULT");

	private final String name;

	private IntegrityRuleEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
