/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): makes a function with empty parameters.
 */
package com.sap.conn.jco;

import standin.jco.BwSystem;

public class JCoFunctionTemplate
{
	private final String name;
	private final BwSystem system;

	JCoFunctionTemplate(String name, BwSystem system)
	{
		this.name = name;
		this.system = system;
	}

	public JCoFunction getFunction()
	{
		return system.newFunction(name);
	}
}
