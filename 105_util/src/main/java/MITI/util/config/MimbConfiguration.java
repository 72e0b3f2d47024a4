package MITI.util.config;

import java.io.File;

/**
 * Folders of the runtime home, the folder named by the system property mimb.home (the current
 * directory when it is not set).
 */
public class MimbConfiguration
{
	public static final String MIMB_HOME_PROPERTY = "mimb.home";

	public static String getInstallationPath()
	{
		return new File(System.getProperty(MIMB_HOME_PROPERTY, ".")).getAbsolutePath();
	}

	/**
	 * @return home/bin, the tool executables
	 */
	public static String getBinPath()
	{
		return new File(getInstallationPath(), "bin").getPath();
	}

	/**
	 * @return home/java, the jars
	 */
	public static String getJavaPath()
	{
		return new File(getInstallationPath(), "java").getPath();
	}

	/**
	 * @return home/temp, created when missing
	 */
	public static String getTempPath()
	{
		File temp = new File(getInstallationPath(), "temp");
		temp.mkdirs();
		return temp.getPath();
	}

	/**
	 * @return home/conf/MIRModelBridgeTemplate, the template files of the bridges
	 */
	public static String getModelBridgeTemplatePath()
	{
		return new File(new File(getInstallationPath(), "conf"), "MIRModelBridgeTemplate").getPath();
	}
}
