/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the error of a destination, a logon or a function
 * call (an ABAP exception names its key first, e.g. "TABLE_NOT_AVAILABLE: ...").
 */
package com.sap.conn.jco;

public class JCoException extends Exception
{
	private static final long serialVersionUID = 1L;

	public JCoException(String message)
	{
		super(message);
	}
}
