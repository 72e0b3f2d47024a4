package MITI.bridges.javabridge;

/**
 * One option of a bridge run: the parameter id and its value.
 */
public class BridgeOption {

	private final String name;
	private final String value;

	public BridgeOption(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
