/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): an item of a business layer.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import com.sap.sl.sdk.authoring.commons.CustomProperty;
import com.sap.sl.sdk.authoring.commons.Customizable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BlItem extends standin.sl.Named implements Customizable
{
	private String identifier = "";
	private ItemState state = ItemState.ACTIVE;
	private final List<CustomProperty> customProperties = new ArrayList<CustomProperty>();

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public ItemState getState()
	{
		return state;
	}

	public void setState(ItemState state)
	{
		this.state = state;
	}

	public List getCustomProperties()
	{
		return customProperties;
	}
}
