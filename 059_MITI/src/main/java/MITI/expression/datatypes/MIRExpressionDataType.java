package MITI.expression.datatypes;

/**
 * The data type of an expression node: its kind with an optional length and scale, written in
 * the node's data type as NAME or NAME(length) or NAME(length,scale), NAME being the kind without
 * its TYPE_ prefix.
 */
public class MIRExpressionDataType {

	private final MIRExpressionDataTypeInfo info;
	private Integer length;
	private int scale;

	/** A length of 0 or less means none. */
	public MIRExpressionDataType(MIRExpressionDataTypeInfo info, int length, int scale) {
		this.info = info == null ? MIRExpressionDataTypeInfo.TYPE_UNDEFINED : info;
		this.length = length > 0 ? length : null;
		this.scale = scale;
	}

	public MIRExpressionDataTypeInfo getInfo() {
		return info;
	}

	public boolean hasLength() {
		return length != null;
	}

	public int getLength() {
		return length == null ? 0 : length;
	}

	public void setLength(int length) {
		this.length = length > 0 ? length : null;
	}

	public String serialize() {
		String name = info.name().substring("TYPE_".length());
		if (length == null)
			return name;
		return name + "(" + length + (scale != 0 ? "," + scale : "") + ")";
	}

	/** Reads a serialized type or a type name such as VARCHAR(10); null for null text. */
	public static MIRExpressionDataType deserialize(String text) {
		if (text == null)
			return null;
		String name = text.trim();
		int length = 0;
		int scale = 0;
		int open = name.indexOf('(');
		if (open >= 0) {
			String[] numbers = name.substring(open + 1, name.endsWith(")") ? name.length() - 1 : name.length()).split(",");
			try {
				length = Integer.parseInt(numbers[0].trim());
				if (numbers.length > 1)
					scale = Integer.parseInt(numbers[1].trim());
			}
			catch (NumberFormatException e) {
				length = 0;
			}
			name = name.substring(0, open).trim();
		}
		return new MIRExpressionDataType(MIRExpressionDataTypeInfo.fromName(name), length, scale);
	}

	/**
	 * The type of combining two types with an operator (null when combining values as in CASE
	 * branches or function arguments): comparisons and logical operators give booleans, string
	 * concatenation adds lengths, arithmetic keeps the widest numeric kind.
	 */
	public static MIRExpressionDataType convert(MIRExpressionDataType left, MIRExpressionDataType right, String operator) {
		if (operator != null) {
			String op = operator.toUpperCase();
			if (op.matches("=|==|<>|!=|<|>|<=|>=|AND|OR|NOT|LIKE|NOT LIKE|IN|NOT IN|BETWEEN|NOT BETWEEN|IS|IS NOT|EXISTS"))
				return new MIRExpressionDataType(MIRExpressionDataTypeInfo.TYPE_BOOLEAN, 0, 0);
			if (op.equals("||") || op.equals("CONCAT")) {
				int length = (left != null ? left.getLength() : 0) + (right != null ? right.getLength() : 0);
				return new MIRExpressionDataType(MIRExpressionDataTypeInfo.TYPE_STRING, length, 0);
			}
		}
		if (left == null || left.info == MIRExpressionDataTypeInfo.TYPE_UNDEFINED)
			return right;
		if (right == null || right.info == MIRExpressionDataTypeInfo.TYPE_UNDEFINED)
			return left;
		if (left.info == MIRExpressionDataTypeInfo.TYPE_INTEGER && right.info == MIRExpressionDataTypeInfo.TYPE_NUMBER)
			return right;
		if (left.info == right.info && right.getLength() > left.getLength() && operator == null)
			return right;
		return left;
	}
}
