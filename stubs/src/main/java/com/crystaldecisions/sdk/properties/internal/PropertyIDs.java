/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the names of
 * the property ids (IProperty.getID).
 */
package com.crystaldecisions.sdk.properties.internal;

public class PropertyIDs
{
	public static String idToName(Integer id)
	{
		return standin.cms.Properties.idToName(id);
	}
}
