/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the type of an object; its value is the java.sql.Types code of the type.
 */
package com.businessobjects.rebean.wi;

import java.sql.Types;
import java.util.Locale;

public enum ObjectType
{
	STRING(Types.VARCHAR), NUMERIC(Types.NUMERIC), DATE(Types.DATE), DATETIME(Types.TIMESTAMP), BOOLEAN(Types.BOOLEAN), BLOB(Types.BLOB);

	private final int value;

	ObjectType(int value)
	{
		this.value = value;
	}

	public int value()
	{
		return value;
	}

	/** The type of a name (String, Numeric, Date, DateTime, ...), in any case; null for another. */
	public static ObjectType fromName(String name)
	{
		for (ObjectType type : values())
			if (type.name().equals(name == null ? "" : name.toUpperCase(Locale.ROOT)))
				return type;
		return null;
	}
}
