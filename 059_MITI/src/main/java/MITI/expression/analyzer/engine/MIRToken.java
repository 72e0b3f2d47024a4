package MITI.expression.analyzer.engine;

/**
 * One token of an expression. The code is a character code below 256, a generic lexer code (256 to
 * 269) or, once the rules have run, a parser code. The text is what the parser reads (a quoted name
 * without its quotes, or a rule's replacement); the original text is the source text of the token
 * with the blanks and comments before it, so joining the original texts gives back the source.
 */
public class MIRToken {

	private int code;
	private String text;
	private String originalText;
	private int line;
	private int column;
	private int endLine;
	private int endColumn;

	public MIRToken(int code, String text, String originalText, int line, int column, int endLine, int endColumn) {
		this.code = code;
		this.text = text;
		this.originalText = originalText;
		this.line = line;
		this.column = column;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	public MIRToken(MIRToken t) {
		this(t.code, t.text, t.originalText, t.line, t.column, t.endLine, t.endColumn);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public String getOriginalText() {
		return originalText;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public int getEndLine() {
		return endLine;
	}

	public int getEndColumn() {
		return endColumn;
	}

	public String toString() {
		return code + ":" + text;
	}
}
