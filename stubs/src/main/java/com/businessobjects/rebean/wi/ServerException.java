/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the server of the report engine reports an error.
 */
package com.businessobjects.rebean.wi;

public class ServerException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ServerException(String message)
	{
		super(message);
	}
}
