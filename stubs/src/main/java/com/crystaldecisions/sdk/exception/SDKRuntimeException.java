/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): an unchecked error
 * of an SDK call.
 */
package com.crystaldecisions.sdk.exception;

public class SDKRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
