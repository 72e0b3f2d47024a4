/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk), which reads and writes universes described by local files (see standin.sl.SlFiles): the status of an operation
 * (severity OK, WARNING or ERROR), with the statuses of its parts.
 */
package com.sap.sl.sdk.framework;

public interface IStatus
{
	String getSeverity();

	int getCode();

	String getMessage();

	boolean hasChildren();

	IStatus[] getChildren();
}
