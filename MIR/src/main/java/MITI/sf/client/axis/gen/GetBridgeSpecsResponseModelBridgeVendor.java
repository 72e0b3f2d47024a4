package MITI.sf.client.axis.gen;

/**
 * The vendor of the tool a bridge reads or writes.
 */
public class GetBridgeSpecsResponseModelBridgeVendor implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public GetBridgeSpecsResponseModelBridgeVendor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
