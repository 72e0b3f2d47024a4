/*
 * Builds one product home for the whole class, then in each test launches the command-line Client
 * as a separate JVM against that home and checks the exported model XML through the DOM. makeHome
 * has to run first: client() reads the static home field, and the bridges find their code through
 * the jars it writes. Each bridge jar's manifest names MIR.jar, and MIR.jar's manifest lists every
 * entry of this JVM's class path. The file imports and the mart imports all end in assertModel, so
 * every route must yield the same names. fails() covers runs that must stop with a catalogue code
 * and no stack trace.
 */
package MITI.bridges.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import MITI.util.XmlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The ERwin 8 and 9 XML imports and the ERwin 9 mart imports, each run by the Client into the
 * model XML export. The bridges run from a home the test makes: the home's settings, the stand-in
 * programs of stubs/bin (ERwinApi64.exe, ERwinXml*.exe, System32/cscript.exe), and java/ jars
 * whose manifests point at this build's classes. The input: a model of two entities, a
 * relationship with its foreign key, primary keys and a view (src/test/resources/erwin), and a
 * mart of local files that the cscript stand-in serves (erwin/mart).
 */
public class ErwinImportTest {

	/**
	 * Shared by every test and kept until the class ends, so the home made in makeHome outlives
	 * each test. Folder names passed to newFolder must differ between tests, since newFolder
	 * throws when the folder already exists.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The model files name the kinds of objects and their attributes. */
	private static final String NAMES = "Verboseness Level=Custom";

	/**
	 * Set by makeHome and passed to each child JVM as mimb.home; the mart options also use its bin
	 * folder.
	 */
	private static File home;
	/**
	 * Absolute, so every path built from it and handed to the child as an option is a full path.
	 */
	private static final File DATA = new File("src/test/resources/erwin").getAbsoluteFile();

	/**
	 * Every bridge class is probed first, without running its static initializer. A missing one
	 * makes Assume skip the whole class instead of failing it, before anything is written.
	 */
	@BeforeClass
	public static void makeHome() throws Exception {
		for (String bridge : new String[] { "MITI.client.mimb.Client", "MITI.bridges.ca.erwin8xml.Import.MIRCaErwin8XmlImport",
			"MITI.bridges.ca.erwin9xml.Import.MIRCaErwin9XmlImport", "MITI.bridges.ca.erwin9mart.Import.MIRCaErwin9MartSingleModelImport" }) {
			try {
				Class.forName(bridge, false, ErwinImportTest.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				Assume.assumeNoException(bridge + " is not in this build yet", e);
			}
		}
		home = tmp.newFolder("home");
		new File(home, "conf").mkdirs();
		// Relative paths such as ../home and ../stubs resolve against the working directory of the
		// test JVM, so the tests expect to start in the module folder.
		Files.copy(new File("../home/conf/MIRSetup.xml").toPath(), new File(home, "conf/MIRSetup.xml").toPath());
		Path bin = new File("../stubs/bin").toPath();
		// Files.walk returns bin itself first and each directory before its contents. For bin the
		// relative path is empty, so the first target is home/bin, and folders exist before files
		// are copied into them. The try block closes the stream and releases its directory
		// handles.
		try (Stream<Path> files = Files.walk(bin)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				File target = new File(home, "bin/" + bin.relativize(file));
				if (Files.isDirectory(file))
					target.mkdirs();
				else {
					Files.copy(file, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					// Files.copy without COPY_ATTRIBUTES need not keep the execute permission, so
					// it is set again for the bridges to launch these programs.
					target.setExecutable(true);
				}
			}
		}
		StringBuilder classPath = new StringBuilder();
		// Manifest Class-Path entries are URLs separated by spaces. File.toURI gives an absolute
		// file: URL and ends it with a slash when the entry is an existing directory, as a folder
		// entry needs.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			classPath.append(new File(entry).getAbsoluteFile().toURI().toString()).append(' ');
		new File(home, "java").mkdirs();
		// Only MIR.jar lists the build's classes. The bridge jars give the relative "MIR.jar",
		// which resolves beside them in home/java, so loading a bridge jar pulls in MIR.jar and
		// through it the classes.
		for (String jar : new String[] { "MIR.jar", "CaErwin8Xml.jar", "CaErwin9Xml.jar", "CaErwin9Mart.jar" })
			manifestJar(new File(home, "java/" + jar), jar.equals("MIR.jar") ? classPath.toString().trim() : "MIR.jar");
	}

	/**
	 * Writes a jar that holds only a manifest; closing the stream finishes the file.
	 */
	private static void manifestJar(File jar, String classPath) throws IOException {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath);
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
	}

