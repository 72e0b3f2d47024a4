package MITI.sf.common;

import java.util.HashMap;

/**
 * Registry of the service providers of this agent, by name.
 */
public class Uddi
{
	private static final HashMap<String, ServiceProvider> providers = new HashMap<String, ServiceProvider>();

	public static void registerProvider(ServiceProvider provider)
	{
		synchronized (providers)
		{
			providers.put(provider.getName(), provider);
		}
	}

	/**
	 * @return the provider registered with that name, or null
	 */
	public static ServiceProvider getServiceProvider(String name)
	{
		synchronized (providers)
		{
			return providers.get(name);
		}
	}
}
