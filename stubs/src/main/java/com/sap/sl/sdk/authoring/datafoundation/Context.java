/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a context, the joins of one
 * path through the data foundation.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import java.util.ArrayList;
import java.util.List;

public class Context extends standin.sl.Named
{
	private String identifier = "";
	private final List<Join> includedJoins = new ArrayList<Join>();

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	@SuppressWarnings("rawtypes")
	public List getIncludedJoins()
	{
		return includedJoins;
	}
}
