/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

/** The values of the enumeration, by name. */
public final class TriggerGranularityEnum {
	public static final TriggerGranularityEnum ROW_LITERAL = new TriggerGranularityEnum("ROW");
	public static final TriggerGranularityEnum STATEMENT_LITERAL = new TriggerGranularityEnum("STATEMENT");

	private final String name;

	private TriggerGranularityEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
