/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): named values; a value is a text or a nested bag.
 */
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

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
		final List<String> names = new ArrayList<String>(keySet());
		return new IStrings()
		{
			public int size()
			{
				return names.size();
			}

			public String getString(int index)
			{
				return names.get(index);
			}
		};
	}
}
