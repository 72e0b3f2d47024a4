/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a property; its
 * value is an Integer, Boolean, Date, String or a nested IProperties.
 */
package com.crystaldecisions.sdk.properties;

public interface IProperty
{
	Integer getID();

	Object getValue();
}
