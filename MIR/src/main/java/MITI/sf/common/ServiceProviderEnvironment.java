package MITI.sf.common;

import MITI.util.VersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The settings the service providers run with: values shared by all providers of this JVM (global
 * values), parameters, and a record of the Java and library versions.
 */
public class ServiceProviderEnvironment
{
	private static final HashMap<String, String> globalValues = new HashMap<String, String>();

	private static long lastRequestTime = 0;

	private ArrayList<String> environmentInfo = null;

	public static String getGlobalValue(String name)
	{
		synchronized (globalValues)
		{
			return globalValues.get(name);
		}
	}

	public static void setGlobalValue(String name, String value)
	{
		synchronized (globalValues)
		{
			globalValues.put(name, value);
		}
	}

	/**
	 * Records the time of the last request served.
	 */
	public static synchronized void updateLastRequestTime()
	{
		lastRequestTime = System.currentTimeMillis();
	}

	/**
	 * @return the time of the last request served, 0 before the first one
	 */
	public static synchronized long getLastRequestTime()
	{
		return lastRequestTime;
	}

	/**
	 * @return the parameter: by default the global value of that name, or null
	 */
	public String getParameter(String name)
	{
		return getGlobalValue(name);
	}

	/**
	 * Fills the version record: the Java runtime and the jar of this framework.
	 */
	protected void initEnvironmentInfo()
	{
		environmentInfo.add("Java " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")");
		addVersionInfo(ServiceProviderEnvironment.class);
	}

	/**
	 * Adds the version of the jar the class comes from to the record.
	 */
	protected void addVersionInfo(Class<?> c)
	{
		VersionInfo vi = VersionInfo.loadMitiJar(c);
		environmentInfo.add(c.getName() + ": " + (vi != null ? vi.toString() : "no version"));
	}

	/**
	 * @return the version record, made on the first call
	 */
	public synchronized List<String> getEnvironmentInfo()
	{
		if (environmentInfo == null)
		{
			environmentInfo = new ArrayList<String>();
			initEnvironmentInfo();
		}
		return environmentInfo;
	}
}
