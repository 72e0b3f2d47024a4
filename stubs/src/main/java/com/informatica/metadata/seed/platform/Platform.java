/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.seed.platform;

import com.informatica.metadata.common.typesystem.DataType;

/** The data types of the platform, one instance each. */
public class Platform {
	public static final DataType bigIntegerDT = new DataType("bigint");
	public static final DataType binaryDT = new DataType("binary");
	public static final DataType dateDT = new DataType("date/time");
	public static final DataType decimalDT = new DataType("decimal");
	public static final DataType doubleDT = new DataType("double");
	public static final DataType integerDT = new DataType("integer");
	public static final DataType stringDT = new DataType("string");
	public static final DataType textDT = new DataType("text");
	public static final DataType anyDT = new DataType("any");

	/** The data type of the name, null for another name. */
	public static DataType getDataType(String name) {
		for (DataType type : new DataType[] { bigIntegerDT, binaryDT, dateDT, decimalDT, doubleDT, integerDT, stringDT, textDT, anyDT })
			if (type.getName().equals(name))
				return type;
		return null;
	}
}
