/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): how a block shows its data.
 */
package com.businessobjects.rebean.wi;

public interface Representation
{
	BlockType getType();
}
