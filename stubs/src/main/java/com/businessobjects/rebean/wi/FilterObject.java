/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a filter on a report expression.
 */
package com.businessobjects.rebean.wi;

public interface FilterObject extends FilterConditionObject
{
	String getID();

	ReportExpression getExpr();
}
