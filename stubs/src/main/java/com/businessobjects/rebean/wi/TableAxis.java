/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an axis of a block.
 */
package com.businessobjects.rebean.wi;

public enum TableAxis
{
	HORIZONTAL, VERTICAL, CONTENT
}
