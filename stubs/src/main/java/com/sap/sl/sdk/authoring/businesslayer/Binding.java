/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): how a business object is
 * bound to its source.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public abstract class Binding
{
}
