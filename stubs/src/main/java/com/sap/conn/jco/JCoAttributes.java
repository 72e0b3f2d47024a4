/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the attributes of a logged-on destination.
 */
package com.sap.conn.jco;

public class JCoAttributes
{
	private final String systemID;

	JCoAttributes(String systemID)
	{
		this.systemID = systemID;
	}

	public String getSystemID()
	{
		return systemID;
	}
}
