/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the state of an item.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public enum ItemState
{
	ACTIVE, HIDDEN, DEPRECATED
}
