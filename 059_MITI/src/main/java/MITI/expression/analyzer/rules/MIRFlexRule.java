package MITI.expression.analyzer.rules;

/**
 * A lexer-level rule: source text (matched in any case, and as a whole word when it ends with a
 * letter or digit) that is read as the replacement text instead. A code, when given, is the lexer
 * code of the first token of the replacement.
 */
public class MIRFlexRule {

	private final String pattern;
	private final String replacement;
	private final int code;

	public MIRFlexRule(String pattern, String replacement) {
		this(pattern, replacement, 0);
	}

	public MIRFlexRule(String pattern, String replacement, int code) {
		this.pattern = pattern;
		this.replacement = replacement;
		this.code = code;
	}

	public String getPattern() {
		return pattern;
	}

	public String getReplacement() {
		return replacement;
	}

	/** 0 when the rule gives no code. */
	public int getCode() {
		return code;
	}

	/** @return the length of the matched source text at pos, or -1 */
	public int match(String text, int pos) {
		int n = pattern.length();
		if (!text.regionMatches(true, pos, pattern, 0, n))
			return -1;
		if (MIRBisonRule.isNameChar(pattern.charAt(n - 1)) && pos + n < text.length()
				&& MIRBisonRule.isNameChar(text.charAt(pos + n)))
			return -1;
		return n;
	}
}
