/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): the function modules the stand-in system has; an
 * unknown one gives null, as in JCo.
 */
package com.sap.conn.jco;

import standin.jco.BwSystem;

public class JCoRepository
{
	private final BwSystem system;

	JCoRepository(BwSystem system)
	{
		this.system = system;
	}

	public JCoFunctionTemplate getFunctionTemplate(String name) throws JCoException
	{
		return system.hasFunction(name) ? new JCoFunctionTemplate(name, system) : null;
	}
}
