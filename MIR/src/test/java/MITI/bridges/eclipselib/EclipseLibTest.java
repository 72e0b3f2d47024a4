/*
 * Builds plugin folders in a temporary root and checks computeEclipseClasspathFromPlugins. For
 * each requested id, it picks the newest of the jars and folders named id_version and adds either
 * that jar or the entries of the folder's Bundle-ClassPath to the class path. It returns true when
 * the plugins are found, and false for org.c, which has no file here.
 */
package MITI.bridges.eclipselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.javabridgeinterface.ClassPath;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EclipseLibTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pluginJarsAndBundleClassPathsOfTheNewestVersions() throws Exception {
		File plugins = tmp.newFolder("plugins");
		new File(plugins, "org.a_1.0.jar").createNewFile();
		new File(plugins, "org.a_2.0.jar").createNewFile();
		File b = new File(plugins, "org.b_1.0");
		new File(b, "lib").mkdirs();
		new File(b, "lib/b.jar").createNewFile();
		new File(b, "META-INF").mkdirs();
		// The line " ." continues the Bundle-ClassPath header, so its value is "lib/b.jar,.":
		// lib/b.jar and the folder itself. That is why b's own path comes last.
		Files.write(new File(b, "META-INF/MANIFEST.MF").toPath(), "Manifest-Version: 1.0\nBundle-ClassPath: lib/b.jar,\n .\n".getBytes());
		ClassPath classPath = new ClassPath();
		// The root is passed, not the plugins folder beneath it.
		assertTrue(new EclipseLib().computeEclipseClasspathFromPlugins(tmp.getRoot().getPath(), Arrays.asList("org.a", "org.b"), classPath));
		// org.a_2.0.jar wins over 1.0, and the class path lists a before b, joined by the path
		// separator.
		assertEquals(String.join(File.pathSeparator, new File(plugins, "org.a_2.0.jar").getPath(), new File(b, "lib/b.jar").getPath(), b.getPath()),
				classPath.toString());
		assertFalse(new EclipseLib().computeEclipseClasspathFromPlugins(tmp.getRoot().getPath(), Arrays.asList("org.c"), new ClassPath()));
	}

	@Test
	public void versionsAreComparedByNumber() throws Exception {
		File plugins = tmp.newFolder("plugins");
		// Compared as text, 1.9.0 would sort after 1.10.0; compared by number, 10 is above 9, so
		// 1.10.0 is chosen.
		new File(plugins, "org.a_1.9.0.jar").createNewFile();
		new File(plugins, "org.a_1.10.0.jar").createNewFile();
		ClassPath classPath = new ClassPath();
		assertTrue(new EclipseLib().computeEclipseClasspathFromPlugins(tmp.getRoot().getPath(), Arrays.asList("org.a"), classPath));
		assertEquals(new File(plugins, "org.a_1.10.0.jar").getPath(), classPath.toString());
	}
}
