package MITI.sf.client.axis.gen;

/**
 * Default value of a bridge parameter (the identifier of the value for an enumerated type).
 */
public class GetBridgeInformationResponseBridgeParameterDefaultValue implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String _value;

	public GetBridgeInformationResponseBridgeParameterDefaultValue(String _value) {
		this._value = _value;
	}

	public String get_value() {
		return _value;
	}
}
