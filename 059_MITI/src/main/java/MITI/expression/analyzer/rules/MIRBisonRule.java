package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;

/**
 * A parser-level rule: a sequence of lexer tokens that becomes one parser token with the given
 * code. Pattern tokens are separated by blanks: a word (any case), {A|B} for one word of a list, a
 * single punctuation character, one of the placeholders &lt;INT&gt;, &lt;FLOAT&gt;, &lt;REAL&gt;,
 * &lt;CONST_STRING&gt;, &lt;STRING&gt;, &lt;NAME&gt;, or a word followed by &lt;&gt; for that word
 * with a bracketed type list (ARRAY&lt;INT&gt;). A final ( is only looked at, not consumed. The
 * replacement becomes the token text, ${n} standing for the text of the n-th pattern token; an
 * empty replacement keeps the source text. Rules with flags apply only while the parser flags are
 * set.
 */
public class MIRBisonRule {

	static final int WORD = 0, CHAR = 1, INT = 2, FLOAT = 3, CONST_STRING = 4, STRING = 5, NAME = 6, TYPE_LIST = 7;

	/** Lexer codes: names, quoted names, decimal, integer and exponent numbers, string constants. */
	static final int LEX_NAME = 257, LEX_QUOTED_NAME = 258, LEX_REAL = 262, LEX_INT = 263, LEX_FLOAT = 264,
			LEX_STRING = 265;

	private final String pattern;
	private final String replacement;
	private final int code;
	private final int flags;

	private final int[] kinds;
	private final Set<String>[] words;
	private final boolean lookahead;

	public MIRBisonRule(String pattern, String replacement, int code) {
		this(pattern, replacement, code, 0);
	}

	@SuppressWarnings("unchecked")
	public MIRBisonRule(String pattern, String replacement, int code, int flags) {
		this.pattern = pattern;
		this.replacement = replacement;
		this.code = code;
		this.flags = flags;
		String[] parts = pattern.trim().split("\\s+");
		kinds = new int[parts.length];
		words = new Set[parts.length];
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i];
			if (p.equals("<INT>"))
				kinds[i] = INT;
			else if (p.equals("<FLOAT>") || p.equals("<REAL>"))
				kinds[i] = FLOAT;
			else if (p.equals("<CONST_STRING>"))
				kinds[i] = CONST_STRING;
			else if (p.equals("<STRING>"))
				kinds[i] = STRING;
			else if (p.equals("<NAME>"))
				kinds[i] = NAME;
			else if (p.length() > 2 && p.endsWith("<>")) {
				kinds[i] = TYPE_LIST;
				words[i] = new HashSet<String>(Arrays.asList(p.substring(0, p.length() - 2).toUpperCase()));
			}
			else if (p.length() > 2 && p.startsWith("{") && p.endsWith("}")) {
				kinds[i] = WORD;
				words[i] = new HashSet<String>(Arrays.asList(p.substring(1, p.length() - 1).toUpperCase().split("\\|")));
			}
			else if (p.length() == 1 && !isNameChar(p.charAt(0))) {
				kinds[i] = CHAR;
				words[i] = new HashSet<String>(Arrays.asList(p));
			}
			else {
				kinds[i] = WORD;
				words[i] = new HashSet<String>(Arrays.asList(p.toUpperCase()));
			}
		}
		lookahead = parts.length > 1 && parts[parts.length - 1].equals("(");
	}

	static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	public String getPattern() {
		return pattern;
	}

	public String getReplacement() {
		return replacement;
	}

	public int getCode() {
		return code;
	}

	public int getFlags() {
		return flags;
	}

	/** Number of pattern tokens, the measure by which the longest matching rule wins. */
	int getLength() {
		return kinds.length;
	}

	/** Index keys of the first pattern token. */
	List<String> getKeys() {
		List<String> keys = new ArrayList<String>();
		switch (kinds[0]) {
		case INT:
			keys.add("<INT>");
			break;
		case FLOAT:
			keys.add("<FLOAT>");
			break;
		case CONST_STRING:
			keys.add("<CONST_STRING>");
			break;
		case STRING:
			keys.add("<STRING>");
			break;
		case NAME:
			keys.add("<NAME>");
			break;
		default:
			keys.addAll(words[0]);
		}
		return keys;
	}

	/** Index keys a lexer token can be found under. */
	static List<String> getKeys(MIRToken t) {
		List<String> keys = new ArrayList<String>();
		switch (t.getCode()) {
		case LEX_NAME:
			keys.add(t.getText().toUpperCase());
		case LEX_QUOTED_NAME:
			keys.add("<NAME>");
			keys.add("<STRING>");
			break;
		case LEX_INT:
			keys.add("<INT>");
			break;
		case LEX_REAL:
		case LEX_FLOAT:
			keys.add("<FLOAT>");
			break;
		case LEX_STRING:
			keys.add("<CONST_STRING>");
			keys.add("<STRING>");
			break;
		default:
			if (t.getCode() < 256)
				keys.add(String.valueOf((char) t.getCode()));
		}
		return keys;
	}

	private boolean matches(int i, MIRToken t) {
		int c = t.getCode();
		switch (kinds[i]) {
		case INT:
			return c == LEX_INT;
		case FLOAT:
			return c == LEX_REAL || c == LEX_FLOAT;
		case CONST_STRING:
			return c == LEX_STRING;
		case STRING:
			return c == LEX_NAME || c == LEX_QUOTED_NAME || c == LEX_STRING;
		case NAME:
			return c == LEX_NAME || c == LEX_QUOTED_NAME;
		case CHAR:
			return c < 256 && words[i].contains(String.valueOf((char) c));
		default:
			return c == LEX_NAME && words[i].contains(t.getText().toUpperCase());
		}
	}

	/**
	 * Matches the rule against the lexer tokens from position 0 on.
	 *
	 * @param tokens the lexer token at a position, null past the end
	 * @param starts receives the position of the token matched by each pattern token
	 * @return the number of tokens consumed, or -1 if the rule does not match
	 */
	int match(IntFunction<MIRToken> tokens, int[] starts) {
		int pos = 0;
		for (int i = 0; i < kinds.length; i++) {
			MIRToken t = tokens.apply(pos);
			if (t == null || !matches(i, t))
				return -1;
			starts[i] = pos++;
			if (kinds[i] == TYPE_LIST) {
				// The word must be followed by a bracketed list, which may nest.
				t = tokens.apply(pos);
				if (t == null || t.getCode() != '<')
					return -1;
				int depth = 0;
				do {
					t = tokens.apply(pos++);
					if (t == null)
						return -1;
					if (t.getCode() == '<')
						depth++;
					else if (t.getCode() == '>')
						depth--;
				} while (depth > 0);
			}
		}
		return lookahead ? pos - 1 : pos;
	}

	/** The token text: the replacement with ${n} filled in, or the source text when empty. */
	String getText(IntFunction<MIRToken> tokens, int[] starts, String sourceText) {
		if (replacement.isEmpty())
			return sourceText;
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < replacement.length()) {
			int j = replacement.indexOf("${", i);
			int k = j < 0 ? -1 : replacement.indexOf('}', j);
			if (k < 0) {
				sb.append(replacement.substring(i));
				break;
			}
			sb.append(replacement, i, j);
			int n = Integer.parseInt(replacement.substring(j + 2, k));
			sb.append(tokens.apply(starts[n - 1]).getText());
			i = k + 1;
		}
		return sb.toString();
	}
}
