/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a cross table.
 */
package com.businessobjects.rebean.wi;

public interface CrossTable extends Table
{
	CellMatrix getCellMatrix(VZoneType vertical, HZoneType horizontal);
}
