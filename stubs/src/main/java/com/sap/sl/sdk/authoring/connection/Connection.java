/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a connection; a shortcut
 * names a connection of the repository, the others hold their parameters.
 */
package com.sap.sl.sdk.authoring.connection;

import com.sap.sl.sdk.authoring.commons.SlResource;

public abstract class Connection extends standin.sl.Named implements SlResource
{
}
