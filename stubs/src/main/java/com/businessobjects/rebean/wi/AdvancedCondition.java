/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a condition on several objects.
 */
package com.businessobjects.rebean.wi;

public interface AdvancedCondition extends FilterConditionObject
{
	int getFilterObjectCount();

	FilterObject getFilterObject(int index);
}
