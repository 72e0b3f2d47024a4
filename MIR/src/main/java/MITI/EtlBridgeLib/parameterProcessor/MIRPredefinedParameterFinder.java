package MITI.EtlBridgeLib.parameterProcessor;

import java.util.ArrayList;

/**
 * Finds the references of a fixed list of parameter names (e.g. SYSDATE, $$$SessStartTime),
 * standing as a whole word: the characters around a reference are not letters, digits, '_' or
 * '$'. When several names start at the same place the longest wins. The name returned is the name
 * as added.
 */
public class MIRPredefinedParameterFinder extends MIRParameterFinder {

	private final boolean imvCaseSensitive;
	private final ArrayList<String> imvParameters = new ArrayList<String>();

	public MIRPredefinedParameterFinder(boolean caseSensitive) {
		imvCaseSensitive = caseSensitive;
	}

	public void addParameter(String name) {
		imvParameters.add(name);
	}

	public String findParameter(String str, Positions pos) {
		for (int start = pos.imvStartPos; start < str.length(); start++) {
			if (start > 0 && isNameChar(str.charAt(start - 1))) {
				continue;
			}
			String found = "";
			for (String name : imvParameters) {
				int end = start + name.length();
				if (name.length() > found.length() && str.regionMatches(!imvCaseSensitive, start, name, 0, name.length())
						&& (end == str.length() || !isNameChar(str.charAt(end)))) {
					found = name;
				}
			}
			if (!found.isEmpty()) {
				pos.imvStartPos = start;
				pos.imvEndPos = start + found.length();
				return found;
			}
		}
		return "";
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$';
	}
}
