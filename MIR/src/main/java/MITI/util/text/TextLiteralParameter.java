package MITI.util.text;

/**
 * Describes one placeholder {N} of a parameterized text: its number, its type and a description.
 */
public class TextLiteralParameter {

	private final String number;
	private final String type;
	private final String description;

	public TextLiteralParameter(String number, String type, String description) {
		this.number = number;
		this.type = type;
		this.description = description;
	}

	public String getNumber() {
		return number;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}
