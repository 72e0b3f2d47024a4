/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): an object with custom
 * properties.
 */
package com.sap.sl.sdk.authoring.commons;

@SuppressWarnings("rawtypes")
public interface Customizable
{
	java.util.List getCustomProperties();
}
