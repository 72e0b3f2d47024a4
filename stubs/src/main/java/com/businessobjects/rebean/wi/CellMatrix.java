/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the cells of a part of a block.
 */
package com.businessobjects.rebean.wi;

public interface CellMatrix
{
	int getColumnCount();

	int getRowCount();

	TableCell getCell(int row, int column);
}
