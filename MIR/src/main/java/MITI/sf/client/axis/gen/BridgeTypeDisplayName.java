package MITI.sf.client.axis.gen;

/**
 * Display name of a bridge in a bridge list.
 */
public class BridgeTypeDisplayName implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String bridgeDisplayName;

	public BridgeTypeDisplayName(String bridgeDisplayName) {
		this.bridgeDisplayName = bridgeDisplayName;
	}

	public String getBridgeDisplayName() {
		return bridgeDisplayName;
	}
}
