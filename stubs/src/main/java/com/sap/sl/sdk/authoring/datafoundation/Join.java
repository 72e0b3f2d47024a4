/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a join of two tables.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public abstract class Join
{
}
