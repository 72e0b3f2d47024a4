package MITI.bridges;

import MITI.MIRException;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.util.ObjectCollector;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Assume;

/**
 * A MIMB home for bridge tests, made in a folder: the conf/ of the build's home (mimb.home), and
 * a java/ folder whose jars are manifests pointing at the class path of the test JVM, so the child
 * JVMs the bridges start load the classes under test. Runs an import into the MetaIntegrationXml
 * export through LocalMimbDriver, as the Client does, and reads the exported model back.
 */
public class TestHome {

	public final File home;
	private int runs = 0;

	/** The result of a driver operation: success, the log ("code text" lines) and the model read back. */
	public static class Result {
		public boolean success;
		public String log = "";
		public MIRObject model;

		/** The sorted names of the model's objects of the element types (and their subtypes), e.g. "Attribute". */
		public Set<String> names(String... typeNames) throws Exception {
			short[] types = new short[typeNames.length];
			for (int i = 0; i < types.length; i++)
				types[i] = MIRElementType.getByName(typeNames[i]);
			Set<String> names = new TreeSet<String>();
			for (MIRObject object : new ObjectCollector<MIRObject>(types).collect(model))
				names.add(object.getName());
			return names;
		}
	}

	/**
	 * @param jars the jars the bridge names in the home's java folder, e.g. "CobolCopybook/cb2xml.jar"
	 */
	public TestHome(File folder, String... jars) throws IOException {
		home = folder;
		File conf = new File(home, "conf");
		conf.mkdirs();
		for (File file : new File(System.getProperty("mimb.home", "../home"), "conf").listFiles())
			if (file.isFile())
				Files.copy(file.toPath(), new File(conf, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		StringBuilder classPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			classPath.append(new File(entry).getAbsoluteFile().toURI()).append(' ');
		writeManifestJar(new File(home, "java/classpath.jar"), classPath.toString());
		for (String jar : jars)
			writeManifestJar(new File(home, "java/" + jar), classPath.toString());
	}

	private static void writeManifestJar(File jar, String classPath) throws IOException {
		jar.getParentFile().mkdirs();
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.trim());
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
	}

	private static Log collect(final Result result) {
		return new Log() {
			@Override
			public void printMimbLog(LogType log) {
				if (log.getMessage() != null)
					for (MessageType message : log.getMessage())
						result.log += message.getType() + " " + message.getCode() + " " + message.get_value() + "\n";
			}
		};
	}

	/** Skips the test while the bridge's classes are not in the build. */
	private static void assumeBuilt(String importBridge) {
		try {
			MIRModelBridges.getBridgeInterface(importBridge, false);
		} catch (MIRException e) {
			Assume.assumeNoException("the bridge " + importBridge + " is not in this build yet", e);
		}
	}

	/** Imports with the bridge and exports the model with MetaIntegrationXml. */
	public Result run(String importBridge, Map<String, String> importParameters) throws Exception {
		assumeBuilt(importBridge);
		File out = new File(home, "out" + (++runs) + ".xml");
		Map<String, String> exportParameters = new HashMap<String, String>();
		exportParameters.put("File", out.getPath());
		Result result = new Result();
		MimbDriver driver = new LocalMimbDriver(home.getPath(), null);
		try {
			result.success = MimbDriver.execute(driver, importBridge, null, false, importParameters, driver, "MetaIntegrationXml", null, false,
					exportParameters, ValidationLevelType.BASIC, collect(result), 0);
		} finally {
			driver.deinit();
		}
		if (result.success && out.isFile())
			result.model = MIRMIXImport.load(out, MIRLogger.getLogger());
		return result;
	}

	/** Tests the import options with the bridge. */
	public Result test(String importBridge, Map<String, String> importParameters) throws Exception {
		assumeBuilt(importBridge);
		Result result = new Result();
		MimbDriver driver = new LocalMimbDriver(home.getPath(), null);
		try {
			result.success = driver.test(importBridge, DirectionType.IMPORT, null, importParameters, collect(result));
		} finally {
			driver.deinit();
		}
		return result;
	}

	/** A test resource file (src/test/resources). */
	public static File resource(String path) {
		return new File("src/test/resources", path).getAbsoluteFile();
	}
}
