/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (com.crystaldecisions.sdk), which serves a
 * repository described by local files (see standin.cms.Cms): the error of an SDK call.
 */
package com.crystaldecisions.sdk.exception;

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
