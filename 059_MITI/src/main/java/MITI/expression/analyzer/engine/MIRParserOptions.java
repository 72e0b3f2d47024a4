package MITI.expression.analyzer.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Tool and language types of a parse, and the name comparison they imply. Only Java expressions
 * (language type 7) compare names with case.
 */
public class MIRParserOptions {

	private final int toolType;
	private final int langType;
	private final boolean caseSensitive;
	/** Parameter names of the routine being parsed, by position. */
	private final Map<Integer, String> parameterAliases = new HashMap<Integer, String>();

	public MIRParserOptions(int toolType, int langType) {
		this.toolType = toolType;
		this.langType = langType;
		this.caseSensitive = (langType == 7);
	}

	public int getToolType() {
		return toolType;
	}

	public int getLangType() {
		return langType;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public boolean compareNames(String name1, String name2) {
		if (name1 == null || name2 == null)
			return false;
		return caseSensitive ? name1.equals(name2) : name1.equalsIgnoreCase(name2);
	}

	/**
	 * @return the name of the parameter declared at this position, or null if none was declared
	 */
	public String getParameterAlias(int position) {
		return parameterAliases.get(position);
	}

	public void setParameterAlias(int position, String name) {
		parameterAliases.put(position, name);
	}

	public void clearParameterAliases() {
		parameterAliases.clear();
	}
}
