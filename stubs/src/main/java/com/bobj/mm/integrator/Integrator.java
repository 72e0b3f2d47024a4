/*
 * Stand-in for the integrators of the host metadata manager (com.bobj.mm.integrator): the host's
 * integrator framework creates an integrator by its class name, hands it the configuration of the
 * run (MM) and the arguments of its source configuration (init), and calls integrate; a test of the
 * source configuration calls testConnection, and the host's integrator runner utility lets
 * handleUtilityArgs take its arguments.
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

	public abstract String testConnection(Map data) throws Exception;

	protected abstract void handleUtilityArgs();
}
