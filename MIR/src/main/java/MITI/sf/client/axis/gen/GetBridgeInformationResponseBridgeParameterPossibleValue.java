package MITI.sf.client.axis.gen;

/**
 * One value of an enumerated bridge parameter: the identifier to pass and the text to show.
 */
public class GetBridgeInformationResponseBridgeParameterPossibleValue implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String identifier;
	private final String _value;

	public GetBridgeInformationResponseBridgeParameterPossibleValue(String identifier, String _value) {
		this.identifier = identifier;
		this._value = _value;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String get_value() {
		return _value;
	}
}
