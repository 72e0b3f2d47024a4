/*
 * Immutable pair of a bridge identifier and its display name wrapper, one per entry of a bridge
 * list; the identifier is what the bridge information calls take.
 */
package MITI.sf.client.axis.gen;

/**
 * One bridge of a bridge list: its identifier and display name.
 */
public class BridgeType implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String bridgeIdentifier;
	private final BridgeTypeDisplayName displayName;

	public BridgeType(String bridgeIdentifier, BridgeTypeDisplayName displayName) {
		this.bridgeIdentifier = bridgeIdentifier;
		this.displayName = displayName;
	}

	public String getBridgeIdentifier() {
		return bridgeIdentifier;
	}

	public BridgeTypeDisplayName getDisplayName() {
		return displayName;
	}
}
