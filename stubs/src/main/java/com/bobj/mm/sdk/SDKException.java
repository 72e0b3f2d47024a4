/*
 * Stand-in for the exception of the host metadata manager's SDK (com.bobj.mm.sdk): a repository
 * operation that failed.
 */
package com.bobj.mm.sdk;

public class SDKException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SDKException(String message)
	{
		super(message);
	}

	public SDKException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
