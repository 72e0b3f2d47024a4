package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the logon part of the header of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class CAM implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String action;
	private CAMException exception;

	public void setAction(String action)
	{
		this.action = action;
	}

	public CAMException getException()
	{
		return exception;
	}

	public void setException(CAMException exception)
	{
		this.exception = exception;
	}
}
