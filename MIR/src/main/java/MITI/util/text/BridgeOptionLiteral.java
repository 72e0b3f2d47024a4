package MITI.util.text;

/**
 * A bridge option (parameter): its id, literal, the parameter id that callers put in parameter
 * maps ("File", "Directory", ...), a short description, its data type (String, Enumerated,
 * Directory, File, Boolean, Password, Numeric, Repository_Subset, Repository_Model), a long
 * description, the enumeration of its values and its default value.
 */
public class BridgeOptionLiteral extends TextLiteral {

	private final String parameterId;
	private final String dataType;
	private final String description;
	private final BridgeOptionEnumerationLiteral enumeration;
	private final TextLiteral defaultValue;

	public BridgeOptionLiteral(String id, String literal, String parameterId, String shortDescription, String dataType,
			String description, BridgeOptionEnumerationLiteral enumeration, TextLiteral defaultValue) {
		super(id, literal, shortDescription);
		this.parameterId = parameterId;
		this.dataType = dataType;
		this.description = description;
		this.enumeration = enumeration;
		this.defaultValue = defaultValue;
	}

	public String getParameterId() {
		return parameterId;
	}

	public String getDataType() {
		return dataType;
	}

	public String getDescription() {
		return description;
	}

	public BridgeOptionEnumerationLiteral getEnumeration() {
		return enumeration;
	}

	public TextLiteral getDefaultValue() {
		return defaultValue;
	}
}
