/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk), which reads and writes universes described by local files (see standin.sl.SlFiles): the error of an SDK call.
 */
package com.sap.sl.sdk.framework;

public class SlException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SlException(String message)
	{
		super(message);
	}

	public SlException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
