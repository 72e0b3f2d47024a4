/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a merged dimension: the objects of several data providers.
 */
package com.businessobjects.rebean.wi;

public interface Link extends ReportExpression
{
	int getExpressionCount();

	ReportExpression getExpression(int index);
}
