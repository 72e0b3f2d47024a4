package MITI.util.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings in home/conf/conf.properties: "KEY=value" lines, '#' starts a comment line.
 * Values are taken as written (no escapes), so Windows paths keep their backslashes.
 */
public class MitiConfig
{
	public static final String CONF_FILE = "conf" + File.separator + "conf.properties";
	public static final String BROWSE_PATH = "M_BROWSE_PATH";

	private final Map<String, String> settings = new HashMap<String, String>();

	/**
	 * Reads home/conf/conf.properties; a missing or unreadable file gives no settings.
	 */
	public static MitiConfig load(File home)
	{
		MitiConfig config = new MitiConfig();
		try (BufferedReader reader = new BufferedReader(new FileReader(new File(home, CONF_FILE))))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.startsWith("#") || eq < 1)
					continue;
				config.settings.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		catch (IOException e)
		{
			// no settings
		}
		return config;
	}

	/**
	 * @return M_BROWSE_PATH: the folders the file browse service may show, separated by ',' or
	 *         ';', or "*" for all roots; null when not set
	 */
	public String getBrowsePath()
	{
		return settings.get(BROWSE_PATH);
	}
}
