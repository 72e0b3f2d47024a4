package MITI.expression.analyzer.engine;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.expression.analyzer.parser.MIRBisonParser;
import MITI.expression.analyzer.rules.MIRFlexRule;
import MITI.expression.analyzer.rules.MIRGenericRules;
import MITI.expression.analyzer.rules.MIRRuleEngine;
import MITI.sdk.MIRExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression parser engine: reads the source text into lexer tokens (applying the flex rules),
 * turns them into parser tokens with the rule tables of the tool and language types, and runs the
 * parser over them. It keeps the errors, comments and extra options of the last parse.
 */
public class MIRParser {

	/** Lexer codes: names, quoted names, decimal, integer and exponent numbers, string constants. */
	private static final int LEX_NAME = 257, LEX_QUOTED_NAME = 258, LEX_REAL = 262, LEX_INT = 263, LEX_FLOAT = 264,
			LEX_STRING = 265;
	/** Parser code of options (WITH ENCRYPTION ...) that are kept as extra options. */
	private static final int OPTION = 325;

	private MIRParserOptions options;
	private final MIRParserFlags flags = new MIRParserFlags();
	private MIRRuleEngine rules;
	private MIRBisonParser parser;

	private final List<MIRParserError> errors = new ArrayList<MIRParserError>();
	private final List<String> comments = new ArrayList<String>();
	private final List<String> extraOptions = new ArrayList<String>();

	// Lexer state
	private String text = "";
	private int pos;
	private int line;
	private int column;
	private final List<MIRToken> lexed = new ArrayList<MIRToken>();

	public MIRParser(MIRExpressionAnalyzer analyzer) {
		reset(analyzer.getParserType(), analyzer.getDatabaseType());
	}

	/** Reloads the rules and the parser for new tool and language types. */
	public void reset(int toolType, int langType) {
		options = new MIRParserOptions(toolType, langType);
		MIRGenericRules genericRules = new MIRGenericRules();
		genericRules.load(options);
		rules = genericRules;
		parser = MIRBisonParser.createParser(this);
	}

	public MIRParserOptions getOptions() {
		return options;
	}

	public MIRParserFlags getFlags() {
		return flags;
	}

	/**
	 * Parses the text into an expression.
	 *
	 * @return the expression, or null if the text has errors
	 */
	public MIRExpression parse(String operation) {
		errors.clear();
		comments.clear();
		extraOptions.clear();
		options.clearParameterAliases();
		text = operation == null ? "" : operation;
		pos = 0;
		line = 1;
		column = 1;
		lexed.clear();
		flags.reset();
		flags.flagNewStatement(true);
		parser.init();
		return parser.parseExpression();
	}

	// ---- errors

	public void addParsingError(String location, String message, String context) {
		errors.add(new MIRParserError(location, message, context));
	}

	public void removeLastError() {
		if (!errors.isEmpty())
			errors.remove(errors.size() - 1);
	}

	public int getErrorCount() {
		return errors.size();
	}

	public MIRParserError getError(int index) {
		return errors.get(index);
	}

	/** The comments of the text, one per line. */
	public String getComments() {
		return String.join("\n", comments);
	}

	public List<String> getExtraOptions() {
		return extraOptions;
	}

	// ---- tokens

	/**
	 * @return the next parser token; code 0 at the end of the text
	 */
	public MIRToken getBisonToken() {
		MIRToken first = getLexerToken(0);
		if (first == null) {
			String rest = text.substring(pos);
			return new MIRToken(0, "", rest, line, column, line, column);
		}
		int[] consumed = new int[1];
		MIRToken token = rules.convert(this::getLexerToken, flags, consumed);
		lexed.subList(0, consumed[0]).clear();
		if (token.getCode() == OPTION)
			extraOptions.add(token.getText());
		return token;
	}

	private MIRToken getLexerToken(int index) {
		while (lexed.size() <= index) {
			if (!lex())
				return null;
		}
		return lexed.get(index);
	}

