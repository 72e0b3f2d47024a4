/*
 * Immutable description of one bridge parameter, built once per declared parameter so that a
 * caller can show a form and know what to pass to a run. The constructor sets every field. Arrays
 * and objects are kept as given rather than copied, so a change the caller makes to them shows
 * here.
 */
package MITI.sf.client.axis.gen;

/**
 * One parameter of a bridge: identifier (the key of the parameter map), display name,
 * description, type, whether it must be given, its default and, for an enumerated type, its
 * possible values.
 */
public class GetBridgeInformationResponseBridgeParameter implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key under which a caller puts this parameter's value in the parameter map of a test,
	 * browse or run.
	 */
	private final String bridgeParameterIdentifier;
	private final String displayName;
	private final String description;
	private final TypeType type;
	/**
	 * When true, a test or run fails if the given or default value is empty.
	 */
	private final boolean mandatory;
	private final GetBridgeInformationResponseBridgeParameterDefaultValue defaultValue;
	/**
	 * Null for a parameter that is not enumerated; otherwise there is one entry per enumeration
	 * literal, in literal order.
	 */
	private final GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValue;

	public GetBridgeInformationResponseBridgeParameter(String bridgeParameterIdentifier, String displayName, String description, TypeType type,
			boolean mandatory, GetBridgeInformationResponseBridgeParameterDefaultValue defaultValue,
			GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValue) {
		this.bridgeParameterIdentifier = bridgeParameterIdentifier;
		this.displayName = displayName;
		this.description = description;
		this.type = type;
		this.mandatory = mandatory;
		this.defaultValue = defaultValue;
		this.possibleValue = possibleValue;
	}

	public String getBridgeParameterIdentifier() {
		return bridgeParameterIdentifier;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	public TypeType getType() {
		return type;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public GetBridgeInformationResponseBridgeParameterDefaultValue getDefaultValue() {
		return defaultValue;
	}

	public GetBridgeInformationResponseBridgeParameterPossibleValue[] getPossibleValue() {
		return possibleValue;
	}
}
