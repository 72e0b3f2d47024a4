package MITI.expression.analyzer.engine;

/**
 * A parsing error: where it happened ("(line,column,end line,end column)"), the message, and the
 * source text of the last tokens read.
 */
public class MIRParserError {

	private final String location;
	private final String message;
	private final String context;

	public MIRParserError(String location, String message, String context) {
		this.location = location;
		this.message = message;
		this.context = context;
	}

	public String getLocation() {
		return location;
	}

	public String getMessage() {
		return message;
	}

	public String getContext() {
		return context;
	}
}
