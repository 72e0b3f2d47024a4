/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a shortcut to a
 * relational connection.
 */
package com.sap.sl.sdk.authoring.connection;

public class RelationalConnectionShortcut extends ConnectionShortcut
{
}
