/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a node of a condition or a filter.
 */
package com.businessobjects.rebean.wi;

public interface FilterConditionNode
{
	int getChildCount();

	FilterConditionNode getChildAt(int index);
}
