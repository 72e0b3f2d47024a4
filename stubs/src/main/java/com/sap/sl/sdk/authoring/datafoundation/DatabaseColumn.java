/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a column of the database.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public class DatabaseColumn extends Column
{
}
