/*
 * Immutable result of a bridge information request: the description text and the parameters in the
 * order the bridge declares them. The parameter array is stored and returned as given, not copied.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge's description and parameters.
 */
public class GetBridgeInformationResponse implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String description;
	private final GetBridgeInformationResponseBridgeParameter[] bridgeParameter;

	public GetBridgeInformationResponse(String description, GetBridgeInformationResponseBridgeParameter[] bridgeParameter) {
		this.description = description;
		this.bridgeParameter = bridgeParameter;
	}

	public String getDescription() {
		return description;
	}

	public GetBridgeInformationResponseBridgeParameter[] getBridgeParameter() {
		return bridgeParameter;
	}
}
