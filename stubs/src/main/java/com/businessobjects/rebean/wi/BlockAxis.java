/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the expressions of an axis of a block or section.
 */
package com.businessobjects.rebean.wi;

public interface BlockAxis
{
	int getCount();

	ReportExpression getExpr(int index);
}