	/** Runs the Client; returns its exit code, and its output in output[0]. */
	private static int client(String[] output, String... args) throws Exception {
		// The child uses the java binary of this JVM and the same class path, plus mimb.home
		// pointing at the home made in makeHome.
		List<String> command = new ArrayList<String>(Arrays.asList(
			System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-Dmimb.home=" + home.getPath(), "-cp", System.getProperty("java.class.path"), "MITI.client.mimb.Client"));
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command);
		// Standard error is merged into standard output so one stream carries both. Reading it to
		// the end before waitFor keeps the child from blocking on a full pipe.
		builder.redirectErrorStream(true);
		Process process = builder.start();
		output[0] = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return process.waitFor();
	}

	/** The Name attributes of the objects of one kind in a model file, sorted. */
	private static String names(Element root, String kind) {
		// A TreeSet sorts and drops duplicates, so the string is stable whatever the document
		// order, for example "[Customer, Rental]" for two classes. getElementsByTagName searches
		// all descendants, not only direct children.
		TreeSet<String> names = new TreeSet<String>();
		NodeList list = root.getElementsByTagName(kind);
		for (int i = 0; i < list.getLength(); i++)
			names.add(((Element) list.item(i)).getAttribute("Name"));
		return names.toString();
	}

	/**
	 * Works like names() but reads any attribute, such as PhysicalName or NativeDataType.
	 */
	private static String values(Element root, String kind, String attribute) {
		TreeSet<String> values = new TreeSet<String>();
		NodeList list = root.getElementsByTagName(kind);
		for (int i = 0; i < list.getLength(); i++)
			values.add(((Element) list.item(i)).getAttribute(attribute));
		return values.toString();
	}

	/** Imports the file with the bridge into a model file and checks what the model holds. */
	private static void importsTheModel(String bridge, File input, String... options) throws Exception {
		// The output name joins the bridge and the input name, so the two runs of one bridge write
		// different files. erwin8.xml gives CaErwin8Xml-erwin8.xml.xml, and the copied
		// erwin8.erwin gives CaErwin8Xml-erwin8.erwin.xml.
		File out = new File(tmp.getRoot(), bridge + "-" + input.getName() + ".xml");
		// Each import option follows its own -o flag and each export option its own -p.
		List<String> args = new ArrayList<String>(Arrays.asList("-i", bridge, "-o", "File=" + input.getPath()));
		for (String option : options)
			args.addAll(Arrays.asList("-o", option));
		args.addAll(Arrays.asList("-e", "MetaIntegrationXml", "-p", "File=" + out.getPath(), "-p", NAMES));
		String[] output = new String[1];
		// The client has to exit with 0 before the file it exported is parsed and checked.
		assertEquals(output[0], 0, client(output, args.toArray(new String[0])));
		assertModel(XmlUtil.getDocumentBuilder().parse(out).getDocumentElement());
	}

	/**
	 * Each set is compared as a whole string, so an extra or missing class, key or view fails.
	 * Only the native type is checked by containment, which lets other derived types be present.
	 */
	private static void assertModel(Element model) {
		assertEquals("[Customer, Rental]", names(model, "Class"));
		assertEquals("[Customer Id, Customer Name, Rental Date, Rental Id]", names(model, "Attribute"));
		assertEquals("[CUSTOMER, RENTAL]", values(model, "Class", "PhysicalName"));
		assertTrue(values(model, "DerivedType", "NativeDataType"), values(model, "DerivedType", "NativeDataType").contains("VARCHAR2(40)"));
		assertEquals("[XPKCUSTOMER, XPKRENTAL]", names(model, "CandidateKey"));
		assertEquals("[XIF1RENTAL]", names(model, "ForeignKey"));
		assertEquals("[R/1]", names(model, "Association"));
		assertEquals("[CUSTOMER_NAMES]", names(model, "SQLViewEntity"));
		assertEquals("[CUSTOMER_ID, CUSTOMER_NAME]", names(model, "SQLViewAttribute"));
	}

	/** A run that fails with the catalogue's message, not a stack trace. */
	private static void fails(String message, String... args) throws Exception {
		String[] output = new String[1];
		// The exit code must be nonzero; the output is read afterwards for the code prefix.
		assertNotEquals(output[0], 0, client(output, args));
		assertTrue(output[0], output[0].contains(message));
		// Java prints each stack frame as a tab and "at ", so any stack trace in the output fails
		// the check.
		assertFalse(output[0], output[0].contains("\tat "));
	}

	/**
	 * Copies a resource XML under the .erwin extension into the temporary folder, for example
	 * erwin8.xml to erwin8.erwin, so the bridge reads the same content under the other name.
	 */
	private static File erwinFile(String xml) throws IOException {
		File erwin = new File(tmp.getRoot(), xml.replace(".xml", ".erwin"));
		Files.copy(new File(DATA, xml).toPath(), erwin.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return erwin;
	}

	/**
	 * Imports the same model from the .xml and from its .erwin copy, then expects bad.xml to fail
	 * with a code starting MBI_ER8_.
	 */
	@Test
	public void erwin8Xml() throws Exception {
		importsTheModel("CaErwin8Xml", new File(DATA, "erwin8.xml"));
		importsTheModel("CaErwin8Xml", erwinFile("erwin8.xml"));
		fails("MBI_ER8_", "-i", "CaErwin8Xml", "-o", "File=" + new File(DATA, "bad.xml"), "-e", "MetaIntegrationXml", "-p",
			"File=" + new File(tmp.getRoot(), "bad8.xml"));
	}

	/**
	 * The same three runs as erwin8Xml, with the other bridge and codes starting MBI_ER9_.
	 */
	@Test
	public void erwin9Xml() throws Exception {
		importsTheModel("CaErwin9Xml", new File(DATA, "erwin9.xml"));
		importsTheModel("CaErwin9Xml", erwinFile("erwin9.xml"));
		fails("MBI_ER9_", "-i", "CaErwin9Xml", "-o", "File=" + new File(DATA, "bad.xml"), "-e", "MetaIntegrationXml", "-p",
			"File=" + new File(tmp.getRoot(), "bad9.xml"));
	}

	private String[] martOptions(String server) {
		// Server names a folder of local files, and Miscellaneous sets SystemRoot to the home's
		// bin folder, under which the copied System32/cscript.exe lies.
		return new String[] { "-o", "Server=" + server, "-o", "Miscellaneous=-v SystemRoot=" + new File(home, "bin").getPath() };
	}

	/**
	 * One model picked by its mart locator must give the same model. A server folder that is never
	 * created must then fail with MBI_ER9MM_1.
	 */
	@Test
	public void erwin9MartSingleModel() throws Exception {
		File out = new File(tmp.getRoot(), "mart.xml");
		List<String> args = new ArrayList<String>(Arrays.asList("-i", "CaErwin9Mart"));
		args.addAll(Arrays.asList(martOptions(new File(DATA, "mart").getPath())));
		args.addAll(Arrays.asList("-o", "Model=mart://Mart/Movies/eMovies", "-e", "MetaIntegrationXml", "-p", "File=" + out.getPath(), "-p", NAMES));
		String[] output = new String[1];
		assertEquals(output[0], 0, client(output, args.toArray(new String[0])));
		assertModel(XmlUtil.getDocumentBuilder().parse(out).getDocumentElement());

		args = new ArrayList<String>(Arrays.asList("-i", "CaErwin9Mart"));
		args.addAll(Arrays.asList(martOptions(new File(tmp.getRoot(), "no-mart").getPath())));
		// This run leaves out NAMES; only its failure is checked.
		args.addAll(Arrays.asList("-o", "Model=mart://Mart/Movies/eMovies", "-e", "MetaIntegrationXml", "-p", "File=" + out.getPath()));
		fails("MBI_ER9MM_1", args.toArray(new String[0]));
	}

	@Test
	public void erwin9MartMultiModel() throws Exception {
		File out = tmp.newFolder("mart-models");
		List<String> args = new ArrayList<String>(Arrays.asList("-i", "CaMart9"));
		args.addAll(Arrays.asList(martOptions(new File(DATA, "mart").getPath())));
		args.addAll(Arrays.asList("-e", "MetaIntegrationMultiModelXml", "-p", "Directory=" + out.getPath(), "-p", NAMES));
		String[] output = new String[1];
		assertEquals(output[0], 0, client(output, args.toArray(new String[0])));
		Element structure = XmlUtil.getDocumentBuilder().parse(new File(out, "main.xml")).getDocumentElement();
		assertEquals("[Movies]", names(structure, "Folder"));
		assertEquals("[eMovies]", names(structure, "StoreContent"));
		// Every .xml file except main.xml is a model file, and the mart holds one, eMovies.
		File[] models = out.listFiles((dir, name) -> !name.equals("main.xml") && name.endsWith(".xml"));
		assertEquals(1, models.length);
		assertModel(XmlUtil.getDocumentBuilder().parse(models[0]).getDocumentElement());
	}

	@Test
	public void erwin9MartModelThatFailsLeavesTheOthers() throws Exception {
		// Builds a mart of its own: the real eMovies model beside a Broken.erwin holding plain
		// text, and a copy of mart.xml listing both.
		File mart = tmp.newFolder("mart-broken");
		new File(mart, "Movies").mkdirs();
		Files.copy(new File(DATA, "mart/Movies/eMovies.erwin").toPath(), new File(mart, "Movies/eMovies.erwin").toPath());
		Files.write(new File(mart, "Movies/Broken.erwin").toPath(), "not a model".getBytes(StandardCharsets.UTF_8));
		// The replace puts a directoryUnit for Broken before each closing directory tag, so the
		// listing names the broken model with its locator.
		Files.write(new File(mart, "mart.xml").toPath(), new String(Files.readAllBytes(new File(DATA, "mart/mart.xml").toPath()), StandardCharsets.UTF_8)
			.replace("</directory>", "<directoryUnit name=\"Broken\" locator=\"mart://Mart/Movies/Broken\" creationDate=\"2024-01-15 10:00:00\" lastModification=\"2024-01-15 10:00:00\"/></directory>")
			.getBytes(StandardCharsets.UTF_8));
		File out = tmp.newFolder("mart-broken-models");
		List<String> args = new ArrayList<String>(Arrays.asList("-i", "CaMart9"));
		args.addAll(Arrays.asList(martOptions(mart.getPath())));
		args.addAll(Arrays.asList("-e", "MetaIntegrationMultiModelXml", "-p", "Directory=" + out.getPath(), "-p", NAMES));
		String[] output = new String[1];
		// The run still exits 0 and main.xml holds eMovies alone, so the broken model is left out
		// without stopping the others.
		assertEquals(output[0], 0, client(output, args.toArray(new String[0])));
		assertEquals("[eMovies]", names(XmlUtil.getDocumentBuilder().parse(new File(out, "main.xml")).getDocumentElement(), "StoreContent"));
	}
}
