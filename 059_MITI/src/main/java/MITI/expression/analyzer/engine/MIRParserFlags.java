/*
 * Holds parser state as a bit mask. The constructor turns on the new-statement bit, and reset
 * clears every bit, that one included.
 */
package MITI.expression.analyzer.engine;

public class MIRParserFlags {

	static public int NONE = 0;
	static public int NEW_STATEMENT = 1;

	private int flags;

	public MIRParserFlags() {
		flagNewStatement(true);
	}

	public int getParserFlags() {
		return flags;
	}

	public void flagNewStatement(boolean newStatement) {
		if (newStatement)
			flags |= NEW_STATEMENT;
		else
			flags &= ~NEW_STATEMENT;
	}

	public boolean isNewStatement() {
		return ((flags & NEW_STATEMENT) == NEW_STATEMENT);
	}

	public void reset() {
		flags = 0;
	}
}
