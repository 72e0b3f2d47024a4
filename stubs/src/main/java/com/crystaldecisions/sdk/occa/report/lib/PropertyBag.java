/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): named values; a value is a text or a nested bag.
 */
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import standin.ras.Rpt;

public class PropertyBag extends LinkedHashMap<String, Object>
{
	private static final long serialVersionUID = 1L;

	public String getStringValue(String name)
	{
		Object value = get(name);
		return value == null || value instanceof PropertyBag ? null : value.toString();
	}

	public IStrings getPropertyIDs()
	{
		return Rpt.strings(new ArrayList<String>(keySet()));
	}
}
