/*
 * Parses the parser tokens of one text by recursive descent into statement nodes, each holding
 * delimiter, operator, element, query, operation, branching and constant nodes. parse() loops over
 * top-level statements; statement() dispatches on the first token's code to the INSERT, UPDATE,
 * DELETE, CREATE, block, IF and query methods, and all of them share the expression chain or, and,
 * not, predicate, additive, multiplicative, power, unary, postfix and primary. Tokens pass through
 * one lookahead buffer, ahead, filled by peek(k) and emptied from the front by next(), so every
 * method must consume tokens through next() to keep them in source order. lastRead, the newest
 * token read into the buffer, decides the statement-start flag given before each read. On a syntax
 * error, error() records the message at the current token and throws SyntaxError, which unwinds to
 * parse(); parse() then skips ahead and goes on with the next statement.
 */
package MITI.expression.analyzer.parser;

import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The parser of every tool and language type: a recursive descent over the parser tokens the rules
 * produce. It builds one statement node per statement:
 * <ul>
 * <li>0 an expression (a feature map operation, an assignment, a procedure call),</li>
 * <li>1 a query: delimiters SELECT, FROM, WHERE, GROUP BY, HAVING, ORDER BY and WITH,</li>
 * <li>2 INSERT, 3 UPDATE, 8 DELETE, 5 CREATE, 6 a set operation, 7 a block, 11 declarations, 14
 * RETURN, 19 IF or WHILE.</li>
 * </ul>
 * Column references are element nodes of type 77 and tables of type 75; aliases are "=" operators
 * (select items) or "AS" operators (tables); derived tables, common table expressions and the
 * targets of CREATE and INSERT are query nodes whose classifier node names them.
 */
public class MIRGenericParser extends MIRBisonParser {

	/**
	 * Parser codes compared with MIRToken.getCode(); single characters are compared as char
	 * literals such as '(' and ';', so every named code here is above 255.
	 */
	private static final int EOF = 0, CONSTANT_NAME = 260, HOST_VARIABLE = 261, DBLINK = 265, CONDITION_CLAUSE = 266,
			METHOD = 267, BEGIN = 268, LOOP = 269, SEPARATOR = 270, DECLARE = 271, CREATE = 274, DROP = 275, VIEW = 276,
			PROCEDURE = 277, RETURNS = 278, RETURN = 279, TABLE = 280, OPENXML = 281, GRANT = 285, REVOKE = 286,
			ALTER = 287, EXCEPTION = 289, SKIPPED_STATEMENT = 290, WITH = 291, WITH_HINT = 292, SELECT = 293,
			SELECT_ON = 294, FROM = 295, PIVOT = 296, WHERE = 297, GROUP_BY = 298, HAVING = 299, ORDER_BY = 300,
			WHEN = 301, INSERT = 302, INSERT_TERADATA = 303, INTO = 304, UPDATE = 305, SET = 306, DELETE = 307,
			TRUNCATE = 308, EXECUTE = 309, CALL = 310, MERGE = 311, CASE = 312, CASE_STATEMENT = 313, END = 314,
			VALUES = 316, RAISE = 317, ALIAS = 319, CAST = 320, CONVERT = 321, FOR = 322, AS = 323, CURSOR = 324,
			FETCH = 326, OPEN = 327, DEFAULT = 328, NULL = 329, KEEP = 332, OVER = 333, PARTITION_BY = 334, WINDOW = 335,
			NAME = 336, FUNCTION_NAME = 337, BOOLEAN = 338, DATE = 339, REAL = 340, INT = 341, FLOAT = 342, STRING = 343,
			TYPE = 344, TYPE_OPTION = 345, ROWTYPE = 346, FUNCTION = 347, ROWS = 348, UNION = 353, EXCEPT = 354, INTERSECT = 355,
			ORDER = 356, QUANTIFIER = 357, JOIN = 358, ON = 359, USING = 360, IF = 362, IF_STATEMENT = 363,
			IF_EXPRESSION = 364, THEN = 365, ELSE = 366, ELSIF = 367, WHILE = 368, OR = 369, AND = 370, NOT = 371,
			EXISTS = 372, OUTPUT = 373, IN = 374, OUT = 375, IN_OUT = 376, LIKE = 377, IS = 379, BETWEEN = 380,
			ASSIGN = 381, OPERATOR = 382, COMPARISON = 383, UNARY = 386, AT_TIME_ZONE = 387, CAST_OPERATOR = 388;

	/** Codes that start a statement, where a statement without separator ends. */
	private static final Set<Integer> STATEMENT_STARTS = new HashSet<Integer>(Arrays.asList(SELECT, SELECT_ON, WITH,
			CREATE, DROP, ALTER, GRANT, REVOKE, INSERT, INSERT_TERADATA, UPDATE, DELETE, TRUNCATE, EXECUTE, CALL, MERGE,
			BEGIN, DECLARE, IF, IF_STATEMENT, WHILE, RETURN, SET, SKIPPED_STATEMENT, FETCH, OPEN, RAISE, CASE_STATEMENT,
			END, ELSE, ELSIF, EXCEPTION, LOOP));

	/** Words that end a clause and so are never taken as an alias. */
	private static final Set<String> NOT_ALIASES = new HashSet<String>(Arrays.asList("LIMIT", "OFFSET", "FETCH",
			"WINDOW", "QUALIFY", "LATERAL", "NATURAL", "CROSS", "INNER", "LEFT", "RIGHT", "FULL", "OUTER", "APPLY",
			"TABLESAMPLE", "START", "CONNECT", "RETURNING", "ESCAPE", "SAMPLE", "PIVOT", "UNPIVOT", "GO", "FOR",
			"NOCYCLE", "PARTITION"));

	/** Thrown after a syntax error was recorded, to resume at the next statement. */
	private static class SyntaxError extends RuntimeException {
		/**
		 * The exception carries nothing, because error() records the message before it is thrown.
		 */
		SyntaxError() {
			// No message or cause, suppression off and no writable stack trace, so each throw
			// stays cheap even when many statements fail.
			super(null, null, false, false);
		}
	}

	/**
	 * Tokens peeked but not yet consumed, in source order; index 0 is the current token.
	 */
	private final List<MIRToken> ahead = new ArrayList<MIRToken>();
	/** The last token read, which tells whether the next one starts a statement. */
	private MIRToken lastRead;

	public MIRGenericParser() {
		super();
	}

	// ==== tokens

	private MIRToken read() {
		// lastRead can be ahead of the current token by the lookahead depth, because peek(k) reads
		// several tokens in a row.
		MIRToken t;
		// The flag is set before each fetch, from the previous token read, so the token source
		// knows whether the coming token opens a statement. Tokens that skipToken accepts and
		// tokens of code 325 are dropped; the end token (code 0) is always returned.
		do {
			flags.flagNewStatement(startsStatement(lastRead));
			t = getNextToken();
			lastRead = t;
		} while (t.getCode() > 0 && (skipToken(t) || t.getCode() == 325));
		return t;
	}

	/** True if the token after this one starts a statement: the first, or one after ; BEGIN LOOP or END ... ;. */
	private static boolean startsStatement(MIRToken previous) {
		// Nothing read yet, so the first token of the text starts a statement.
		if (previous == null)
			return true;
		int code = previous.getCode();
		// && binds tighter than ||, so the text test applies only to END: a token "END;" counts as
		// a statement boundary, a bare "END" does not.
		return code == SEPARATOR || code == ';' || code == BEGIN || code == LOOP || code == END
				&& previous.getText().endsWith(";");
	}

	/**
	 * Reads until the buffer holds k + 1 tokens; peek(2) on an empty buffer reads three tokens.
	 */
	private MIRToken peek(int k) {
		while (ahead.size() <= k)
			ahead.add(read());
		return ahead.get(k);
	}

	private MIRToken peek() {
		return peek(0);
	}

	private boolean is(int code) {
		return peek().getCode() == code;
	}

	private MIRToken next() {
		// Buffered tokens go first, so a token that was peeked is never read a second time from
		// the source.
		return ahead.isEmpty() ? read() : ahead.remove(0);
	}

	private boolean accept(int code) {
		if (!is(code))
			return false;
		next();
		return true;
	}

	/**
	 * On a mismatch the current token is left unconsumed, so the error is reported at its
	 * position.
	 */
	private MIRToken expect(int code) {
		if (!is(code))
			throw error();
		return next();
	}

	private static boolean isQuoted(MIRToken t) {
		// The original text is tested, because the parser text has its quotes removed; it is
		// trimmed because it starts with the blanks before the token. Example: original text
		// "Order" trims to a string starting with '"', so it is quoted.
		String s = t.getOriginalText().trim();
		return !s.isEmpty() && (s.charAt(0) == '"' || s.charAt(0) == '[' || s.charAt(0) == '`');
	}

	/** A plain (unquoted) name token with this text. */
	private boolean isWord(int k, String word) {
		MIRToken t = peek(k);
		// Requiring an unquoted name lets a quoted "LIMIT" stay a column name instead of the
		// keyword.
		return t.getCode() == NAME && t.getText().equalsIgnoreCase(word) && !isQuoted(t);
	}

	/** A token that reads as a name: a name, a quoted name or a keyword made of name characters. */
	private static boolean isWordToken(MIRToken t) {
		// a host variable of a query: ?port?, :1
		if (t.getCode() == NAME && t.getText().matches("\\?\\w+\\?|:\\w+"))
			return true;
		// Character tokens, literals and empty texts count only if their code is NAME, which among
		// these holds just for a NAME with empty text.
		if (t.getCode() < 256 || t.getCode() == STRING || t.getCode() == INT || t.getCode() == REAL
				|| t.getCode() == FLOAT || t.getText().isEmpty())
			return t.getCode() == NAME;
		// Any other keyword counts when all its characters are letters, digits, _ $ # or @: a
		// SELECT token "select" passes, while a COMPARISON token "<=" falls back to the quote
		// test, as does a NAME like [Order Details].
		for (char c : t.getText().toCharArray()) {
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#' && c != '@')
				return isQuoted(t);
		}
		return true;
	}

