/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the expressions of a document.
 */
package com.businessobjects.rebean.wi;

public interface ReportDictionary
{
	int getChildCount();

	ReportExpression getChildAt(int index);
}
