/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): queries combined by an operator.
 */
package com.businessobjects.rebean.wi;

public interface QueryContainer extends QueryNode
{
	int getChildCount();

	QueryNode getChildAt(int index);
}
