/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a shortcut to a data
 * federator (multi-source) connection.
 */
package com.sap.sl.sdk.authoring.connection;

public class DataFederatorConnectionShortcut extends RelationalConnectionShortcut
{
}
