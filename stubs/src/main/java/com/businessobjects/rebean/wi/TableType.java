/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the types of tables.
 */
package com.businessobjects.rebean.wi;

public class TableType extends BlockType
{
	public static final TableType VTABLE = new TableType("VTABLE");
	public static final TableType HTABLE = new TableType("HTABLE");
	public static final TableType XTABLE = new TableType("XTABLE");
	public static final TableType FORM = new TableType("FORM");

	private TableType(String name)
	{
		super(name);
	}
}
