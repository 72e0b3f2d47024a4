package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the logon fault of the header of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class CAMException implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String errorCode;
	private String errorCodeString;
	private Message[] messages;
	private PromptInfo promptInfo;

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorCodeString()
	{
		return errorCodeString;
	}

	public void setErrorCodeString(String errorCodeString)
	{
		this.errorCodeString = errorCodeString;
	}

	public Message[] getMessages()
	{
		return messages;
	}

	public void setMessages(Message[] messages)
	{
		this.messages = messages;
	}

	public PromptInfo getPromptInfo()
	{
		return promptInfo;
	}

	public void setPromptInfo(PromptInfo promptInfo)
	{
		this.promptInfo = promptInfo;
	}
}
