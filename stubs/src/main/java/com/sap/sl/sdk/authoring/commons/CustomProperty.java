/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a custom property.
 */
package com.sap.sl.sdk.authoring.commons;

public class CustomProperty
{
	private final String key;
	private final String value;

	public CustomProperty(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}
}
