/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a cell with an expression.
 */
package com.businessobjects.rebean.wi;

public interface ReportCell extends Cell, Filterable
{
	ReportExpression getExpr();

	ReportExpression getNestedExpr();
}
