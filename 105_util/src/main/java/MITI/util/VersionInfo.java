package MITI.util;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The version of a jar of the program, read from its manifest.
 */
public class VersionInfo
{
	private final String title;
	private final String versionString;

	private VersionInfo(String title, String versionString)
	{
		this.title = title;
		this.versionString = versionString;
	}

	/**
	 * Reads Implementation-Version, and Implementation-Title (else the jar's file name), from the
	 * manifest of the jar the class was loaded from.
	 *
	 * @return null when the class does not come from a jar, or the manifest has no
	 *         Implementation-Version
	 */
	public static VersionInfo loadMitiJar(Class<?> c)
	{
		try
		{
			CodeSource source = c.getProtectionDomain().getCodeSource();
			if (source == null || source.getLocation() == null)
				return null;
			File file = new File(source.getLocation().toURI());
			if (!file.isFile())
				return null;
			Manifest manifest;
			try (JarFile jar = new JarFile(file))
			{
				manifest = jar.getManifest();
			}
			if (manifest == null)
				return null;
			Attributes attributes = manifest.getMainAttributes();
			String version = attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
			if (version == null)
				return null;
			String title = attributes.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
			return new VersionInfo(title != null ? title : file.getName(), version);
		}
		catch (IOException | URISyntaxException | IllegalArgumentException | SecurityException e)
		{
			return null;
		}
	}

	/**
	 * @return the Implementation-Version text, e.g. "11.0.0"
	 */
	public String getVersionString()
	{
		return versionString;
	}

	public VersionNumber getVersionNumber()
	{
		return VersionNumber.parse(versionString);
	}

	/**
	 * @return title and version, e.g. "MIR 11.0.0"
	 */
	@Override
	public String toString()
	{
		return title + " " + versionString;
	}
}
