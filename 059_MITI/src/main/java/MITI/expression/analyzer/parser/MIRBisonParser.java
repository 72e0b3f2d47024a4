/*
 * Runs an expression parse for an MIRParser engine and keeps the token state that error reports
 * and recovery use. The engine's flags and options are copied in when the parser is built.
 * parseExpression calls the subclass parse, which reads tokens through getNextToken, and a copy of
 * each token read goes into a seven-token context window. skipUntil fills a set of resync codes
 * that skipToken uses to drop tokens until one of them arrives, and init empties both the window
 * and the set.
 */
package MITI.expression.analyzer.parser;

import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class MIRBisonParser extends MIRParserHelper {

	/**
	 * Read once, when the class loads, from the mimb.debug.exp system property. Boolean.valueOf
	 * turns it on only for the text true, in any letter case.
	 */
	private final static boolean isDebug = Boolean.valueOf(System.getProperty("mimb.debug.exp")).booleanValue();

	private MIRParser engine = null;
	MIRParserFlags flags;
	MIRParserOptions options;

	protected MIRExpression expression = null;

	private final static int CONTEXT_SIZE = 7;
	private ArrayList<MIRToken> contextTokens = new ArrayList<MIRToken>();

	protected MIRBisonParser() {
		super();
	}

	protected MIRBisonParser(MIRParser parser) {
		super();
		engine = parser;
		flags = engine.getFlags();
		options = engine.getOptions();
	}

	public void init() {
		cleanup();
	}

	public MIRExpression parseExpression() {
		expression = new MIRExpression();

		// Even a parse that returns true is discarded, and null returned, if the engine has
		// counted any error.
		if (!parse() || engine.getErrorCount() > 0) {
			expression.delete();
			expression = null;
		}
		return expression;
	}

	public abstract boolean parse();

	public void addParsingError(String message, int startlineno, int startcol, int endlineno, int __endcol) {
		// The location text is (startLine,startCol,endLine,endCol), for example (1,4,1,9). The
		// context is the original text of up to the last seven tokens read, joined with nothing
		// between them.
		String srcLoc = String.format("(%d,%d,%d,%d)", startlineno, startcol, endlineno, __endcol);
		StringBuilder sb = new StringBuilder();

		for (MIRToken t : contextTokens) {
			sb.append(t.getOriginalText());
		}
		engine.addParsingError(srcLoc, message, sb.toString());
	}

	public void ignoreLastError() {
		engine.removeLastError();
	}

	public MIRToken getNextToken() {
		MIRToken token = engine.getBisonToken();

		addContextToken(token);
		return token;
	}

	private void addContextToken(MIRToken t) {
		MIRToken tCopy = new MIRToken(t);

		contextTokens.add(tCopy);
		// Only the newest seven tokens are kept: adding the eighth token removes the first one.
		if (contextTokens.size() > CONTEXT_SIZE) {
			contextTokens.remove(0);
		}
	}

	private Set<Integer> skipTokens = new HashSet<Integer>();

	public boolean skipUntil(int code, Integer... followingCodes) {
		// Language types 2 and 4 resynchronize on statement keywords, others on a single token
		if ((engine.getOptions().getLangType() != 2) && (engine.getOptions().getLangType() != 4))
			skipTokens.add(270);
		else
			skipTokens.addAll(Arrays.asList(270, 293, 268, 271, 274, 275, 278, 279, 285, 286,
					287, 291, 302, 305, 307, 309, 310, 311, 312, 326, 353,
					362, 368, 306));

		skipTokens.addAll(Arrays.asList(followingCodes));

		// If the current token is already a resync code, the set is emptied and false means
		// nothing needs skipping. Otherwise the set stays filled for skipToken.
		if (skipTokens.contains(code)) {
			skipTokens.clear();
			return false;
		}

		return true;
	}

	boolean skipToken(MIRToken token) {
		// These two codes are always dropped, whether or not a resync is pending.
		if (token.getCode() == 263 || token.getCode() == 262)
			return true;

		if (!skipTokens.isEmpty()) {
			// While a resync is pending, positive codes outside the set are dropped. A code in the
			// set, or a code of zero or below, ends the resync and is kept.
			if (token.getCode() > 0 && !skipTokens.contains(token.getCode()))
				return true;
			skipTokens.clear();
		}

		return false;
	}

	private void cleanup() {
		contextTokens.clear();
		skipTokens.clear();
	}

	public static MIRBisonParser createParser(MIRParser engine) {
		// Always returns a MIRGenericParser, wired to the engine the same way as the engine
		// constructor.
		MIRBisonParser parser = new MIRGenericParser();
		parser.engine = engine;
		parser.flags = engine.getFlags();
		parser.options = engine.getOptions();

		return parser;
	}

	public static boolean isInDebugMode() {
		return isDebug;
	}

	public MIRExpressionNode getXmlColumns() {
		MIRElementNode expr = null;

		// Only language type 2 gets the eight fixed columns. Any other type returns null.
		if (engine.getOptions().getLangType() == 2) {
			expr = createElementNode("id", "bigint");
			ADD_TO_LAST_NODE(expr, createElementNode("parentid", "bigint"));
			ADD_TO_LAST_NODE(expr, createElementNode("localname", "nvarchar"));
			ADD_TO_LAST_NODE(expr, createElementNode("prefix", "nvarchar"));
			ADD_TO_LAST_NODE(expr, createElementNode("namespaceuri", "nvarchar"));
			ADD_TO_LAST_NODE(expr, createElementNode("datatype", "nvarchar"));
			ADD_TO_LAST_NODE(expr, createElementNode("prev", "bigint"));
			ADD_TO_LAST_NODE(expr, createElementNode("text", "ntext"));
		}

		return expr;
	}

	private MIRElementNode createElementNode(String name, String dataType) {
		MIRElementNode elem = new MIRElementNode();
		elem.setName(name);
		elem.setDataType(dataType);
		MIRElementNamePart elemPart = new MIRElementNamePart();
		elemPart.setName(name);
		elem.addElementNamePart(elemPart);
		SET_ELEMENT_NODE_KIND(elem, (byte) 2);
		SET_ELEMENT_NODE_TYPE(elem, (short) 77);
		return elem;
	}
}
