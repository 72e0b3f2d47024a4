/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** The values of the enumeration, by name. */
public final class TriggerActivationEnum {
	public static final TriggerActivationEnum BEFORE_LITERAL = new TriggerActivationEnum("BEFORE");
	public static final TriggerActivationEnum AFTER_LITERAL = new TriggerActivationEnum("AFTER");
	public static final TriggerActivationEnum INSTEADOF_LITERAL = new TriggerActivationEnum("INSTEADOF");

	private final String name;

	private TriggerActivationEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
