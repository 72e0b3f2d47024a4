/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a folder of items.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import java.util.ArrayList;
import java.util.List;

public class Folder extends BlItem implements BlContainer
{
	private final List<BlItem> children = new ArrayList<BlItem>();

	@SuppressWarnings("rawtypes")
	public List getChildren()
	{
		return children;
	}
}