	/** Tokens that start a name in an expression, at lookahead position k. */
	private boolean isNameStart(int k) {
		// Prefix characters count only when a NAME follows, so '@' 'x' is read as the variable @x
		// by namePart.
		switch (peek(k).getCode()) {
		case NAME:
		case FUNCTION_NAME:
		case METHOD:
		case TYPE:
		case CAST:
		case CONVERT:
		case OPENXML:
			return true;
		// The prefixes @ : and # start a variable or temporary name only before a name token.
		case '@':
		case ':':
		case '#':
			return peek(k + 1).getCode() == NAME;
		default:
			return false;
		}
	}

	/**
	 * Records the error at the current, unconsumed token and returns the exception, so call sites
	 * read "throw error()".
	 */
	private RuntimeException error() {
		MIRToken t = peek();
		String message = t.getCode() == EOF ? "syntax error, unexpected end of text"
				: "syntax error, unexpected '" + t.getText() + "'";
		addParsingError(message, t.getLine(), t.getColumn(), t.getEndLine(), t.getEndColumn());
		return new SyntaxError();
	}

	private boolean isSeparator() {
		return is(SEPARATOR) || is(';');
	}

	private boolean atStatementEnd() {
		int code = peek().getCode();
		// ')' counts as an end so that a statement inside brackets returns to its caller; parse()
		// rejects a ')' at top level itself.
		return code == EOF || code == SEPARATOR || code == ';' || code == ')' || STATEMENT_STARTS.contains(code);
	}

	/** Skips a bracketed list, the current token being the opening bracket. */
	private String skipBalanced() {
		// Precondition: the current token is '('; otherwise only that one token is read. The
		// result is the source text with the brackets, e.g. tokens ( 10 , 2 ) with their blanks
		// give "(10, 2)". Reaching the end first is a syntax error.
		StringBuilder sb = new StringBuilder();
		int depth = 0;
		do {
			MIRToken t = next();
			if (t.getCode() == EOF)
				throw error();
			sb.append(t.getOriginalText());
			if (t.getCode() == '(')
				depth++;
			else if (t.getCode() == ')')
				depth--;
		} while (depth > 0);
		return sb.toString().trim();
	}

	/**
	 * Skips the rest of a statement: up to a separator or the end, and at bracket and block depth
	 * 0 also up to a statement keyword when atKeywords is set.
	 */
	private void skipStatement(boolean atKeywords) {
		// Stops before the terminator without consuming it. BEGIN is not a stopping keyword
		// because BEGIN ... END is counted as a block, and CASE is counted the same way because it
		// also closes with END. A ')' at depth 0 stops so that an enclosing bracket stays for its
		// caller. Example: DROP TABLE t; SELECT ... stops at ';'.
		int depth = 0;
		int blocks = 0;
		while (true) {
			MIRToken t = peek();
			int code = t.getCode();
			if (code == EOF || depth == 0 && blocks == 0 && (code == SEPARATOR || code == ';'
					|| atKeywords && code != BEGIN && STATEMENT_STARTS.contains(code) || code == ')'))
				return;
			next();
			if (code == '(')
				depth++;
			else if (code == ')')
				depth--;
			else if (code == BEGIN || code == CASE)
				blocks++;
			else if (code == END && blocks > 0)
				blocks--;
		}
	}

	// ==== nodes

	/** Adds a child after the others. */
	private static void add(MIRExpressionNode parent, MIRExpressionNode child) {
		// Null children are ignored, so methods that return null for a skipped statement can be
		// added directly.
		if (child == null)
			return;
		// The position is the count before adding, so children are numbered 0, 1, 2 in order.
		child.setPosition(parent.getExpressionNodeCount());
		parent.addExpressionNode(child);
	}

	private static MIRStatementNode statement(int type) {
		MIRStatementNode s = new MIRStatementNode();
		s.setStatementType(type);
		return s;
	}

	/**
	 * The name doubles as the original text.
	 */
	private static MIRDelimiterNode delimiter(String name, MIRExpressionNode... children) {
		MIRDelimiterNode d = new MIRDelimiterNode();
		d.setName(name);
		d.setOriginalText(name);
		for (MIRExpressionNode child : children)
			add(d, child);
		return d;
	}

	private static MIRDelimiterNode delimiter(String name, List<MIRExpressionNode> children) {
		return delimiter(name, children.toArray(new MIRExpressionNode[children.size()]));
	}

	private static MIROperatorNode operator(String name, MIRExpressionNode left, MIRExpressionNode right) {
		MIROperatorNode o = new MIROperatorNode();
		o.setName(name);
		o.setOriginalText(name);
		// Missing sides are left out: a unary operator such as NOT x has only a right node.
		if (left != null)
			o.addLeftExpressionNode(left);
		if (right != null)
			o.addRightExpressionNode(right);
		return o;
	}

	private static MIRConstantNode constant(String text) {
		MIRConstantNode c = new MIRConstantNode();
		c.setName(text);
		c.setOriginalText(text);
		return c;
	}

	/** An element node of these name parts, designating type (75, 77 ...) with kind 1, 2 or 3. */
	private static MIRElementNode element(List<String> names, int type, int kind) {
		// Example: names [dbo, T] give the name "dbo.T" with part dbo at position 0 and part T at
		// position 1.
		MIRElementNode e = new MIRElementNode();
		e.setName(String.join(".", names));
		e.setOriginalText(e.getName());
		for (int i = 0; i < names.size(); i++) {
			MIRElementNamePart part = new MIRElementNamePart();
			part.setName(names.get(i));
			part.setPosition((short) i);
			e.addElementNamePart(part);
		}
		SET_ELEMENT_NODE_TYPE(e, (short) type);
		SET_ELEMENT_NODE_KIND(e, (byte) kind);
		return e;
	}

	private static MIRElementNode element(String name, int type, int kind) {
		return element(Arrays.asList(name), type, kind);
	}

	/** A query node: a named classifier with its features, filled by a statement or not. */
	private static MIRQueryNode query(MIRElementNode classifier, MIRDelimiterNode features, MIRStatementNode statement,
			boolean selfReference) {
		// selectReference makes the classifier refer back to this query node; derived tables and
		// common table expressions set it, CREATE and INSERT targets do not.
		MIRQueryNode q = new MIRQueryNode();
		q.addClassifierElementNode(classifier);
		q.addFeatureDelimiterNode(features);
		if (statement != null)
			q.addQueryStatementNode(statement);
		if (selfReference)
			ADD_REFERENCED_NODE(classifier, q);
		return q;
	}

	// ==== statements

	@Override
	public boolean parse() {
		// Clearing the buffer and lastRead lets the same parser parse another text from a fresh
		// state.
		ahead.clear();
		lastRead = null;
		clearNodeLists();
		int failed = 0;
		while (true) {
			MIRToken start = peek();
			if (start.getCode() == EOF)
				break;
			if (isSeparator()) {
				next();
				continue;
			}
			try {
				MIRStatementNode s = statement();
				// A statement must stop at a separator, the end or a statement keyword; a ')' here
				// has no opening bracket.
				if (!atStatementEnd() || is(')'))
					throw error();
				if (s != null) {
					// Positions follow the order of the statements that parsed; skipped statements
					// (null) take none.
					s.setPosition((short) expression.getStatementNodeCount());
					expression.addStatementNode(s);
				}
			}
			catch (SyntaxError e) {
				// Counts statements in error for the error handling after the loop.
				failed++;
				// Resume at the next statement keyword, dropping at least the token that failed.
				if (peek() == start)
					next();
				// The buffered tokens were tested by skipToken when read; once skipUntil returns
				// true they are tested again and dropped from the front while it holds.
				if (skipUntil(peek().getCode())) {
					while (!ahead.isEmpty() && skipToken(ahead.get(0)))
						ahead.remove(0);
				}
			}
		}
		// Statements in error are read over: when others parsed, their errors are dropped so that
		// those keep their lineage; a text without a valid statement fails.
		if (failed > 0 && expression.getStatementNodeCount() > 0) {
			// Example: three statements parsed and one failed gives one ignoreLastError call and a
			// true result; no statement parsed and two failed keeps both errors and returns false.
			for (; failed > 0; failed--)
				ignoreLastError();
		}
		return failed == 0;
	}

	/** Parses statements into parent until one of the codes (or the end). */
	private void statements(MIRExpressionNode parent, int... until) {
		while (true) {
			MIRToken t = peek();
			if (t.getCode() == EOF)
				return;
			for (int code : until) {
				if (t.getCode() == code)
					return;
			}
			// GO ends a batch, so the body of a routine.
			if (isSeparator() && t.getText().equalsIgnoreCase("GO"))
				return;
			if (isSeparator()) {
				next();
				continue;
			}
			add(parent, statement());
			// Each statement of the list must end at a separator, a statement keyword, the end or
			// ')'.
			if (!atStatementEnd())
				throw error();
		}
	}

