package MITI.server.services.common.mir;

import MITI.util.EscapedStringTokenizer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rules of a connection between a client model and its supplier: named parameters that the
 * stitching reads. serialize gives the text a connection keeps: each name and value as a token of
 * EscapedStringTokenizer ("name;value;..." with its default delimiter and escape).
 */
public class StitchingRule {

	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	/** Sets the parameter, replacing an earlier value of that name. */
	public void _addParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String serialize() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			text.append(EscapedStringTokenizer.escapeChar(parameter.getKey())).append(EscapedStringTokenizer.DEFAULT_DELIMITER);
			text.append(EscapedStringTokenizer.escapeChar(parameter.getValue())).append(EscapedStringTokenizer.DEFAULT_DELIMITER);
		}
		return text.toString();
	}
}
