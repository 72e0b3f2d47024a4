/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a business layer (.blx): its
 * folders of business objects and filters, and its views.
 */
package com.sap.sl.sdk.authoring.businesslayer;

import com.sap.sl.sdk.authoring.commons.CustomProperty;
import com.sap.sl.sdk.authoring.commons.Customizable;
import com.sap.sl.sdk.authoring.commons.SlResource;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BusinessLayer extends standin.sl.Named implements SlResource, Customizable
{
	private final RootFolder rootFolder = new RootFolder(this);
	private final List<BusinessLayerView> views = new ArrayList<BusinessLayerView>();
	private final List<CustomProperty> customProperties = new ArrayList<CustomProperty>();

	public RootFolder getRootFolder()
	{
		return rootFolder;
	}

	public List getBusinessLayerViews()
	{
		return views;
	}

	public List getCustomProperties()
	{
		return customProperties;
	}
}