	/** One statement, or null for a statement that is read over. */
	private MIRStatementNode statement() {
		switch (peek().getCode()) {
		case WITH: {
			MIRDelimiterNode with = with();
			MIRStatementNode s;
			if (is(INSERT) || is(INSERT_TERADATA)) {
				s = insert();
				if (s == null)
					return null;
				// insert() puts the table's query node first in the INTO delimiter; WITH goes to
				// that query's SELECT statement when there is one, else to the INSERT. Example:
				// WITH c AS (...) INSERT INTO t SELECT * FROM c puts WITH under the SELECT inside
				// INTO.
				MIRQueryNode target = (MIRQueryNode) ((MIRDelimiterNode) s.getExpressionNode("INTO")).getExpressionNodeByPosition().get(0);
				add(target.getQueryStatementNode() != null ? target.getQueryStatementNode() : s, with);
			}
			else {
				// Anything else after WITH must be UPDATE, DELETE or a query, and WITH becomes a
				// child of that statement.
				s = is(UPDATE) ? update() : is(DELETE) ? delete() : setOperation();
				add(s, with);
			}
			return s;
		}
		case SELECT:
		case SELECT_ON:
		case VALUES:
			return setOperation();
		case '(':
			// A bracket opens a query such as (SELECT ...) UNION ..., or else an expression.
			if (startsQuery(0))
				return query();
			return expressionStatement();
		case CREATE:
			return create();
		case INSERT:
		case INSERT_TERADATA:
			return insert();
		case UPDATE:
			return update();
		case DELETE:
			return delete();
		case BEGIN:
			return block();
		case IF:
		case IF_STATEMENT:
			// IF( is a function call, IF(a, 1, 2), unless THEN or a statement follows its closing
			// bracket.
			if (peek(1).getCode() == '(' && peek().getCode() == IF && !isIfStatement())
				return expressionStatement();
			return ifStatement();
		case WHILE:
			return whileStatement();
		case EXECUTE:
		case CALL:
			return execute();
		case SET:
			return set();
		case DECLARE:
			next();
			return declarations();
		case RETURN: {
			next();
			// A bare RETURN yields no node.
			if (atStatementEnd())
				return null;
			MIRStatementNode s = statement(14);
			add(s, startsQuery(0) ? query() : expression());
			return s;
		}
		case FOR:
		case LOOP: {
			// FOR ... LOOP and LOOP: a block of the statements up to END LOOP.
			while (!is(LOOP) && !is(EOF)) {
				if (is('('))
					skipBalanced();
				else
					next();
			}
			expect(LOOP);
			MIRStatementNode loop = statement(7);
			statements(loop, END);
			// Only an END token whose text is exactly END may take a separate LOOP token after it.
			if (expect(END).getText().equalsIgnoreCase("END"))
				accept(LOOP);
			return loop;
		}
		case CASE_STATEMENT:
			next();
			// The CASE statement is read over to its END, giving no node.
			skipToEnd();
			return null;
		case DROP:
		case ALTER:
		case TRUNCATE:
		case MERGE:
		case SKIPPED_STATEMENT:
		case FETCH:
		case OPEN:
		case RAISE:
			next();
			// Stops at any statement keyword, so a following statement without separator is still
			// parsed.
			skipStatement(true);
			return null;
		case GRANT:
		case REVOKE:
			next();
			// Keywords are not stopping points here, because GRANT SELECT, UPDATE ON t would
			// otherwise stop at SELECT.
			skipStatement(false);
			return null;
		default:
			return expressionStatement();
		}
	}

	/** IF followed by ( is a condition in brackets when THEN or a statement follows the brackets. */
	private boolean isIfStatement() {
		// Starts at the '(' (k = 1), walks to the matching ')', then looks at the token after it.
		// Example: IF (a > 0) THEN gives true; IF(a, 1, 2) followed by ',' gives false; the end of
		// text gives false.
		int depth = 0;
		int k = 1;
		do {
			int code = peek(k++).getCode();
			if (code == EOF)
				return false;
			if (code == '(')
				depth++;
			else if (code == ')')
				depth--;
		} while (depth > 0);
		int code = peek(k).getCode();
		// END and ELSE are excluded although they start statements: in CASE WHEN x THEN IF(a, 1,
		// 2) END the END closes the CASE, so IF( is a function there.
		return code == THEN || code == BEGIN || STATEMENT_STARTS.contains(code) && code != END && code != ELSE;
	}

	private MIRStatementNode expressionStatement() {
		// These words are read over to the next statement and give no node.
		if (isWord(0, "EXIT") || isWord(0, "CONTINUE") || isWord(0, "GOTO") || isWord(0, "PRINT")) {
			next();
			skipStatement(true);
			return null;
		}
		// Report formulas may start with =.
		accept('=');
		MIRExpressionNode e = expression();
		MIRStatementNode s = statement(0);
		// x := e becomes an "=" operator; a left side of type 111, handled as an element node,
		// gets kind 2, as SET targets do.
		if (accept(ASSIGN)) {
			if (e.getElementType() == 111)
				SET_ELEMENT_NODE_KIND((MIRElementNode) e, (byte) 2);
			e = operator("=", e, expression());
		}
		add(s, e);
		return s;
	}

	private MIRStatementNode block() {
		next();
		MIRStatementNode b = statement(7);
		// Statements run up to END, or up to EXCEPTION where the handlers start.
		statements(b, END, EXCEPTION);
		if (accept(EXCEPTION)) {
			// Exception handlers are read over.
			while (!is(END) && !is(EOF)) {
				// Nested blocks in handlers are read over to their own END, so their END cannot
				// close this block.
				if (is(BEGIN) || is(CASE) || is(IF) || is(IF_STATEMENT) || is(LOOP)) {
					next();
					skipToEnd();
				}
				else {
					next();
				}
			}
		}
		expect(END);
		// A name after END, such as a routine label, is consumed; GO is kept because it ends the
		// batch.
		if (is(NAME) && !isWord(0, "GO"))
			next();
		return b;
	}

	/** Reads over tokens up to the END (END IF, END LOOP ...) that closes the current block. */
	private void skipToEnd() {
		// depth starts at 1 for the block already open. An END whose text is END takes a following
		// IF, LOOP or CASE token with it, so that token does not count as a new opener. Example:
		// IF a THEN x; END IF; END goes to depth 2 at IF, back to 1 at END IF and to 0 at the last
		// END.
		int depth = 1;
		while (depth > 0) {
			MIRToken t = next();
			int code = t.getCode();
			if (code == EOF)
				throw error();
			if (code == BEGIN || code == CASE || code == LOOP || code == IF || code == IF_STATEMENT)
				depth++;
			else if (code == END) {
				if (t.getText().equalsIgnoreCase("END") && (is(IF) || is(IF_STATEMENT) || is(LOOP) || is(CASE)))
					next();
				depth--;
			}
		}
	}

	/**
	 * Two forms: with THEN, lists of statements closed by END; without THEN, single statements as
	 * in IF c stmt ELSE stmt.
	 */
	private MIRStatementNode ifStatement() {
		next();
		MIRStatementNode s = statement(19);
		MIRExpressionNode condition = expression();
		MIRDelimiterNode then = delimiter("THEN");
		then.addConditionExpressionNode(condition);
		add(s, then);
		if (accept(THEN)) {
			statements(then, ELSE, ELSIF, END);
			// The nested call takes ELSIF as its IF keyword and reads the closing END IF itself,
			// so this returns at once. Example: IF a THEN x ELSIF b THEN y END IF gives THEN[x]
			// and ELSE[IF b THEN[y]].
			if (is(ELSIF)) {
				MIRDelimiterNode otherwise = delimiter("ELSE");
				add(otherwise, ifStatement());
				add(s, otherwise);
				return s;
			}
			if (accept(ELSE)) {
				MIRDelimiterNode otherwise = delimiter("ELSE");
				statements(otherwise, END);
				add(s, otherwise);
			}
			// END IF: the IF token after a plain END belongs to this END.
			if (expect(END).getText().equalsIgnoreCase("END") && (is(IF) || is(IF_STATEMENT) || is(IF_EXPRESSION)))
				next();
		}
		else {
			add(then, statement());
			// Separators between the statement and ELSE are dropped so that IF c stmt; ELSE stmt
			// still pairs the ELSE with this IF.
			while (isSeparator())
				next();
			if (accept(ELSE)) {
				MIRDelimiterNode otherwise = delimiter("ELSE");
				add(otherwise, statement());
				add(s, otherwise);
			}
		}
		return s;
	}

	/**
	 * The loop condition sits on a THEN delimiter as for IF; the body is either a LOOP ... END
	 * LOOP list or one statement.
	 */
	private MIRStatementNode whileStatement() {
		next();
		MIRStatementNode s = statement(19);
		MIRDelimiterNode body = delimiter("THEN");
		body.addConditionExpressionNode(expression());
		add(s, body);
		if (accept(LOOP)) {
			statements(body, END);
			if (expect(END).getText().equalsIgnoreCase("END"))
				accept(LOOP);
		}
		else {
			add(body, statement());
		}
		return s;
	}

	/** EXEC, EXECUTE and CALL of a procedure: an operation node; dynamic SQL is read over. */
	private MIRStatementNode execute() {
		// Only a keyword of code CALL followed by a name builds a node; EXECUTE, a bracket, a
		// string or anything else is read over.
		MIRToken keyword = next();
		if (keyword.getCode() == EXECUTE || is('(') || is(STRING) || !isNameStart(0)) {
			skipStatement(true);
			return null;
		}
		List<String> names = qualifiedName();
		// @ret = proc: the return variable is dropped and the name after '=' is the procedure.
		if (accept('='))
			names = qualifiedName();
		MIROperationNode call = new MIROperationNode();
		// The node name is the last part and the original text the full name: dbo.p gives the name
		// p and the original text "dbo.p".
		call.setName(names.get(names.size() - 1));
		call.setOriginalText(String.join(".", names));
		if (accept('(')) {
			if (!is(')')) {
				do {
					add(call, expression());
				} while (accept(','));
			}
			expect(')');
		}
		else if (!atStatementEnd()) {
			// Unbracketed arguments: @a = 1 becomes an "=" operator, and an OUTPUT marker after
			// the value is dropped.
			do {
				MIRExpressionNode argument = expression();
				if (accept('='))
					argument = operator("=", argument, expression());
				accept(OUTPUT);
				add(call, argument);
			} while (accept(','));
		}
		MIRStatementNode s = statement(0);
		add(s, call);
		return s;
	}