	private void advance(int n) {
		for (int i = 0; i < n; i++, pos++) {
			if (text.charAt(pos) == '\n') {
				line++;
				column = 1;
			}
			else {
				column++;
			}
		}
	}

	/** Reads the next token (or the tokens of a flex rule's replacement); false at the end. */
	private boolean lex() {
		StringBuilder leading = new StringBuilder();
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c)) {
				leading.append(c);
				advance(1);
				continue;
			}
			int end = getCommentEnd();
			if (end < 0)
				break;
			String comment = text.substring(pos, end);
			comment = comment.startsWith("/*") ? comment.substring(2, Math.max(2, comment.length() - 2))
					: comment.substring(comment.startsWith("#") ? 1 : 2);
			if (!comment.trim().isEmpty())
				comments.add(comment.trim());
			leading.append(' ');
			advance(end - pos);
		}
		if (pos >= text.length())
			return false;

		// Flex rules come first, the longest match wins.
		MIRFlexRule flex = null;
		int flexLength = 0;
		for (MIRFlexRule rule : rules.getFlexRules()) {
			int n = rule.match(text, pos);
			if (n > flexLength) {
				flex = rule;
				flexLength = n;
			}
		}
		int startLine = line, startColumn = column;
		if (flex != null) {
			String source = text.substring(pos, pos + flexLength);
			advance(flexLength);
			String replacement = flex.getReplacement();
			boolean first = true;
			for (int i = 0; i < replacement.length();) {
				while (i < replacement.length() && Character.isWhitespace(replacement.charAt(i)))
					i++;
				if (i >= replacement.length())
					break;
				int code;
				int end;
				if (replacement.startsWith("<INT>", i)) {
					code = LEX_INT;
					end = i + 5;
				}
				else {
					end = scan(replacement, i);
					code = scanCode;
				}
				String t = replacement.substring(i, end);
				if (code == LEX_INT && t.equals("<INT>"))
					t = "1";
				if (first && flex.getCode() != 0)
					code = flex.getCode();
				lexed.add(new MIRToken(code, scanText(code, t), first ? leading + source : "", startLine,
						startColumn, line, column));
				first = false;
				i = end;
			}
			return !first || lex();
		}

		int end = scan(text, pos);
		String t = text.substring(pos, end);
		advance(end - pos);
		lexed.add(new MIRToken(scanCode, scanText(scanCode, t), leading + t, startLine, startColumn, line, column));
		return true;
	}

	/** End of a comment starting at pos, or -1 if none starts there. */
	private int getCommentEnd() {
		int lang = options.getLangType();
		boolean lineComment = text.startsWith("--", pos) && lang != 7 || text.startsWith("//", pos) && (lang == 7 || lang == 8)
				|| text.startsWith("#", pos) && lang == 10;
		if (lineComment) {
			int end = text.indexOf('\n', pos);
			return end < 0 ? text.length() : end;
		}
		if (text.startsWith("/*", pos)) {
			int end = text.indexOf("*/", pos + 2);
			return end < 0 ? text.length() : end + 2;
		}
		return -1;
	}

	private int scanCode;

	private boolean isNameStart(String s, int i) {
		char c = s.charAt(i);
		return Character.isLetter(c) || c == '_'
				|| c == '$' && i + 1 < s.length() && (Character.isLetter(s.charAt(i + 1)) || s.charAt(i + 1) == '$');
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	/**
	 * Double quotes enclose strings in Java and Basic, in the report tools and in the expressions of
	 * SSIS, names elsewhere.
	 */
	private boolean isDoubleQuoteString() {
		int lang = options.getLangType();
		int tool = options.getToolType();
		return lang == 7 || lang == 8 || tool == 2 || tool == 4 || tool == 8 || tool == 16 || tool == 13 && lang == 9;
	}

	/** Scans one token at i; sets scanCode and returns its end. */
	private int scan(String s, int i) {
		int n = s.length();
		char c = s.charAt(i);
		if (c == '\'' || c == '"' && isDoubleQuoteString()) {
			scanCode = LEX_STRING;
			return scanQuoted(s, i, c);
		}
		if (c == '"' || c == '`') {
			scanCode = LEX_QUOTED_NAME;
			return scanQuoted(s, i, c);
		}
		if (c == '[') {
			scanCode = LEX_QUOTED_NAME;
			return scanQuoted(s, i, ']');
		}
		if ((c == 'N' || c == 'n') && i + 1 < n && s.charAt(i + 1) == '\'') {
			scanCode = LEX_STRING;
			return scanQuoted(s, i + 1, '\'');
		}
		if (Character.isDigit(c) || c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)) && !followsName()) {
			return scanNumber(s, i);
		}
		if (c == '?' && i + 2 < n && isNameStart(s, i + 1)) {
			// ?name? is a name: a port the query is bound to (getQueryParameterName)
			int j = i + 2;
			while (j < n && isNameChar(s.charAt(j)))
				j++;
			if (j < n && s.charAt(j) == '?') {
				scanCode = LEX_NAME;
				return j + 1;
			}
		}
		if (isNameStart(s, i)) {
			int j = i + 1;
			while (j < n && isNameChar(s.charAt(j)))
				j++;
			scanCode = LEX_NAME;
			return j;
		}
		// Web Intelligence separates the arguments of a function by semicolons.
		scanCode = c == ';' && options.getToolType() == 4 ? ',' : c;
		return i + 1;
	}

	/** True if the last token read ends a name or a bracket, so that a dot after it qualifies. */
	private boolean followsName() {
		if (lexed.isEmpty())
			return false;
		int code = lexed.get(lexed.size() - 1).getCode();
		return code == LEX_NAME || code == LEX_QUOTED_NAME || code == ')' || code == ']';
	}

	private int scanQuoted(String s, int i, char close) {
		int n = s.length();
		int lang = options.getLangType();
		boolean backslash = lang == 7 || lang == 10 || lang == 11;
		int j = i + 1;
		while (j < n) {
			char c = s.charAt(j);
			if (backslash && c == '\\' && j + 1 < n) {
				j += 2;
				continue;
			}
			if (c == close) {
				// A doubled closing quote stands for itself.
				if (j + 1 < n && s.charAt(j + 1) == close && close != ']') {
					j += 2;
					continue;
				}
				return j + 1;
			}
			j++;
		}
		return n;
	}

	private int scanNumber(String s, int i) {
		int n = s.length();
		int j = i;
		if (s.charAt(i) == '0' && i + 2 < n && (s.charAt(i + 1) == 'x' || s.charAt(i + 1) == 'X')
				&& Character.digit(s.charAt(i + 2), 16) >= 0) {
			j = i + 2;
			while (j < n && Character.digit(s.charAt(j), 16) >= 0)
				j++;
			scanCode = LEX_INT;
			return j;
		}
		scanCode = LEX_INT;
		while (j < n && Character.isDigit(s.charAt(j)))
			j++;
		if (j < n && s.charAt(j) == '.' && !(j + 1 < n && s.charAt(j + 1) == '.')) {
			scanCode = LEX_REAL;
			j++;
			while (j < n && Character.isDigit(s.charAt(j)))
				j++;
		}
		if (j < n && (s.charAt(j) == 'e' || s.charAt(j) == 'E')) {
			int k = j + 1;
			if (k < n && (s.charAt(k) == '+' || s.charAt(k) == '-'))
				k++;
			if (k < n && Character.isDigit(s.charAt(k))) {
				scanCode = LEX_FLOAT;
				j = k;
				while (j < n && Character.isDigit(s.charAt(j)))
					j++;
			}
		}
		return j;
	}

	/** The text the parser reads: quoted names lose their quotes. */
	private static String scanText(int code, String t) {
		if (code == LEX_QUOTED_NAME && t.length() >= 2) {
			char close = t.charAt(0) == '[' ? ']' : t.charAt(0);
			String name = t.substring(1, t.endsWith(String.valueOf(close)) ? t.length() - 1 : t.length());
			return close == ']' ? name : name.replace("" + close + close, "" + close);
		}
		return t;
	}
}
