/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a bag of
 * properties by name; a property found by a name or its number ("SI_TOTAL", 1, ...).
 */
package com.crystaldecisions.sdk.properties;

@SuppressWarnings("rawtypes")
public interface IProperties extends java.util.Map
{
	IProperty getProperty(Object name);
}
