package MITI.util.text;

/**
 * A localizable text of a message collection: its id (the value code reads), the literal (the
 * constant's name) and its text.
 */
public class TextLiteral {

	private final String id;
	private final String literal;
	private String text;

	public TextLiteral(String id, String literal, String text) {
		this.id = id;
		this.literal = literal;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getLiteral() {
		return literal;
	}

	public String getText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
