/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection to an OLAP
 * server.
 */
package com.sap.sl.sdk.authoring.connection;

public class OlapConnection extends DatabaseConnection
{
}
