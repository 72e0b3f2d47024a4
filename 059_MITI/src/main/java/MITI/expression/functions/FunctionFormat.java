package MITI.expression.functions;

/**
 * How a function is written in a tool or language: the name it has there and, when it is not
 * written as name(arguments), its format.
 */
public class FunctionFormat {

	private final String implName;
	private final String format;

	public FunctionFormat(String implName, String format) {
		this.implName = implName;
		this.format = format;
	}

	public String getImplName() {
		return implName;
	}

	public String getFormat() {
		return format;
	}

	/** True when the function is written as name(arguments). */
	public boolean isDefaultFormat() {
		return format.isEmpty();
	}
}
