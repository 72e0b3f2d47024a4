package MITI.server.services.common;

/**
 * One option of a bridge run: the option's id and its value.
 */
public class BridgeParameter {

	private String id;
	private String value;

	public BridgeParameter(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
