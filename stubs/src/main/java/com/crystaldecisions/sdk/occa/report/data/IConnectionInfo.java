/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the connection of a table: its kind and attributes (QE_DatabaseName, QE_DatabaseType, QE_ServerDescription, Database DLL, QE_LogonProperties, ...).
 */
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;

public interface IConnectionInfo
{
	ConnectionInfoKind getKind();

	PropertyBag getAttributes();

	/** Whether the other connection is the same: the same kind and attributes. */
	boolean isMatch(IConnectionInfo other, boolean ignoreCase);
}
