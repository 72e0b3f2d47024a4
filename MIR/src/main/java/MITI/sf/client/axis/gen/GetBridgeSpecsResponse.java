/*
 * Immutable holder of one specification per bridge identifier, with the array kept as given; each
 * entry pairs a bridge's capabilities with the vendor of its tool.
 */
package MITI.sf.client.axis.gen;

/**
 * The extended specifications of the bridges.
 */
public class GetBridgeSpecsResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final GetBridgeSpecsResponseModelBridge[] modelBridge;

	public GetBridgeSpecsResponse(GetBridgeSpecsResponseModelBridge[] modelBridge) {
		this.modelBridge = modelBridge;
	}

	public GetBridgeSpecsResponseModelBridge[] getModelBridge() {
		return modelBridge;
	}
}
