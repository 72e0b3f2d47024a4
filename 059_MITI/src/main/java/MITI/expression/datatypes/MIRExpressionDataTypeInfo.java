package MITI.expression.datatypes;

/**
 * The kinds of data types expressions carry, recognized from logical or SQL type names.
 */
public enum MIRExpressionDataTypeInfo {
	TYPE_UNDEFINED, TYPE_STRING, TYPE_INTEGER, TYPE_NUMBER, TYPE_DATE, TYPE_TIME, TYPE_TIMESTAMP, TYPE_BOOLEAN, TYPE_BINARY;

	/** The kind of a type name ("VARCHAR", "Integer", "TYPE_DATE" ...); unknown names are undefined. */
	public static MIRExpressionDataTypeInfo fromName(String name) {
		if (name == null)
			return TYPE_UNDEFINED;
		String n = name.toUpperCase();
		for (MIRExpressionDataTypeInfo info : values()) {
			if (info.name().equals(n))
				return info;
		}
		if (n.contains("TIMESTAMP") || n.contains("DATETIME"))
			return TYPE_TIMESTAMP;
		if (n.contains("DATE"))
			return TYPE_DATE;
		if (n.contains("TIME"))
			return TYPE_TIME;
		if (n.contains("CHAR") || n.contains("STRING") || n.contains("TEXT") || n.contains("CLOB"))
			return TYPE_STRING;
		if (n.contains("BOOL") || n.equals("BIT"))
			return TYPE_BOOLEAN;
		if (n.contains("INT") || n.equals("LONG") || n.equals("SHORT"))
			return TYPE_INTEGER;
		if (n.contains("NUM") || n.contains("DEC") || n.contains("FLOAT") || n.contains("DOUBLE") || n.contains("REAL")
				|| n.contains("MONEY"))
			return TYPE_NUMBER;
		if (n.contains("BINARY") || n.contains("BLOB") || n.contains("BYTE") || n.contains("RAW") || n.contains("IMAGE"))
			return TYPE_BINARY;
		return TYPE_UNDEFINED;
	}
}
