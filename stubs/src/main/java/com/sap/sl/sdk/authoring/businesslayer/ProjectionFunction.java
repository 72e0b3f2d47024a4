/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the aggregation of a
 * measure.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public enum ProjectionFunction
{
	NONE, SUM, AVERAGE, COUNT, MIN, MAX, DELEGATED
}
