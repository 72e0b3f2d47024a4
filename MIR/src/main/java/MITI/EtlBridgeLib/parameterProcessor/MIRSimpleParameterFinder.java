package MITI.EtlBridgeLib.parameterProcessor;

/**
 * Finds references written prefix + name + suffix, e.g. "$$LOAD_DATE" (prefix "$$") or "~name~"
 * (prefix and suffix "~"). The name runs up to the first of the non-name characters or of the
 * characters that are part of no name (brackets, commas, quotes, ...), or the end of the text;
 * with a suffix, the reference must end with it. The parameter name returned is the
 * whole reference, prefix and suffix included, as the parameter files and models name parameters.
 * Without a suffix, a prefix right after the prefix's own last character (the second '$' of "$$P"
 * for the "$" finder) does not start a reference.
 */
public class MIRSimpleParameterFinder extends MIRParameterFinder {

	private final String imvPrefix;
	private final String imvSuffix;
	private final String imvNonNameChars;

	public MIRSimpleParameterFinder(String prefix, String suffix, String nonNameChars) {
		imvPrefix = prefix;
		imvSuffix = suffix;
		imvNonNameChars = nonNameChars + ",;()[]=<>'\"\\!?%^&`\t\n\r";
	}

	public String findParameter(String str, Positions pos) {
		char last = imvPrefix.charAt(imvPrefix.length() - 1);
		for (int start = str.indexOf(imvPrefix, pos.imvStartPos); start >= 0; start = str.indexOf(imvPrefix, start + 1)) {
			if (imvSuffix.isEmpty() && start > 0 && str.charAt(start - 1) == last) {
				continue;
			}
			int end = start + imvPrefix.length();
			while (end < str.length() && imvNonNameChars.indexOf(str.charAt(end)) < 0
					&& !(imvSuffix.length() > 0 && str.startsWith(imvSuffix, end))) {
				end++;
			}
			if (end == start + imvPrefix.length()) {
				continue;
			}
			if (imvSuffix.length() > 0) {
				if (!str.startsWith(imvSuffix, end)) {
					continue;
				}
				end += imvSuffix.length();
			}
			pos.imvStartPos = start;
			pos.imvEndPos = end;
			return str.substring(start, end);
		}
		return "";
	}
}
