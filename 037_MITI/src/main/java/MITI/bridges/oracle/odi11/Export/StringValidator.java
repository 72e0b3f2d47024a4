package MITI.bridges.oracle.odi11.Export;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits texts to the rules of the properties they are written to: characters a property does not
 * take become '_', and the text is cut to the property's length. The rules are registered once per
 * validator; their ids are shared by all validators of a kind.
 */
abstract class StringValidator {

	private static class Rule {
		final String invalidCharacters;
		final int maxLength;
		final String elementType;
		final String elementProperty;
		final ValidationMode mode;

		Rule(String invalidCharacters, int maxLength, String elementType, String elementProperty, ValidationMode mode) {
			this.invalidCharacters = invalidCharacters;
			this.maxLength = maxLength;
			this.elementType = elementType;
			this.elementProperty = elementProperty;
			this.mode = mode;
		}
	}

	private static final List<Rule> rules = new ArrayList<Rule>();

	/**
	 * Registers a rule: a regular expression of the characters the property does not take (null
	 * when it takes all), its length, and what the warning names.
	 */
	protected int registerNewRule(String invalidCharacters, int maxLength, String elementType, String elementProperty, ValidationMode mode) {
		synchronized (rules) {
			rules.add(new Rule(invalidCharacters, maxLength, elementType, elementProperty, mode));
			return rules.size() - 1;
		}
	}

	/** The text cut to the length of a rule. */
	static String fit(int rule, String value) {
		int maxLength = rules.get(rule).maxLength;
		return value != null && value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	/** The text made to fit a rule; null stays null. A change is told in TRACK_CHANGES mode. */
	public String getValidString(int rule, String value) {
		if (value == null) {
			return null;
		}
		Rule r = rules.get(rule);
		String result = r.invalidCharacters != null ? value.replaceAll(r.invalidCharacters, "_") : value;
		result = fit(rule, result);
		if (!result.equals(value) && r.mode == ValidationMode.TRACK_CHANGES) {
			printFixedStringMessage(value, result, r.maxLength, r.elementType, r.elementProperty);
		}
		return result;
	}

	protected abstract void printFixedStringMessage(String initialValue, String computedValue, int maxLength, String elemType, String elemProperty);
}
