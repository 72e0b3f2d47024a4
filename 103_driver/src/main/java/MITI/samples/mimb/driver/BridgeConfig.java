package MITI.samples.mimb.driver;

import java.util.HashMap;

/**
 * A bridge id with the parameters (name to value) the samples run it with.
 */
public class BridgeConfig {

	private final String id;
	private final HashMap<String, String> parameters = new HashMap<String, String>();

	public BridgeConfig(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	public HashMap<String, String> getParameters() {
		return parameters;
	}
}