	private MIRStatementNode set() {
		next();
		// SET without a target name, or a target without '=' or ':=' as in SET NOCOUNT ON, is read
		// over and yields null.
		if (!isNameStart(0)) {
			skipStatement(true);
			return null;
		}
		MIRElementNode target = element(qualifiedName(), 77, 2);
		if (!accept('=') && !accept(ASSIGN)) {
			skipStatement(true);
			return null;
		}
		MIRStatementNode s = statement(0);
		add(s, operator("=", target, startsQuery(0) ? query() : expression()));
		return s;
	}

	/**
	 * Variable declarations (DECLARE @a INT = 1, @b ...; or the declarative part of a routine, up
	 * to BEGIN): element nodes of type 24. Cursors and types are read over.
	 */
	private MIRStatementNode declarations() {
		// Declarations starting with @ form one comma list; otherwise they are items separated by
		// separators up to BEGIN.
		MIRStatementNode s = statement(11);
		boolean list = peek().getText().startsWith("@") || is('@');
		while (!is(BEGIN) && !is(EOF)) {
			if (isSeparator()) {
				next();
				continue;
			}
			if (is(CURSOR) || isWord(0, "TYPE") || isWord(0, "PRAGMA") || is(FUNCTION) || is(PROCEDURE)
					|| !isNameStart(0) || is(1, CURSOR) || is(1, EXCEPTION)) {
				skipStatement(false);
			}
			else {
				// The dotted name is joined first, so a.b becomes one part named "a.b".
				MIRElementNode variable = element(String.join(".", qualifiedName()), 24, 3);
				accept(AS);
				if (is(CURSOR) || is(TABLE)) {
					skipStatement(false);
				}
				else {
					// The type text becomes the data type and an initial value's source text the
					// description, e.g. @d DATETIME = GETDATE() gives "DATETIME" and "GETDATE()".
					variable.setDataType(typeText());
					if (accept('=') || accept(ASSIGN) || accept(DEFAULT))
						variable.setDescription(expressionText());
					// Options after the type, such as NOT NULL, are read over up to the next item.
					while (!is(',') && !isSeparator() && !is(EOF) && !is(BEGIN) && !STATEMENT_STARTS.contains(peek().getCode()))
						next();
				}
				add(s, variable);
			}
			// The comma form continues only after a comma; the other form only at a separator,
			// which the next pass consumes.
			if (list) {
				if (!accept(','))
					break;
			}
			else if (!isSeparator()) {
				break;
			}
		}
		return s;
	}

	/** The source text of an expression, which is read over. */
	private String expressionText() {
		// Stops before a ',' ')' or separator at depth 0, unconsumed; the original texts are
		// joined, so blanks inside are kept.
		StringBuilder sb = new StringBuilder();
		int depth = 0;
		while (!is(EOF) && !(depth == 0 && (is(',') || is(')') || isSeparator()))) {
			MIRToken t = next();
			if (t.getCode() == '(')
				depth++;
			else if (t.getCode() == ')')
				depth--;
			sb.append(t.getOriginalText());
		}
		return sb.toString().trim();
	}

	// ==== CREATE

	private MIRStatementNode create() {
		// Words between CREATE and VIEW, TABLE, PROCEDURE or FUNCTION are modifiers: OR REPLACE is
		// dropped, listed words are kept, and any other word, as in CREATE INDEX, reads the
		// statement over and yields null.
		MIRToken keyword = next();
		StringBuilder modifiers = new StringBuilder();
		while (!is(VIEW) && !is(TABLE) && !is(PROCEDURE) && !is(FUNCTION)) {
			if (!isWordToken(peek()) || is(EOF) || isSeparator()) {
				skipStatement(true);
				return null;
			}
			MIRToken t = next();
			if (t.getText().equalsIgnoreCase("OR") || t.getText().equalsIgnoreCase("REPLACE")) {
				continue;
			}
			if (!Arrays.asList("TEMP", "TEMPORARY", "GLOBAL", "LOCAL", "MATERIALIZED", "FORCE", "NOFORCE", "RECURSIVE",
					"SECURE", "UNLOGGED", "VOLATILE", "MULTISET", "SET", "EXTERNAL", "TRANSIENT", "DEFINER", "ALGORITHM",
					"SQL", "SECURITY", "INVOKER", "UNDEFINED", "MERGE", "TEMPTABLE").contains(t.getText().toUpperCase())
					&& t.getCode() != SET && t.getCode() != MERGE) {
				skipStatement(true);
				return null;
			}
			modifiers.append(modifiers.length() > 0 ? " " : "").append(t.getText());
		}
		MIRDelimiterNode create = delimiter("CREATE");
		create.setOriginalText(keyword.getText());
		MIRStatementNode s;
		if (is(VIEW))
			s = createView(create);
		else if (is(TABLE))
			s = createTable(create);
		else
			s = createRoutine(create);
		// Example: CREATE OR REPLACE TEMP VIEW v AS SELECT ... adds a constant "TEMP" after the
		// VIEW delimiter.
		if (s != null && modifiers.length() > 0)
			add(s, constant(modifiers.toString()));
		return s;
	}

	private MIRStatementNode createView(MIRDelimiterNode create) {
		next();
		if (isWord(0, "IF")) {
			next();
			accept(NOT);
			accept(EXISTS);
		}
		MIRElementNode name = element(qualifiedName(), 75, 2);
		MIRDelimiterNode columns = delimiter("(");
		if (is('(')) {
			next();
			do {
				// Only each column's name is kept; the rest of its item is read over.
				add(columns, element(nameText(next()), 77, 2));
				if (!is(',') && !is(')'))
					skipStatementPart();
			} while (accept(','));
			expect(')');
		}
		// View options up to AS are read over.
		while (!is(AS) && !is(EOF))
			next();
		// Reaching the end without AS is a syntax error.
		expect(AS);
		MIRStatementNode select = query();
		// WITH CHECK OPTION, PRIMARY KEY (CQL) ...
		if (!atStatementEnd() || is(WITH))
			skipStatement(false);
		MIRStatementNode s = statement(5);
		add(s, create);
		// Statement 5 holds the CREATE delimiter and then a VIEW delimiter with the query node of
		// name, columns and query.
		add(s, delimiter("VIEW", query(name, columns, select, false)));
		return s;
	}

	/** Reads over the rest of a column definition, up to , or ) at depth 0. */
	private void skipStatementPart() {
		// Stops before a ',' or ')' at depth 0, so the list loop can test for the next item.
		int depth = 0;
		while (!is(EOF) && !(depth == 0 && (is(',') || is(')')))) {
			MIRToken t = next();
			if (t.getCode() == '(')
				depth++;
			else if (t.getCode() == ')')
				depth--;
		}
	}

	private MIRStatementNode createTable(MIRDelimiterNode create) {
		next();
		if (isWord(0, "IF")) {
			next();
			accept(NOT);
			accept(EXISTS);
		}
		MIRElementNode name = element(qualifiedName(), 75, 2);
		MIRDelimiterNode columns = delimiter("(");
		MIRStatementNode select = null;
		// A bracket that opens a query is not a column list; the options loop below then skips it
		// whole.
		if (is('(') && !startsQuery(0)) {
			next();
			do {
				// Table constraints and indexes are read over.
				if (is(349) || is(350) || is(352) || is(284) || isWord(0, "CHECK") || isWord(0, "KEY")
						|| isWord(0, "INDEX") || isWord(0, "CONSTRAINT") || isWord(0, "PERIOD") || isWord(0, "FULLTEXT")
						|| isWord(0, "EXCLUDE") || isWord(0, "LIKE")) {
					skipStatementPart();
					continue;
				}
				// The first token is the column name and typeText reads its type; defaults and
				// constraints after it are read over.
				MIRElementNode column = element(nameText(next()), 77, 2);
				column.setDataType(typeText());
				add(columns, column);
				skipStatementPart();
			} while (accept(','));
			expect(')');
		}
		// Table options up to AS or the end of the statement.
		while (!is(AS) && !isSeparator() && !is(EOF)) {
			if (is('('))
				skipBalanced();
			else
				next();
		}
		// CREATE TABLE ... AS SELECT fills the query node with the query; a trailing WITH clause
		// is read over.
		if (accept(AS)) {
			select = query();
			if (is(WITH)) {
				next();
				skipStatement(true);
			}
		}
		MIRStatementNode s = statement(5);
		add(s, create);
		add(s, delimiter("TABLE", query(name, columns, select, false)));
		return s;
	}

	/** A type: its name, the bracket after it and the type options that follow. */
	private String typeText() {
		// Without a word at the current token, returns "" and consumes nothing. Examples:
		// NUMBER(10, 2) gives "NUMBER(10, 2)"; DOUBLE PRECISION gives "DOUBLE PRECISION"; INT
		// UNSIGNED gives "INT UNSIGNED".
		if (!isWordToken(peek()))
			return "";
		StringBuilder sb = new StringBuilder(next().getText());
		if (is('('))
			sb.append(skipBalanced());
		while (is(TYPE_OPTION) || is(ROWTYPE) || is(TYPE) || isWord(0, "UNSIGNED") || isWord(0, "VARYING")
				|| isWord(0, "PRECISION")) {
			sb.append(' ').append(next().getText());
			if (is('('))
				sb.append(skipBalanced());
		}
		return sb.toString();
	}

