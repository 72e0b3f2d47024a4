/*
 * Immutable pair of a bridge's capability flags and the vendor of its tool, one per entry of the
 * specifications response. The constructor sets both parts and the getters return them as stored.
 */
package MITI.sf.client.axis.gen;

/**
 * The specification of one bridge: the bridge and the vendor of its tool.
 */
public class GetBridgeSpecsResponseModelBridge implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final GetBridgeSpecsResponseModelBridgeBridge bridge;
	private final GetBridgeSpecsResponseModelBridgeVendor vendor;

	public GetBridgeSpecsResponseModelBridge(GetBridgeSpecsResponseModelBridgeBridge bridge, GetBridgeSpecsResponseModelBridgeVendor vendor) {
		this.bridge = bridge;
		this.vendor = vendor;
	}

	public GetBridgeSpecsResponseModelBridgeBridge getBridge() {
		return bridge;
	}

	public GetBridgeSpecsResponseModelBridgeVendor getVendor() {
		return vendor;
	}
}
