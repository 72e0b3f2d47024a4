/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the names of
 * the property ids (IProperty.getID).
 */
package com.crystaldecisions.sdk.occa.infostore;

public class CePropertyID
{
	public static String idToName(Integer id)
	{
		return standin.cms.Properties.idToName(id);
	}
}
