/*
 * Immutable holder of the bridges of one direction, in the order they were listed; the array is
 * empty when no bridge could be loaded.
 */
package MITI.sf.client.axis.gen;

/**
 * The bridges of one direction.
 */
public class GetBridgeListResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final BridgeType[] bridge;

	public GetBridgeListResponse(BridgeType[] bridge) {
		this.bridge = bridge;
	}

	public BridgeType[] getBridge() {
		return bridge;
	}
}
