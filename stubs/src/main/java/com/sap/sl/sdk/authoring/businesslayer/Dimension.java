/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a dimension.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class Dimension extends BusinessObject
{
}
