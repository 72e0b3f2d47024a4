/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the data type of a business
 * object.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import java.util.Locale;

public enum DataType
{
	STRING("String"), NUMERIC("Numeric"), DATE("Date"), DATE_TIME("DateTime"), BOOLEAN("Boolean"), BLOB("Blob"), LONG_TEXT("Long Text");

	private final String name;

	DataType(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** The data type of a name (in any case, with or without blanks and underscores), or null. */
	public static DataType getByName(String name)
	{
		String key = name == null ? "" : name.replaceAll("[ _]", "").toUpperCase(Locale.ROOT);
		for (DataType type : values())
			if (type.name.replace(" ", "").toUpperCase(Locale.ROOT).equals(key))
				return type;
		return null;
	}
}
