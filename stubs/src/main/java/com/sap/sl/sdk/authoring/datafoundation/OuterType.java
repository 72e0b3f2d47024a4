/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the outer side of a join.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public enum OuterType
{
	OUTER_NONE, OUTER_LEFT, OUTER_RIGHT, OUTER_FULL
}
