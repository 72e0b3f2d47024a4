/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a attribute.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class Attribute extends BusinessObject
{
}
