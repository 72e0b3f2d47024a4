/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): an item that holds items.
 */
package com.sap.sl.sdk.authoring.businesslayer;

@SuppressWarnings("rawtypes")
public interface BlContainer
{
	java.util.List getChildren();
}
