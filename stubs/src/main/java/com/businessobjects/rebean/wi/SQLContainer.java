/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): SQL statements combined by an operator.
 */
package com.businessobjects.rebean.wi;

public interface SQLContainer extends SQLNode
{
	String getOperator();

	int getChildCount();

	SQLNode getChildAt(int index);
}
