/*
 * Stand-in for the integrators of the host metadata manager (com.bobj.mm.integrator): the host's
 * integrator framework creates an integrator by its class name, hands it the configuration of the
 * run (MM) and the arguments of its source configuration (init), and calls integrate.
 */
package com.bobj.mm.integrator;

import java.util.HashMap;
import java.util.Map;

public abstract class Integrator
{
	protected IntegratorContext MM;
	private final Map<String, String> args = new HashMap<String, String>();

	/** The framework's hand-over before integrate. */
	public void init(String configurationId, Map<String, String> arguments)
	{
		MM = new IntegratorContext(configurationId);
		args.putAll(arguments);
	}

	public String getArg(String key)
	{
		return args.get(key);
	}

	public abstract void integrate() throws Exception;
}
