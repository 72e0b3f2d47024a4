/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection to a
 * relational database.
 */
package com.sap.sl.sdk.authoring.connection;

public class RelationalConnection extends DatabaseConnection
{
}
