/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): makes business layers and
 * their items.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class BusinessLayerFactory
{
	public RelationalBusinessLayer createRelationalBusinessLayer(String name, String dataFoundationPath)
	{
		RelationalBusinessLayer businessLayer = new RelationalBusinessLayer();
		businessLayer.setName(name);
		businessLayer.setDataFoundationPath(dataFoundationPath);
		return businessLayer;
	}

	@SuppressWarnings("unchecked")
	public BlItem createBlItem(Class<?> type, String name, Folder parent)
	{
		BlItem item;
		try
		{
			item = (BlItem) type.getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("No item of the type " + type.getName(), e);
		}
		item.setName(name);
		parent.getChildren().add(item);
		return item;
	}
}
