/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a horizontal or vertical table.
 */
package com.businessobjects.rebean.wi;

public interface SimpleTable extends Table
{
	CellMatrix getHeader(Object breaks);

	CellMatrix getBody();

	CellMatrix getFooter(Object breaks);
}
