/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): a destination logs on to the stand-in system
 * (standin.jco.BwSystem) on each ping, repository request and function call.
 */
package com.sap.conn.jco;

import java.util.Properties;

import standin.jco.BwSystem;

public class JCoDestination
{
	private final Properties logon;

	JCoDestination(Properties logon)
	{
		this.logon = logon;
	}

	public void ping() throws JCoException
	{
		BwSystem.logon(logon);
	}

	public JCoRepository getRepository() throws JCoException
	{
		return new JCoRepository(BwSystem.logon(logon));
	}

	public JCoAttributes getAttributes() throws JCoException
	{
		return new JCoAttributes(BwSystem.logon(logon).getSystemID());
	}

	Properties getLogon()
	{
		return logon;
	}
}
