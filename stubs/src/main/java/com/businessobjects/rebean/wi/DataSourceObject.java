/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): an object of a data source: a class, dimension, detail, measure or filter.
 */
package com.businessobjects.rebean.wi;

public interface DataSourceObject
{
	String getID();

	String getName();

	String getDescription();

	boolean hasLOV();

	ObjectQualification getQualification();

	ObjectType getType();

	int getChildCount();

	DataSourceObject getChildAt(int index);
}