	/**
	 * CREATE PROCEDURE or FUNCTION: the PROCEDURE (or FUNCTION) delimiter holds the routine node
	 * (type 23) and the parameters (type 24, kind 1 in, 2 out, 3 in and out); the body is the AS
	 * statement.
	 */
	private MIRStatementNode createRoutine(MIRDelimiterNode create) {
		MIRToken keyword = next();
		MIRDelimiterNode routine = delimiter(keyword.getCode() == PROCEDURE ? "PROCEDURE" : "FUNCTION");
		add(routine, element(qualifiedName(), 23, 3));
		MIRDelimiterNode parameters = delimiter("(");
		boolean brackets = accept('(');
		// Parameters are either in brackets or unbracketed names starting with @.
		if (brackets || peek().getText().startsWith("@")) {
			while (!is(')') && !is(EOF) && !is(AS) && !is(WITH)) {
				// The mode may come before the name or after it. Example: p IN OUT NUMBER gives
				// kind 3 through the IN then OUT test; p OUT NUMBER gives 2; no mode gives 1.
				int kind = 1;
				if (accept(IN))
					kind = 1;
				else if (accept(OUT))
					kind = 2;
				else if (accept(IN_OUT))
					kind = 3;
				else if (isWord(0, "INOUT")) {
					next();
					kind = 3;
				}
				String name = String.join(".", qualifiedName());
				if (accept(IN_OUT))
					kind = 3;
				else if (accept(OUT))
					kind = 2;
				else if (accept(IN))
					kind = accept(OUT) ? 3 : 1;
				accept(AS);
				MIRElementNode parameter = element(name, 24, kind);
				parameter.setDataType(typeText());
				if (accept('=') || accept(DEFAULT) || accept(ASSIGN))
					parameter.setDescription(expressionText());
				// Leftovers up to the next parameter are read over; an OUTPUT or OUT among them
				// makes the parameter kind 2, as in @p INT OUTPUT.
				while (!is(',') && !is(')') && !is(EOF) && !is(AS)) {
					MIRToken t = next();
					if (t.getCode() == OUTPUT || t.getText().equalsIgnoreCase("OUTPUT") || t.getText().equalsIgnoreCase("OUT"))
						SET_ELEMENT_NODE_KIND(parameter, (byte) 2);
				}
				// Positions count from 0, the count before this parameter is added.
				options.setParameterAlias(parameters.getExpressionNodeCount(), name);
				add(parameters, parameter);
				if (!accept(','))
					break;
			}
			if (brackets)
				expect(')');
		}
		add(routine, parameters);
		// Return type, language and options up to the body.
		while (!is(AS) && !is(BEGIN) && !is(IS) && !isWord(0, "IS") && !is(EOF)) {
			if (is('('))
				skipBalanced();
			else
				next();
		}
		// Without AS or IS, one NAME token is taken if present.
		if (!accept(AS) && !accept(IS))
			accept(NAME);
		MIRStatementNode declarations = null;
		// Declarations start at DECLARE, or at a name followed by a type or another name, as in v
		// NUMBER;.
		if (accept(DECLARE) || isNameStart(0) && (is(1, TYPE) || is(1, NAME)))
			declarations = declarations();
		MIRStatementNode body;
		// A body that is just BEGIN ... END is the block itself; otherwise a type 7 statement
		// holds the declarations and then the block, or the statements up to the end of text or
		// GO.
		if (is(BEGIN) && declarations == null) {
			body = block();
		}
		else {
			body = statement(7);
			add(body, declarations);
			if (is(BEGIN))
				add(body, block());
			else
				statements(body);
		}
		body.setName("AS");
		MIRStatementNode s = statement(5);
		add(s, create);
		add(s, routine);
		add(s, body);
		return s;
	}

	// ==== INSERT, UPDATE, DELETE

	/** INSERT: the INTO delimiter holds a query node naming the table, its columns and the query. */
	private MIRStatementNode insert() {
		next();
		// INSERT ALL and INSERT FIRST are read over and yield null.
		if (isWord(0, "ALL") || isWord(0, "FIRST")) {
			skipStatement(true);
			return null;
		}
		accept(INTO);
		accept(TABLE);
		MIRElementNode table = element(qualifiedName(), 75, 2);
		// The alias after the table is dropped: next() consumes the name after AS, or the name
		// itself, but not PARTITION or OVERWRITE.
		if (accept(AS) || is(NAME) && !isWord(0, "PARTITION") && !isWord(0, "OVERWRITE"))
			next();
		if (isWord(0, "PARTITION")) {
			next();
			skipBalanced();
		}
		MIRDelimiterNode columns = delimiter("(");
		// A bracket that opens a query, as in INSERT INTO t (SELECT ...), is not a column list.
		if (is('(') && !startsQuery(0)) {
			next();
			do {
				List<String> names = qualifiedName();
				// Only the last part of a column name is kept: t.a gives a.
				add(columns, element(names.get(names.size() - 1), 77, 2));
			} while (accept(','));
			expect(')');
		}
		MIRStatementNode select = null;
		// Without VALUES or a query, such as DEFAULT VALUES, the source is read over and the query
		// node has no statement.
		if (is(VALUES) || startsQuery(0))
			select = query();
		else
			skipStatement(true);
		// ON CONFLICT, ON DUPLICATE KEY, RETURNING ...
		if (!atStatementEnd())
			skipStatement(true);
		MIRStatementNode s = statement(2);
		add(s, delimiter("INTO", query(table, columns, select, false)));
		return s;
	}

	/** A table being written, with its alias as an "AS" operator. */
	private MIRExpressionNode target() {
		// Example: UPDATE t x SET ... gives AS(t, x), the alias of kind 3 referring to the table.
		MIRElementNode table = element(qualifiedName(), 75, 2);
		if (accept(AS) || isAlias()) {
			MIRElementNode alias = element(aliasName(), 75, 3);
			ADD_REFERENCED_NODE(alias, table);
			return operator("AS", table, alias);
		}
		return table;
	}

	private MIRStatementNode update() {
		next();
		MIRStatementNode s = statement(3);
		add(s, delimiter("UPDATE", target()));
		expect(SET);
		MIRDelimiterNode set = delimiter("SET");
		do {
			// Each bracketed column gets its own "=" operator; the value is attached only when
			// there is one column, so (a, b) = (SELECT ...) gives = (a) and = (b) without right
			// sides.
			if (is('(')) {
				// (a, b) = (SELECT ...)
				next();
				List<MIRElementNode> columns = new ArrayList<MIRElementNode>();
				do {
					columns.add(element(qualifiedName(), 77, 2));
				} while (accept(','));
				expect(')');
				expect('=');
				MIRExpressionNode value = primary();
				for (MIRElementNode column : columns)
					add(set, operator("=", column, columns.size() == 1 ? value : null));
				continue;
			}
			MIRElementNode column = element(qualifiedName(), 77, 2);
			// A COMPARISON token in place of '=' is also accepted.
			if (!accept('='))
				expect(COMPARISON);
			add(set, operator("=", column, expression()));
		} while (accept(','));
		add(s, set);
		// UPDATE ... FROM adds the tables of the FROM list.
		if (accept(FROM))
			add(s, from());
		if (accept(WHERE))
			add(s, delimiter("WHERE", expression()));
		if (!atStatementEnd())
			skipStatement(true);
		return s;
	}

	private MIRStatementNode delete() {
		next();
		// The FROM after DELETE is optional; a second FROM or USING lists the joined tables.
		accept(FROM);
		MIRStatementNode s = statement(8);
		add(s, delimiter("DELETE", delimiter("FROM", target())));
		if (accept(FROM) || accept(USING))
			add(s, from());
		if (accept(WHERE))
			add(s, delimiter("WHERE", expression()));
		if (!atStatementEnd())
			skipStatement(true);
		return s;
	}

	// ==== queries

	/** True if a query starts at token k, possibly in brackets. */
	private boolean startsQuery(int k) {
		// Brackets are skipped; VALUES counts only inside brackets. Example: ((SELECT gives true,
		// VALUES (1) at k = 0 gives false, (VALUES (1)) gives true.
		while (peek(k).getCode() == '(')
			k++;
		int code = peek(k).getCode();
		return code == SELECT || code == SELECT_ON || code == WITH || code == VALUES && k > 0;
	}

	private MIRStatementNode query() {
		// WITH becomes a child of the whole set operation, after its other nodes.
		MIRDelimiterNode with = is(WITH) ? with() : null;
		MIRStatementNode s = setOperation();
		if (with != null)
			add(s, with);
		return s;
	}

	/** WITH: query nodes naming each common table expression. */
	private MIRDelimiterNode with() {
		// The name is kind 1, the columns are optional, and words after AS, such as MATERIALIZED,
		// are read over up to the bracket of the query.
		next();
		MIRDelimiterNode with = delimiter("WITH");
		do {
			MIRElementNode name = element(nameText(next()), 75, 1);
			MIRDelimiterNode columns = delimiter("(");
			if (accept('(')) {
				do {
					add(columns, element(nameText(next()), 77, 2));
				} while (accept(','));
				expect(')');
			}
			expect(AS);
			while (!is('(') && isWordToken(peek()))
				next();
			expect('(');
			MIRStatementNode select = query();
			expect(')');
			add(with, query(name, columns, select, true));
		} while (accept(','));
		return with;
	}

	/** Queries joined by UNION, EXCEPT or INTERSECT: statement 6 holding the operator first. */
	private MIRStatementNode setOperation() {
		// Left-associative: A UNION B EXCEPT C gives 6(EXCEPT(6(UNION(A, B)), C)). Quantifiers
		// such as ALL are dropped, and a final ORDER BY is added to the outermost statement.
		MIRStatementNode left = queryTerm();
		while (is(UNION) || is(EXCEPT) || is(INTERSECT)) {
			MIRToken op = next();
			while (is(QUANTIFIER))
				next();
			MIRStatementNode right = queryTerm();
			MIRStatementNode s = statement(6);
			add(s, operator(op.getText().toUpperCase(), left, right));
			left = s;
		}
		if (accept(ORDER_BY))
			add(left, delimiter("ORDER BY", orderList()));
		skipLimit();
		return left;
	}

