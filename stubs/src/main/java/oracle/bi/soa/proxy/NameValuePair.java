package oracle.bi.soa.proxy;

/**
 * Stand-in for a property of a web catalog item (see Catalog).
 */
public class NameValuePair {
	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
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
