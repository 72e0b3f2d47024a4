package MITI.bridges.javabridgeinterface;

/**
 * One option of a bridge run: the parameter id, its value and a description.
 */
public class MimbOption {

	private final String name;
	private final String value;
	private final String description;

	public MimbOption(String name, String value, String description) {
		this.name = name;
		this.value = value;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
