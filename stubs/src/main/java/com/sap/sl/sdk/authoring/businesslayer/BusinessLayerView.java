/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a view of a business layer,
 * the items it shows.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import java.util.ArrayList;
import java.util.List;

public class BusinessLayerView extends standin.sl.Named
{
	private final List<BlItem> objects = new ArrayList<BlItem>();

	@SuppressWarnings("rawtypes")
	public List getObjects()
	{
		return objects;
	}
}
