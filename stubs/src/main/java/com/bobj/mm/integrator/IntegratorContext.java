/*
 * Stand-in for the host metadata manager's side of an integrator run (com.bobj.mm.integrator): the
 * configuration whose objects the run loads.
 */
package com.bobj.mm.integrator;

public class IntegratorContext
{
	private final String configurationId;

	public IntegratorContext(String configurationId)
	{
		this.configurationId = configurationId;
	}

	public String getConfigurationId()
	{
		return configurationId;
	}
}
