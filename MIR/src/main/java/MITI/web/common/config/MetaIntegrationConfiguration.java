package MITI.web.common.config;

import MITI.util.config.MimbConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletConfig;

/**
 * The configuration of the web application: the folder home/conf of the runtime home and the
 * settings in its conf.properties. The home is the context parameter mimb.home when web.xml sets
 * it, else the system property mimb.home.
 */
public class MetaIntegrationConfiguration
{
	public static final String CONFIGURATION_FILE = "conf.properties";

	private static File confDirectory = null;
	private static Properties properties = null;

	/**
	 * Finds the configuration folder and loads its conf.properties (no settings when missing).
	 */
	public static synchronized void init(ServletConfig config)
	{
		String home = config.getServletContext().getInitParameter(MimbConfiguration.MIMB_HOME_PROPERTY);
		if (home == null)
			home = MimbConfiguration.getInstallationPath();
		load(new File(home, "conf"));
	}

	private static synchronized void load(File directory)
	{
		confDirectory = directory;
		properties = new Properties();
		File file = new File(directory, CONFIGURATION_FILE);
		if (file.isFile())
		{
			try (InputStream in = new FileInputStream(file))
			{
				properties.load(in);
			}
			catch (IOException e)
			{
				// no settings
			}
		}
	}

	private static synchronized void ensureLoaded()
	{
		if (confDirectory == null)
			load(new File(MimbConfiguration.getInstallationPath(), "conf"));
	}

	/**
	 * @return the file of that name in the configuration folder (it may not exist)
	 */
	public static synchronized File getConfigurationFile(String name)
	{
		ensureLoaded();
		return new File(confDirectory, name);
	}

	/**
	 * @return the setting from conf.properties, or null
	 */
	public static synchronized String getProperty(String name)
	{
		ensureLoaded();
		return properties.getProperty(name);
	}

	/**
	 * A development copy of a profiles file, conf/&lt;name&gt;_dev, is read instead of the one built
	 * into the application.
	 *
	 * @return the development file, or null when there is none
	 */
	public static File getProfilesDevFile(String name)
	{
		File f = getConfigurationFile(name + "_dev");
		return f.exists() ? f : null;
	}
}
