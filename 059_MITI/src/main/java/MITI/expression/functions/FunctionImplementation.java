package MITI.expression.functions;

/**
 * A function recognized in a tool or language: its name there, the neutral (MIR) name it stands
 * for, and what its arguments are. Argument roles are given as one letter per argument, the last
 * letter repeating: D data, C condition, T the return type (of a cast), K a keyword (neither).
 */
public class FunctionImplementation {

	private final String name;
	private final String mirName;
	private final String roles;
	private final String returnType;
	private final String returnLength;
	private final boolean aggregation;
	private final boolean lookup;

	public FunctionImplementation(String name, String mirName, String roles, String returnType, String returnLength,
			boolean aggregation, boolean lookup) {
		this.name = name;
		this.mirName = mirName;
		this.roles = roles.isEmpty() ? "D" : roles;
		this.returnType = returnType;
		this.returnLength = returnLength;
		this.aggregation = aggregation;
		this.lookup = lookup;
	}

	public String getName() {
		return name;
	}

	public String getMirName() {
		return mirName;
	}

	private char getRole(int argument) {
		return roles.charAt(Math.min(argument, roles.length() - 1));
	}

	public boolean isDataArgument(int argument) {
		return getRole(argument) == 'D';
	}

	public boolean isConditionArgument(int argument) {
		return getRole(argument) == 'C';
	}

	public boolean isReturnTypeArgument(int argument) {
		return getRole(argument) == 'T';
	}

	/** The serialized return type, empty when it follows the arguments. */
	public String getReturnType() {
		return returnType;
	}

	/** The return length rule ($1+$2+n), empty if none. */
	public String getReturnLength() {
		return returnLength;
	}

	public boolean isAggregation() {
		return aggregation;
	}

	public boolean isLookupFunction() {
		return lookup;
	}
}
