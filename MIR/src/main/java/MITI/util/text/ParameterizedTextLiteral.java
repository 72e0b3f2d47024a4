package MITI.util.text;

/**
 * A text with placeholders {0}, {1}, ... filled by createParameterizedText.
 */
public class ParameterizedTextLiteral extends TextLiteral {

	private final TextLiteralParameter[] parameters;

	public ParameterizedTextLiteral(String id, String literal, String text, TextLiteralParameter[] parameters) {
		super(id, literal, text);
		this.parameters = parameters;
	}

	public TextLiteralParameter[] getParameters() {
		return parameters;
	}

	/**
	 * Replaces each {N} of the text with the N-th argument; a placeholder without an argument
	 * stays as it is. Quotes are plain characters, so "'{0}'" gives the argument in quotes.
	 */
	protected String createParameterizedText(String... args) {
		String text = getText();
		if (text == null)
			return "";
		StringBuilder sb = new StringBuilder(text.length() + 32);
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			int close = c == '{' ? text.indexOf('}', i + 1) : -1;
			if (close > i + 1) {
				String number = text.substring(i + 1, close);
				if (number.chars().allMatch(Character::isDigit)) {
					int n = Integer.parseInt(number);
					if (args != null && n < args.length) {
						sb.append(args[n]);
						i = close + 1;
						continue;
					}
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}
}