	private MIRStatementNode queryTerm() {
		// A bracket here must hold a query, since VALUES and SELECT are the only unbracketed
		// terms.
		if (accept('(')) {
			MIRStatementNode s = query();
			expect(')');
			return s;
		}
		if (is(VALUES))
			return values();
		if (is(SELECT) || is(SELECT_ON))
			return select();
		throw error();
	}

	/** VALUES rows: a statement 1 whose SELECT delimiter is the first row. */
	private MIRStatementNode values() {
		// Each comma starts a new row: VALUES (1, 2), (3, 4) gives SELECT[1, 2] and VALUES[3, 4];
		// unbracketed VALUES 1, 2 gives two rows of one value.
		next();
		MIRStatementNode s = statement(1);
		boolean first = true;
		do {
			MIRDelimiterNode row = delimiter(first ? "SELECT" : "VALUES");
			if (accept('(')) {
				do {
					add(row, expression());
				} while (accept(','));
				expect(')');
			}
			else {
				add(row, expression());
			}
			add(s, row);
			first = false;
		} while (accept(','));
		return s;
	}

	private MIRStatementNode select() {
		MIRStatementNode s = statement(1);
		// The bracket after a SELECT_ON token is read over.
		if (next().getCode() == SELECT_ON) {
			skipBalanced();
		}
		while (is(QUANTIFIER))
			next();
		// TOP is dropped only before a number or bracket, so a column named TOP is kept.
		if (isWord(0, "TOP") && (peek(1).getCode() == INT || peek(1).getCode() == '(')) {
			next();
			if (is('('))
				skipBalanced();
			else
				next();
			if (isWord(0, "PERCENT"))
				next();
		}
		MIRDelimiterNode list = delimiter("SELECT");
		do {
			add(list, selectItem());
		} while (accept(','));
		add(s, list);
		// SELECT INTO targets are consumed by qualifiedName and the names are thrown away.
		if (accept(INTO)) {
			// SELECT INTO variables or a new table: the targets are read over.
			do {
				qualifiedName();
			} while (accept(','));
		}
		if (accept(FROM))
			add(s, from());
		// Clauses may come in any order and repeat; the loop ends at the first token that starts
		// none.
		while (true) {
			if (accept(WHERE)) {
				add(s, delimiter("WHERE", expression()));
			}
			else if (accept(GROUP_BY)) {
				MIRDelimiterNode group = delimiter("GROUP BY");
				while (is(QUANTIFIER))
					next();
				do {
					// An empty grouping () is dropped.
					if (is('(') && peek(1).getCode() == ')') {
						next();
						next();
						continue;
					}
					add(group, expression());
				} while (accept(','));
				add(s, group);
			}
			else if (accept(HAVING)) {
				add(s, delimiter("HAVING", expression()));
			}
			else if (is(CONDITION_CLAUSE)) {
				// The delimiter takes the clause token's own text, upper-cased; a NOCYCLE word
				// after it is dropped.
				String name = next().getText().toUpperCase();
				if (isWord(0, "NOCYCLE"))
					next();
				add(s, delimiter(name, expression()));
			}
			else if (accept(WINDOW)) {
				// WINDOW name AS (...) definitions are read over.
				do {
					next();
					expect(AS);
					skipBalanced();
				} while (accept(','));
			}
			else if (accept(ORDER_BY)) {
				add(s, delimiter("ORDER BY", orderList()));
			}
			else if (!skipLimit()) {
				break;
			}
		}
		return s;
	}

	/** Reads over LIMIT, OFFSET, FETCH FIRST and FOR UPDATE clauses; true if one was read. */
	private boolean skipLimit() {
		// LIMIT n, m and LIMIT n OFFSET m are read in one pass: next() inside the condition
		// consumes OFFSET and the second expression follows. FETCH is read up to ONLY or TIES
		// inclusive; FOR UPDATE and its kin up to the statement end. The parsed expressions are
		// discarded.
		boolean found = false;
		while (true) {
			if (isWord(0, "LIMIT") || isWord(0, "OFFSET")) {
				next();
				expression();
				if (accept(',') || isWord(0, "OFFSET") && next() != null)
					expression();
				if (isWord(0, "ROW") || isWord(0, "ROWS") || is(ROWS))
					next();
			}
			else if (is(FETCH) || isWord(0, "FETCH")) {
				while (!is(EOF) && !isWord(0, "ONLY") && !isWord(0, "TIES"))
					next();
				next();
			}
			else if (is(FOR) && (is(1, UPDATE) || isWord(1, "READ") || isWord(1, "XML") || isWord(1, "BROWSE")
					|| isWord(1, "SHARE") || isWord(1, "FETCH"))) {
				next();
				while (!atStatementEnd())
					next();
			}
			else {
				return found;
			}
			found = true;
		}
	}

	private boolean is(int k, int code) {
		return peek(k).getCode() == code;
	}

	/**
	 * Sort words such as ASC, DESC and NULLS FIRST are dropped; only the expressions are kept.
	 */
	private List<MIRExpressionNode> orderList() {
		List<MIRExpressionNode> list = new ArrayList<MIRExpressionNode>();
		do {
			list.add(expression());
			while (is(ORDER) || isWord(0, "NULLS") || isWord(0, "FIRST") || isWord(0, "LAST") || isWord(0, "ASC")
					|| isWord(0, "DESC"))
				next();
		} while (accept(','));
		return list;
	}

