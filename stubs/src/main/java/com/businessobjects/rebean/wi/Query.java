/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a query: result objects, scope and condition.
 */
package com.businessobjects.rebean.wi;

public interface Query extends QueryNode
{
	int getResultObjectCount();

	DataSourceObject getResultObject(int index);

	Scope getScope();

	boolean hasCondition();

	ConditionContainer getCondition();
}
