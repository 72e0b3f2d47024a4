/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an expression of the document: a data provider object, a variable, a merged dimension or a formula.
 */
package com.businessobjects.rebean.wi;

public interface ReportExpression
{
	String getID();

	String getName();

	ObjectType getType();

	ObjectQualification getQualification();
}
