/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the server of the report engine cannot be reached.
 */
package com.businessobjects.rebean.wi;

public class CommunicationException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
