/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a data foundation (.dfx):
 * tables, joins and contexts.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import com.sap.sl.sdk.authoring.commons.CustomProperty;
import com.sap.sl.sdk.authoring.commons.Customizable;
import com.sap.sl.sdk.authoring.commons.SlResource;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class DataFoundation extends standin.sl.Named implements SlResource, Customizable
{
	private final List<Table> tables = new ArrayList<Table>();
	private final List<Join> joins = new ArrayList<Join>();
	private final List<Context> contexts = new ArrayList<Context>();
	private final List<CustomProperty> customProperties = new ArrayList<CustomProperty>();

	public List getTables()
	{
		return tables;
	}

	public List getJoins()
	{
		return joins;
	}

	public List getContexts()
	{
		return contexts;
	}

	public List getCustomProperties()
	{
		return customProperties;
	}
}
