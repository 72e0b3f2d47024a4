/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the fields of the current row of a table.
 */
package com.sap.conn.jco;

public class JCoRecordFieldIterator
{
	private final JCoMetaData metaData;
	private final JCoTable table;
	private int field;

	JCoRecordFieldIterator(JCoMetaData metaData, JCoTable table)
	{
		this.metaData = metaData;
		this.table = table;
	}

	public boolean hasNextField()
	{
		return field < metaData.getFieldCount();
	}

	public JCoRecordField nextRecordField()
	{
		String name = metaData.getName(field++);
		return new JCoRecordField(name, table.getString(name));
	}
}
