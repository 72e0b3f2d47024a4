/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a cell with a text.
 */
package com.businessobjects.rebean.wi;

public interface FreeCell extends Cell
{
	String getValue();
}
