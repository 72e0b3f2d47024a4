package MITI.bridges.eclipselib;

import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Manifest;

/**
 * The class path of Eclipse plugins of a tool's installation: its "plugins" folder (or the folder
 * itself) holds each plugin as a jar or a folder named "name_version". A plugin jar is on the class
 * path itself; a plugin folder by the entries of its manifest's Bundle-ClassPath ("." for the
 * folder), or the folder when it has none. The newest version of a plugin is taken.
 */
public class EclipseLib {

	private static final String MANIFEST = "META-INF/MANIFEST.MF";

	private final MIRLogger logger = MIRLogger.getLogger();

	/**
	 * Appends the class path of the plugins to classPath.
	 *
	 * @return whether all plugins were found
	 */
	public boolean computeEclipseClasspathFromPlugins(String installDirectory, List<String> plugins, ClassPath classPath) {
		File directory = new File(installDirectory, "plugins");
		if (!directory.isDirectory()) {
			directory = new File(installDirectory);
		}
		boolean found = true;
		for (String plugin : plugins) {
			File file = findPlugin(directory, plugin);
			if (file == null) {
				BLIB.MSG_PLUGIN_NOT_FOUND.log(logger, plugin);
				found = false;
				continue;
			}
			BLIB.MSG_PLUGIN_FOUND.log(logger, file.getPath());
			if (file.isFile()) {
				classPath.appendFilePath(file.getPath(), logger);
			} else {
				appendPluginFolder(directory, file, plugin, plugins, classPath);
			}
		}
		if (!found) {
			BLIB.SOME_PLUGINS_NOT_FOUND.log(logger);
		}
		return found;
	}

	/** The newest jar or folder of the plugin, or null. */
	private static File findPlugin(File directory, String plugin) {
		File[] files = directory.listFiles((dir, name) -> name.equals(plugin) || name.equals(plugin + ".jar") || name.startsWith(plugin + "_"));
		if (files == null || files.length == 0) {
			return null;
		}
		Arrays.sort(files, (a, b) -> compareVersions(a, b, plugin));
		return files[files.length - 1];
	}

	/** Orders plugin files by version, numeric segments by value, then by path. */
	private static int compareVersions(File a, File b, String plugin) {
		String[] x = version(a, plugin);
		String[] y = version(b, plugin);
		for (int i = 0; i < Math.min(x.length, y.length); i++) {
			int c = x[i].matches("\\d+") && y[i].matches("\\d+") ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
			if (c != 0) {
				return c;
			}
		}
		return x.length != y.length ? Integer.compare(x.length, y.length) : a.compareTo(b);
	}

	/** The version segments of a plugin file's name, none when it has no version. */
	private static String[] version(File file, String plugin) {
		String name = file.getName();
		if (name.endsWith(".jar")) {
			name = name.substring(0, name.length() - 4);
		}
		return name.length() > plugin.length() ? name.substring(plugin.length() + 1).split("\\.") : new String[0];
	}

	private void appendPluginFolder(File directory, File folder, String plugin, List<String> plugins, ClassPath classPath) {
		File manifestFile = new File(folder, MANIFEST);
		String bundleClassPath = null;
		if (!manifestFile.isFile()) {
			BLIB.NO_MANIFEST.log(logger, MANIFEST, plugin);
		} else {
			try (InputStream in = new FileInputStream(manifestFile)) {
				Manifest manifest = new Manifest(in);
				bundleClassPath = manifest.getMainAttributes().getValue("Bundle-ClassPath");
				if (bundleClassPath == null) {
					BLIB.MANIFEST_IS_MISSING_PROPERTY.log(logger, MANIFEST, plugin, "Bundle-ClassPath");
				}
				String required = manifest.getMainAttributes().getValue("Require-Bundle");
				for (String entry : required == null ? new String[0] : required.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
					String bundle = entry.split(";")[0].trim();
					if (!bundle.isEmpty() && !plugins.contains(bundle)) {
						BLIB.DBG_EXTRA_PLUGIN_MAYBE_NEEDED.log(logger, bundle);
						if (findPlugin(directory, bundle) == null) {
							BLIB.DBG_EXTRA_PLUGIN_NOT_FOUND.log(logger, bundle);
						}
					}
				}
			} catch (IOException e) {
				BLIB.ERROR_PARSING_MANIFEST.log(logger, MANIFEST, plugin);
			}
		}
		if (bundleClassPath == null) {
			classPath.appendFilePath(folder.getPath(), logger);
			return;
		}
		for (String entry : bundleClassPath.split(",")) {
			String path = entry.split(";")[0].trim();
			if (path.equals(".")) {
				classPath.appendFilePath(folder.getPath(), logger);
			} else if (!path.isEmpty()) {
				classPath.appendRelativeFilePath(folder, path, logger, false);
			}
		}
	}
}
