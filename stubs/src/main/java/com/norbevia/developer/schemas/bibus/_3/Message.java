package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class Message of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class Message implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String messageString;

	public String getMessageString()
	{
		return messageString;
	}

	public void setMessageString(String messageString)
	{
		this.messageString = messageString;
	}
}
