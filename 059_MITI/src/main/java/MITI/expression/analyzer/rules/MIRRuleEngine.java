package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

/**
 * Holds the rules a subclass registers for the parser options and turns lexer tokens into parser
 * tokens with them. Among the rules matching at a position the longest wins; between equally long
 * ones a rule with flags wins, otherwise the one registered last, so dialect tables override the
 * shared ones.
 */
public abstract class MIRRuleEngine {

	/** Rules by the order of their (last) registration. */
	private final Map<MIRBisonRule, Integer> order = new HashMap<MIRBisonRule, Integer>();
	private final Map<String, List<MIRBisonRule>> index = new HashMap<String, List<MIRBisonRule>>();
	private final List<MIRFlexRule> flexRules = new ArrayList<MIRFlexRule>();
	private int maxLength = 1;

	protected abstract void loadRules(MIRParserOptions options);

	/** Maps a lexer code (below 256 for single characters) to the parser code used without a rule. */
	protected abstract int getBisonCode(int genericToken);

	/**
	 * Registers the rules for these options, replacing any registered before. Called after
	 * construction, once the subclass's rule arrays exist.
	 */
	public void load(MIRParserOptions options) {
		order.clear();
		index.clear();
		flexRules.clear();
		maxLength = 1;
		loadRules(options);
	}

	protected void ADD_ALL_BISON_RULES(MIRBisonRule[] rules) {
		for (MIRBisonRule rule : rules) {
			order.put(rule, order.size());
			for (String key : rule.getKeys()) {
				List<MIRBisonRule> list = index.get(key);
				if (list == null) {
					list = new ArrayList<MIRBisonRule>();
					index.put(key, list);
				}
				list.add(rule);
			}
			maxLength = Math.max(maxLength, rule.getLength());
		}
	}

	protected void ADD_ALL_FLEX_RULES(MIRFlexRule[] rules) {
		for (MIRFlexRule rule : rules) {
			flexRules.add(rule);
		}
	}

	private int compare(MIRBisonRule r1, MIRBisonRule r2) {
		if (r1.getLength() != r2.getLength())
			return r1.getLength() - r2.getLength();
		if ((r1.getFlags() != 0) != (r2.getFlags() != 0))
			return r1.getFlags() != 0 ? 1 : -1;
		return order.get(r1) - order.get(r2);
	}

	public List<MIRFlexRule> getFlexRules() {
		return flexRules;
	}

	/**
	 * Reads one parser token from the lexer tokens.
	 *
	 * @param tokens the lexer token at a position from the current one, null past the end
	 * @param flags the parser state, for rules with flags
	 * @param consumed receives the number of lexer tokens read
	 * @return the parser token
	 */
	public MIRToken convert(IntFunction<MIRToken> tokens, MIRParserFlags flags, int[] consumed) {
		MIRToken first = tokens.apply(0);
		MIRBisonRule best = null;
		int bestCount = 0;
		int[] starts = new int[maxLength];
		int[] bestStarts = null;
		for (String key : MIRBisonRule.getKeys(first)) {
			List<MIRBisonRule> candidates = index.get(key);
			if (candidates == null)
				continue;
			for (MIRBisonRule rule : candidates) {
				if (rule.getFlags() != 0 && (flags.getParserFlags() & rule.getFlags()) != rule.getFlags())
					continue;
				if (best != null && compare(rule, best) <= 0)
					continue;
				int count = rule.match(tokens, starts);
				if (count <= 0)
					continue;
				best = rule;
				bestCount = count;
				bestStarts = starts.clone();
			}
		}
		if (best == null) {
			consumed[0] = 1;
			return new MIRToken(getBisonCode(first.getCode()), first.getText(), first.getOriginalText(),
					first.getLine(), first.getColumn(), first.getEndLine(), first.getEndColumn());
		}
		// The token covers the source of the tokens read, from the first to the last.
		StringBuilder original = new StringBuilder();
		StringBuilder source = new StringBuilder();
		for (int i = 0; i < bestCount; i++) {
			MIRToken t = tokens.apply(i);
			original.append(t.getOriginalText());
			if (i > 0 && !t.getOriginalText().isEmpty() && Character.isWhitespace(t.getOriginalText().charAt(0)))
				source.append(' ');
			source.append(t.getOriginalText().trim());
		}
		MIRToken last = tokens.apply(bestCount - 1);
		consumed[0] = bestCount;
		return new MIRToken(best.getCode(), best.getText(tokens, bestStarts, source.toString()), original.toString(),
				first.getLine(), first.getColumn(), last.getEndLine(), last.getEndColumn());
	}
}