	/**
	 * A select item: * and t.* are * delimiters holding the qualifier (feature type 77 with a
	 * classifier part); an aliased expression is an "=" operator whose left side is the alias.
	 */
	private MIRExpressionNode selectItem() {
		// k steps over name '.' pairs, so t.* stops with k = 2 at '*' and s.t.* with k = 4.
		int k = 0;
		while (isNameStart(k) && is(k + 1, '.'))
			k += 2;
		// A bare '*' (k = 0) or one after a name is a star item; the names and dots are consumed,
		// then the '*'.
		if (is(k, '*') && (k == 0 || isWordToken(peek(k - 2)))) {
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < k; i += 2) {
				names.add(nameText(next()));
				next();
			}
			next();
			return star(names);
		}
		MIRExpressionNode e = expression();
		// Type 115 with the name "=", handled below as an operator node.
		if (e.getElementType() == 115 && e.getName().equals("=")) {
			MIROperatorNode o = (MIROperatorNode) e;
			// alias = expression, @variable = expression (SQL Server)
			if (o.getLeftExpressionNode() != null && o.getLeftExpressionNode().getElementType() == 111
					&& ((MIRElementNode) o.getLeftExpressionNode()).getElementNamePartCount() == 1
					&& (options.getLangType() == 2 || o.getLeftExpressionNode().getName().startsWith("@"))) {
				// In language type 2, or with an @ name, a one-part left side is an alias or
				// variable of kind 2, and the operator is the item.
				SET_ELEMENT_NODE_KIND((MIRElementNode) o.getLeftExpressionNode(), (byte) 2);
				return o;
			}
			// Other "=" comparisons are wrapped in a "(" delimiter, so they are not taken for an
			// alias operator.
			e = delimiter("(", e);
		}
		String alias = null;
		// After AS, a string alias such as 'Total' is unquoted.
		if (accept(AS) || accept(ALIAS))
			alias = is(STRING) ? unquote(next().getText()) : nameText(next());
		else if (isAlias())
			alias = aliasName();
		if (alias != null)
			return operator("=", element(alias, 77, 2), e);
		return e;
	}

	private static String unquote(String s) {
		// Strips the first and last characters when the first is ' or ", e.g. 'Total' gives Total;
		// the last character is not checked.
		if (s.length() >= 2 && (s.charAt(0) == '\'' || s.charAt(0) == '"'))
			return s.substring(1, s.length() - 1);
		return s;
	}

	/**
	 * Example: qualifier [t] gives a part t of source type 75, destination type 77 and the
	 * original text "t.*"; an empty qualifier gives an element with an empty name and the text
	 * "*".
	 */
	private MIRDelimiterNode star(List<String> qualifier) {
		MIRDelimiterNode star = delimiter("*");
		MIRElementNode e = new MIRElementNode();
		e.setName(String.join(".", qualifier));
		e.setOriginalText(e.getName());
		for (int i = 0; i < qualifier.size(); i++) {
			MIRElementNamePart part = new MIRElementNamePart();
			part.setName(qualifier.get(i));
			part.setPosition((short) i);
			if (i == qualifier.size() - 1)
				part.setSourceElementType((short) 75);
			e.addElementNamePart(part);
		}
		e.setDestinationElementType((short) 77);
		SET_ELEMENT_NODE_KIND(e, (byte) 1);
		add(star, e);
		star.setOriginalText(qualifier.isEmpty() ? "*" : e.getName() + ".*");
		return star;
	}

	private boolean isAlias() {
		MIRToken t = peek();
		// A quoted name is always an alias, even one in NOT_ALIASES; an unquoted LEFT is not.
		return t.getCode() == NAME && (isQuoted(t) || !NOT_ALIASES.contains(t.getText().toUpperCase()));
	}

	private String aliasName() {
		MIRToken t = next();
		return t.getCode() == STRING ? unquote(t.getText()) : nameText(t);
	}

	private MIRDelimiterNode from() {
		MIRDelimiterNode from = delimiter("FROM");
		do {
			add(from, tableReference());
		} while (accept(','));
		return from;
	}

	/** Tables joined: "JOIN" operators with the ON condition as their condition node. */
	private MIRExpressionNode tableReference() {
		MIRExpressionNode left = tablePrimary();
		// Left-associative: a JOIN b JOIN c gives JOIN(JOIN(a, b), c); for NATURAL JOIN the next()
		// calls consume both tokens.
		while (is(JOIN) || isWord(0, "NATURAL") && (is(1, JOIN) || isWord(1, "JOIN"))) {
			if (!accept(JOIN)) {
				next();
				next();
			}
			MIROperatorNode join = operator("JOIN", left, tablePrimary());
			if (accept(ON)) {
				join.addConditionExpressionNode(expression());
			}
			else if (accept(USING)) {
				MIRDelimiterNode using = delimiter("USING");
				expect('(');
				do {
					// USING columns are elements of kind 1 in a USING delimiter, the condition of
					// the join.
					add(using, element(nameText(next()), 77, 1));
				} while (accept(','));
				expect(')');
				join.addConditionExpressionNode(using);
			}
			left = join;
		}
		return left;
	}

	private void skipHints() {
		while (true) {
			// Hints are WITH_HINT, or WITH followed by '(' as in WITH (NOLOCK); PIVOT brackets and
			// sample clauses are read over too.
			if (is(WITH_HINT) || is(WITH) && is(1, '(')) {
				next();
				if (is('('))
					skipBalanced();
			}
			else if (is(PIVOT)) {
				next();
				skipBalanced();
			}
			else if (isWord(0, "TABLESAMPLE") || isWord(0, "SAMPLE")) {
				next();
				while (!is('(') && !is(EOF))
					next();
				skipBalanced();
			}
			else {
				return;
			}
		}
	}

	private MIRExpressionNode tablePrimary() {
		// LATERAL and ONLY are dropped before the table.
		if (isWord(0, "LATERAL") || isWord(0, "ONLY"))
			next();
		if (is('(')) {
			if (startsQuery(0)) {
				next();
				MIRStatementNode select = query();
				expect(')');
				return derivedTable(select, null);
			}
			// A bracketed join: its alias is read and discarded, and the joined tables are
			// returned as they are.
			next();
			MIRExpressionNode joined = tableReference();
			expect(')');
			skipHints();
			if (accept(AS) || isAlias())
				aliasName();
			return joined;
		}
		if (is(OPENXML)) {
			next();
			skipBalanced();
			MIRDelimiterNode columns = delimiter("(");
			// OPENXML columns come from a WITH list or, without one, from the getXmlColumns chain
			// followed through NEXT_NODE.
			if (is(WITH) || is(WITH_HINT)) {
				next();
				if (is('(')) {
					next();
					do {
						add(columns, element(nameText(next()), 77, 2));
						skipStatementPart();
					} while (accept(','));
					expect(')');
				}
			}
			else {
				for (MIRExpressionNode n = getXmlColumns(); n != null; n = NEXT_NODE(n))
					add(columns, n);
			}
			return derivedTable(null, columns);
		}
		// CONSTANT_NAME and TABLE tokens may also start a table.
		if (!isNameStart(0) && !is(CONSTANT_NAME) && !is(TABLE))
			throw error();
		List<String> names = qualifiedName();
		MIRExpressionNode table;
		if (is('(')) {
			// A name followed by '(' is a table function call.
			table = call(names);
		}
		else {
			table = element(names, 75, 3);
		}
		skipHints();
		if (accept(AS) || isAlias()) {
			MIRElementNode alias = element(aliasName(), 75, 3);
			// A column alias list after the alias is read over.
			if (is('('))
				skipBalanced();
			// An aliased element table gets kind 1; without alias it keeps kind 3. Example: FROM
			// dbo.T x gives AS(dbo.T, x).
			if (table.getElementType() == 111)
				SET_ELEMENT_NODE_KIND((MIRElementNode) table, (byte) 1);
			ADD_REFERENCED_NODE(alias, table);
			skipHints();
			return operator("AS", table, alias);
		}
		return table;
	}

	/** A derived table: a query node named by its alias, which refers to the query node itself. */
	private MIRQueryNode derivedTable(MIRStatementNode select, MIRDelimiterNode columns) {
		// Without an alias the query node's classifier has an empty name.
		String alias = "";
		if (accept(AS) || isAlias())
			alias = aliasName();
		if (columns == null) {
			columns = delimiter("(");
			if (accept('(')) {
				do {
					add(columns, element(nameText(next()), 77, 2));
				} while (accept(','));
				expect(')');
			}
		}
		return query(element(alias, 75, 3), columns, select, true);
	}

	// ==== expressions

	private static String nameText(MIRToken t) {
		return t.getText();
	}

	/**
	 * A dotted name. An Oracle database link (@link) becomes the first part; a variable (@a, :a)
	 * keeps its prefix.
	 */
	private List<String> qualifiedName() {
		// Dots continue the name while a word, dot, @ or # follows: db..t gives [db, "", t].
		List<String> names = new ArrayList<String>();
		names.add(namePart());
		while (is('.') && (isWordToken(peek(1)) || is(1, '.') || is(1, '@') || is(1, '#'))) {
			next();
			// db..table
			if (is('.'))
				names.add("");
			else
				names.add(namePart());
		}
		// A database link goes first: t, DBLINK, remote gives [@remote, t].
		if (is(DBLINK) && isWordToken(peek(1))) {
			next();
			names.add(0, "@" + nameText(next()));
		}
		return names;
	}

	private String namePart() {
		MIRToken t = peek();
		// Prefix characters are joined to the name: @ @ ROWCOUNT gives "@@ROWCOUNT", # tmp gives
		// "#tmp"; a prefix without a word after it is a syntax error.
		if (t.getCode() == '@' || t.getCode() == ':' || t.getCode() == '#') {
			next();
			String prefix = String.valueOf((char) t.getCode());
			while (is('@') || is('#'))
				prefix += (char) next().getCode();
			if (!isWordToken(peek()))
				throw error();
			return prefix + nameText(next());
		}
		if (isWordToken(t) || t.getCode() == CONSTANT_NAME)
			return nameText(next());
		throw error();
	}

	/**
	 * The entry of the precedence chain, from OR (lowest) down to primary; each level loops
	 * left-associatively.
	 */
	public MIRExpressionNode expression() {
		return or();
	}

	private MIRExpressionNode or() {
		MIRExpressionNode left = and();
		while (is(OR))
			left = operator(next().getText().toUpperCase(), left, and());
		return left;
	}

	private MIRExpressionNode and() {
		MIRExpressionNode left = not();
		while (is(AND))
			left = operator(next().getText().toUpperCase(), left, not());
		return left;
	}

	private MIRExpressionNode not() {
		if (is(NOT))
			return operator(next().getText().toUpperCase(), null, not());
		return predicate();
	}

	private MIRExpressionNode predicate() {
		// EXISTS (subquery) is a unary operator on the bracketed primary.
		if (is(EXISTS) && is(1, '(')) {
			next();
			return operator("EXISTS", null, primary());
		}
		MIRExpressionNode left = additive();
		while (true) {
			// NOT before LIKE, IN or BETWEEN is consumed and prefixes the operator name, e.g. "NOT
			// IN".
			boolean negated = is(NOT) && (is(1, LIKE) || is(1, IN) || is(1, BETWEEN));
			if (negated)
				next();
			String prefix = negated ? "NOT " : "";
			MIRToken t = peek();
			int code = t.getCode();
			// "||" is left to additive() as concatenation.
			if (code == '=' || code == '<' || code == '>' || code == COMPARISON && !t.getText().equals("||")) {
				next();
				String name = t.getText().toUpperCase();
				// Two characters the rules did not join: < = or > =.
				if ((code == '<' || code == '>') && (is('=') || code == '<' && is('>')))
					name += (char) next().getCode();
				// ANY or ALL before the right side is dropped: a = ANY (SELECT ...) gives =(a,
				// query).
				if (is(QUANTIFIER))
					next();
				left = operator(name, left, additive());
			}
			else if (code == LIKE) {
				next();
				left = operator(prefix + t.getText().toUpperCase(), left, additive());
				// The ESCAPE character is parsed and discarded.
				if (isWord(0, "ESCAPE")) {
					next();
					additive();
				}
			}
			else if (code == IN) {
				next();
				MIRExpressionNode list;
				// a IN (1, 2) gives IN(a, (1, 2)); a bracketed query or other operand is parsed by
				// additive().
				if (is('(') && !startsQuery(0)) {
					next();
					MIRDelimiterNode values = delimiter("(");
					if (!is(')')) {
						do {
							add(values, expression());
						} while (accept(','));
					}
					expect(')');
					list = values;
				}
				else {
					list = additive();
				}
				left = operator(prefix + "IN", left, list);
			}
			else if (code == BETWEEN) {
				next();
				MIRExpressionNode low = additive();
				expect(AND);
				// x BETWEEN 1 AND 5 gives BETWEEN(x, AND[1, 5]).
				left = operator(prefix + "BETWEEN", left, delimiter("AND", low, additive()));
			}
			else if (code == IS) {
				next();
				// Blanks in the token text collapse to one, and NOT is appended: a IS NOT NULL
				// gives "IS NOT"(a, NULL).
				String name = t.getText().toUpperCase().replaceAll("\\s+", " ");
				if (accept(NOT))
					name += " NOT";
				left = operator(name, left, additive());
			}
			else if (code == EXISTS) {
				// IS DISTINCT FROM
				next();
				left = operator(t.getText().toUpperCase(), left, additive());
			}
			else {
				break;
			}
		}
		return left;
	}

	private MIRExpressionNode additive() {
		MIRExpressionNode left = multiplicative();
		// "||" concatenation binds like + and -.
		while (is('+') || is('-') || is(COMPARISON) && peek().getText().equals("||")) {
			left = operator(next().getText(), left, multiplicative());
		}
		return left;
	}

	private MIRExpressionNode multiplicative() {
		MIRExpressionNode left = power();
		// OPERATOR tokens are upper-cased; character operators keep their text.
		while (is('*') || is('/') || is('%') || is(OPERATOR) || is('&') || is('|')) {
			MIRToken t = next();
			left = operator(t.getCode() == OPERATOR ? t.getText().toUpperCase() : t.getText(), left, power());
		}
		return left;
	}

	private MIRExpressionNode power() {
		MIRExpressionNode left = unary();
		// Left-associative: 2 ^ 3 ^ 2 gives (2 ^ 3) ^ 2.
		while (is('^'))
			left = operator(next().getText(), left, unary());
		return left;
	}

	private MIRExpressionNode unary() {
		// A quantifier such as DISTINCT is a prefix only when no '(' ')' or ',' follows; primary()
		// handles those cases.
		if (is('-') || is('+') || is(UNARY) || is('~') || is('!') || is(QUANTIFIER) && !is(1, '(') && !is(1, ')')
				&& !is(1, ',')) {
			MIRToken t = next();
			return operator(t.getText().toUpperCase(), null, unary());
		}
		return postfix();
	}

	private MIRExpressionNode postfix() {
		MIRExpressionNode e = primary();
		while (true) {
			// A CAST_OPERATOR takes the type text after it and makes a CAST node.
			if (accept(CAST_OPERATOR)) {
				e = cast(e, typeText());
			}
			else if (accept(AT_TIME_ZONE)) {
				e = operator("AT TIME ZONE", e, primary());
			}
			else if (is(METHOD)) {
				String name = next().getText();
				MIROperationNode method = new MIROperationNode();
				// A leading dot is stripped from the method name; the receiver becomes the first
				// child, ahead of the arguments.
				method.setName(name.startsWith(".") ? name.substring(1).trim() : name);
				method.setOriginalText(method.getName());
				add(method, e);
				arguments(method);
				e = method;
			}
			else {
				return e;
			}
		}
	}

	private MIRExpressionNode primary() {
		MIRToken t = peek();
		switch (t.getCode()) {
		case INT:
		case REAL:
		case FLOAT:
		case STRING:
		case BOOLEAN:
		case DATE:
		case NULL:
		case CONSTANT_NAME:
		case HOST_VARIABLE:
		case '?':
		case DEFAULT:
			// Literals, host variables, '?' and DEFAULT all become constants of their text.
			next();
			return constant(t.getText());
		case '(': {
			next();
			// A tool expression's cast: (DT_I4)QTY, (DT_WSTR,10)ITEM_ID
			if (is(TYPE) && is(1, ')') && options.getLangType() == 9) {
				String type = next().getText();
				next();
				return cast(unary(), type);
			}
			if (startsQuery(0)) {
				MIRStatementNode s = query();
				expect(')');
				return s;
			}
			MIRExpressionNode e = expression();
			// (a, b) becomes a "(" delimiter of both values.
			if (is(',')) {
				MIRDelimiterNode list = delimiter("(", e);
				while (accept(','))
					add(list, expression());
				e = list;
			}
			expect(')');
			return e;
		}
		case '*':
			next();
			return delimiter("*");
		case CASE:
			return caseExpression();
		case IF:
		case IF_STATEMENT:
		case IF_EXPRESSION:
			// IF( is a function call unless isIfStatement() finds the bracketed condition form.
			if (is(1, '(') && !isIfStatement())
				return call(Arrays.asList(next().getText()));
			return ifExpression();
		case EXISTS:
			next();
			return operator("EXISTS", null, primary());
		case ORDER:
		case QUANTIFIER:
			// ORDER and QUANTIFIER tokens are calls before '(' and constants otherwise.
			if (is(1, '('))
				return call(Arrays.asList(next().getText()));
			next();
			return constant(t.getText());
		case TYPE:
			// A typed constant (DATE '2001-01-31') or a name.
			if (is(1, STRING)) {
				next();
				return constant(t.getText() + " " + next().getText());
			}
			break;
		}
		if (!isNameStart(0))
			throw error();
		List<String> names = qualifiedName();
		if (is('('))
			return call(names);
		// t.* inside an expression becomes a star delimiter.
		if (is('.') && is(1, '*')) {
			next();
			next();
			return star(names);
		}
		// A plain column reference has kind 1.
		return element(names, 77, 1);
	}

	/** CAST(e AS type): an operation node of the operand and the type constant. */
	private MIROperationNode cast(MIRExpressionNode e, String type) {
		MIROperationNode cast = new MIROperationNode();
		cast.setName("CAST");
		cast.setOriginalText("CAST");
		add(cast, e);
		add(cast, constant(type));
		return cast;
	}

	/** A function call; window, KEEP and WITHIN GROUP clauses follow it. */
	private MIRExpressionNode call(List<String> names) {
		MIROperationNode function = new MIROperationNode();
		// The node name is the last part of the name and the original text the full dotted name.
		function.setName(names.get(names.size() - 1));
		function.setOriginalText(String.join(".", names));
		arguments(function);
		MIRExpressionNode e = function;
		while (true) {
			// KEEP (...) and FILTER (...) are read over; IGNORE NULLS and RESPECT NULLS take two
			// tokens.
			if (is(KEEP) || isWord(0, "FILTER") && is(1, '(')) {
				next();
				skipBalanced();
			}
			else if (isWord(0, "IGNORE") || isWord(0, "RESPECT")) {
				next();
				next();
			}
			else if (accept(OVER)) {
				// SUM(x) OVER (PARTITION BY a ORDER BY b ...) gives an OVER operator with the
				// function on the left and a window delimiter of PARTITION BY and ORDER BY as its
				// condition; the frame clause is read over. OVER w consumes the window name and
				// leaves the window empty.
				MIRDelimiterNode window = delimiter("OVER");
				if (accept('(')) {
					// A window name at the start of the brackets is dropped.
					if (is(NAME))
						next();
					if (accept(PARTITION_BY)) {
						MIRDelimiterNode partition = delimiter("PARTITION BY");
						do {
							add(partition, expression());
						} while (accept(','));
						add(window, partition);
					}
					if (accept(ORDER_BY))
						add(window, delimiter("ORDER BY", orderList()));
					while (!is(')') && !is(EOF)) {
						if (is('('))
							skipBalanced();
						else
							next();
					}
					expect(')');
				}
				else {
					next();
				}
				MIROperatorNode over = operator("OVER", e, null);
				over.addConditionExpressionNode(window);
				e = over;
			}
			else {
				return e;
			}
		}
	}

	/**
	 * Arguments in brackets, separated by commas or by FROM, FOR, AS, USING or IN (EXTRACT(YEAR FROM
	 * d), CAST(a AS INT)); the argument after AS is a type constant.
	 */
	private void arguments(MIROperationNode function) {
		// After AS or ALIAS the next argument is a type constant: CAST(a AS VARCHAR(10)) gives a
		// and "VARCHAR(10)"; EXTRACT(YEAR FROM d) gives YEAR and d.
		expect('(');
		if (accept(')'))
			return;
		boolean type = false;
		while (true) {
			// Quantifiers such as DISTINCT are dropped unless they stand alone as the argument.
			while (is(QUANTIFIER) && !is(1, ',') && !is(1, ')') && !is(1, '('))
				next();
			// An ORDER BY inside the brackets is parsed and discarded.
			if (accept(ORDER_BY))
				orderList();
			else if (type)
				add(function, constant(typeText()));
			else if (is('*') && (is(1, ')') || is(1, ','))) {
				next();
				add(function, delimiter("*"));
			}
			else if (is(SELECT) || is(WITH))
				add(function, query());
			else
				add(function, expression());
			while (is(ORDER))
				next();
			// A SEPARATOR word and the token after it are dropped.
			if (isWord(0, "SEPARATOR")) {
				next();
				next();
			}
			if (is(AS) || is(ALIAS))
				type = true;
			else if (is(',') || is(FROM) || is(FOR) || is(USING))
				type = false;
			else
				break;
			// The ',' FROM FOR USING AS or ALIAS between arguments is consumed here; any other
			// token ends the list, and ')' must follow.
			next();
		}
		expect(')');
	}

	/** CASE: a branching node whose WHEN delimiters carry the conditions; the operand is its condition. */
	private MIRExpressionNode caseExpression() {
		next();
		MIRBranchingNode b = new MIRBranchingNode();
		b.setName("CASE");
		b.setOriginalText("CASE");
		// A simple CASE's operand becomes the condition of the branching node; a searched CASE has
		// none. Example: CASE WHEN a THEN 1 ELSE 0 END gives WHEN[condition a, child 1] and
		// ELSE[0].
		if (!is(WHEN))
			b.addConditionExpressionNode(expression());
		while (accept(WHEN)) {
			MIRDelimiterNode when = delimiter("WHEN");
			when.addConditionExpressionNode(expression());
			expect(THEN);
			add(when, expression());
			add(b, when);
		}
		if (accept(ELSE))
			add(b, delimiter("ELSE", expression()));
		expect(END);
		return b;
	}

	/** IF c THEN a [ELSEIF ...] [ELSE b] [END]: a branching node with THEN and ELSE delimiters. */
	private MIRExpressionNode ifExpression() {
		next();
		MIRBranchingNode b = new MIRBranchingNode();
		b.setName("IF");
		b.setOriginalText("IF");
		b.addConditionExpressionNode(expression());
		expect(THEN);
		add(b, delimiter("THEN", expression()));
		// The nested call takes ELSIF as its IF keyword.
		if (is(ELSIF)) {
			add(b, delimiter("ELSE", ifExpression()));
			return b;
		}
		if (accept(ELSE))
			add(b, delimiter("ELSE", expression()));
		// END is optional; an END followed by IF is left for the enclosing IF statement to close.
		if (is(END) && !is(1, IF) && !is(1, IF_STATEMENT))
			next();
		return b;
	}
}
