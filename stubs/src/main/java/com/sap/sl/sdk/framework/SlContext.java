/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk), which reads and writes universes described by local files (see standin.sl.SlFiles): the context that hands out
 * the services (one of each class, made with the context when the class takes it).
 */
package com.sap.sl.sdk.framework;

import java.util.HashMap;
import java.util.Map;

public class SlContext
{
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private Object session;

	public static SlContext create()
	{
		return new SlContext();
	}

	public synchronized Object getService(Class<?> service)
	{
		Object instance = services.get(service);
		if (instance == null)
		{
			try
			{
				try
				{
					instance = service.getConstructor(SlContext.class).newInstance(this);
				}
				catch (NoSuchMethodException e)
				{
					instance = service.getConstructor().newInstance();
				}
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("The service " + service.getName() + " cannot start: " + e, e);
			}
			services.put(service, instance);
		}
		return instance;
	}

	/** The repository session of the CMS services (see CmsSessionService). */
	public Object getSession()
	{
		return session;
	}

	public void setSession(Object session)
	{
		this.session = session;
	}

	public void close()
	{
		services.clear();
		session = null;
	}
}
