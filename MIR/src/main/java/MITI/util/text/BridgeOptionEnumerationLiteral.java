package MITI.util.text;

/**
 * The values a bridge option of type Enumerated may take, in order.
 */
public class BridgeOptionEnumerationLiteral extends TextLiteral {

	private final TextLiteral[] values;

	public BridgeOptionEnumerationLiteral(String id, String literal, String text, TextLiteral[] values) {
		super(id, literal, text);
		this.values = values;
	}

	public TextLiteral[] getValues() {
		return values;
	}
}
