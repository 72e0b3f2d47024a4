package MITI.bridges.Talend.Export.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes strings valid for the target tool by rules: a rule replaces the characters its pattern
 * matches with '_' and cuts the string to its maximum length. Subclasses register their rules and
 * say how a changed string is reported.
 */
public abstract class StringValidator {

	public enum ValidationMode {
		/** The string is fixed silently. */
		FIX_ONLY,
		/** The string is fixed and each change is reported, once per original string. */
		TRACK_CHANGES
	}

	private static class Rule {
		String pattern;
		int maxLength;
		String elemType;
		String elemProperty;
		ValidationMode mode;
		Map<String, String> changes = new HashMap<String, String>();
	}

	private List<Rule> rules = new ArrayList<Rule>();

	/**
	 * @param pattern the characters to replace (a regular expression), or null to replace none
	 * @param maxLength the maximum length of a valid string
	 * @param elemType the kind of object the string names, for the report
	 * @param elemProperty the property of the object, for the report
	 * @return the id of the rule, for getValidString
	 */
	protected int registerNewRule(String pattern, int maxLength, String elemType, String elemProperty, ValidationMode mode) {
		Rule rule = new Rule();
		rule.pattern = pattern;
		rule.maxLength = maxLength;
		rule.elemType = elemType;
		rule.elemProperty = elemProperty;
		rule.mode = mode;
		rules.add(rule);
		return rules.size() - 1;
	}

	/**
	 * The string made valid by the rule, e.g. "Load Orders.v2" gives "Load_Orders_v2" under a rule
	 * that replaces blanks and dots.
	 */
	public String getValidString(int ruleId, String inputString) {
		Rule rule = rules.get(ruleId);
		String result = rule.changes.get(inputString);
		if (result != null)
			return result;

		result = rule.pattern == null ? inputString : inputString.replaceAll(rule.pattern, "_");
		if (result.length() > rule.maxLength)
			result = result.substring(0, rule.maxLength);

		if (!result.equals(inputString)) {
			rule.changes.put(inputString, result);
			if (rule.mode == ValidationMode.TRACK_CHANGES)
				printFixedStringMessage(rule.elemType, rule.elemProperty, rule.maxLength, inputString, result);
		}
		return result;
	}

	/**
	 * Reports that the string of the object's property was changed from the original to the new
	 * value under the maximum length.
	 */
	protected abstract void printFixedStringMessage(String elemType, String elemProperty, int maxLength, String originalValue, String newValue);
}
