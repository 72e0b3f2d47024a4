/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the type of a field's values; its value is
 * the java.sql.Types code of the type.
 */
package com.crystaldecisions.sdk.occa.report.data;

import java.sql.Types;

public enum FieldValueType
{
	stringField(Types.VARCHAR), numberField(Types.NUMERIC), currencyField(Types.DECIMAL), int32sField(Types.INTEGER), booleanField(Types.BOOLEAN),
	dateField(Types.DATE), timeField(Types.TIME), dateTimeField(Types.TIMESTAMP), memoField(Types.LONGVARCHAR), blobField(Types.BLOB),
	unknownField(Types.OTHER);

	private final int value;

	FieldValueType(int value)
	{
		this.value = value;
	}

	public int value()
	{
		return value;
	}
}
