/*
 * Runs JavaScript scripts through Shell against a new repository server for each run. It checks
 * three outputs: the error count Shell.run returns, the log events caught by a shared buffered
 * handler, and the server's dump of its repository. BUILD is a common script of folders, contents,
 * a comment, a user group and a custom attribute with a UDP value; other tests append to it or run
 * their own statements. The export test launches Shell as a separate Java process, first on BUILD
 * plus an export and then on the exported script, and compares the two listings.
 */
package MITI.server.rhino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.server.services.common.LogEvent;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.RepositoryServer;

/**
 * The script shell on the stand-in repository server: a script run, the export of a folder as a
 * script replayed in a fresh shell, statements over several lines, the count of script errors.
 */
public class ShellTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Given "/Sales" as parent, "Archive/2023" makes nested folders. The escaped quotes and
	 * backslash in the content name must survive both the run and the export as a script.
	 */
	private static final String BUILD = String.join("\n",
		"var sales = createFolder(\"Sales\");",
		"var customers = createExternalContent(\"Customers\", sales);",
		"createFolder(\"Archive/2023\", \"/Sales\");",
		"createExternalContent(\"Quote \\\"Q\\\" and \\\\ back\", \"/Sales/Archive\");",
		"addComment(\"Check the keys\", customers);",
		"createUserGroup(\"Analysts\", \"Sales analysts\", true);",
		"createCustomAttribute('<CustomAttribute name=\"Owner\" dataType=\"String\" defaultValue=\"\"><Scope id=\"157\" name=\"Folder\"/></CustomAttribute>');",
		"setUdp(\"Owner\", \"Sales team\", sales);");

	/** The events the scripts log. */
	private static final BufferedLogEventHandler EVENTS = new BufferedLogEventHandler();

	static {
		// The handler is registered once on the shared logger; run clears it before each script so
		// the log holds only that script's events.
		MIRLogger.getLogger().addHandler(EVENTS);
	}

	private File script(String text) throws Exception {
		File f = temp.newFile();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Runs the script on a new stand-in server; returns its errors count and fills the dump and log. */
	private int run(String text, List<String> dump, List<String> log) throws Exception {
		// A null scripts folder is passed, and each run gets its own server, so dumps never carry
		// objects between runs.
		RepositoryServer server = new RepositoryServer(null);
		EVENTS.clear();
		int errors = Shell.run(server.getServices(), server.login("Administrator"), script(text));
		for (LogEvent e : EVENTS.getEvents()) {
			log.add(e.getCode() + " " + e.getText());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		server.dump(new PrintStream(out, true, "UTF-8"));
		// Dump lines are trimmed, so assertions compare text without indentation.
		for (String line : out.toString("UTF-8").split("\n")) {
			dump.add(line.trim());
		}
		return errors;
	}

	@Test
	public void scriptRun() throws Exception {
		List<String> dump = new ArrayList<String>(), log = new ArrayList<String>();
		// The nameless createFolder() is the single counted error, and later statements still run:
		// "Listing" and the two ls entries are the last three log lines.
		int errors = run(BUILD + "\ncreateFolder();\nprint(\"Listing\");\nls(\"/Sales\");", dump, log);
		assertEquals(1, errors);
		assertTrue(dump.toString(), dump.containsAll(List.of("/Sales [Folder] {Owner=Sales team}", "/Sales/Customers [ExternalContent]",
			"/Sales/Archive/2023 [Folder]", "/Sales/Archive/Quote \"Q\" and \\ back [ExternalContent]",
			"comment #1 Administrator: Check the keys (status 0, importance 0)", "Analysts {65=Sales analysts, 263=true}", "Owner String on Folder")));
		assertTrue(log.toString(), log.contains("RHNO_25 Script execution error: [RHNO_4] Function call to 'createFolder' is missing required argument #1: name"));
		assertEquals(List.of("RHNO_3 Listing", "RHNO_3 /Sales/Customers", "RHNO_3 /Sales/Archive"), log.subList(log.size() - 3, log.size()));
	}

	private static List<String> shell(File script) throws Exception {
		// Uses the running JVM's java binary, with every jar of the java folder under the
		// mimb.home property, or ../home when that property is unset, on the class path.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		String classPath = new File(System.getProperty("mimb.home", "../home"), "java").getAbsolutePath() + File.separator + "*";
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", classPath, Shell.class.getName(), script.getPath()).redirectErrorStream(true);
		Process p = pb.start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The process output is the assertion message, so a non-zero exit shows what was printed.
		assertEquals(out, 0, p.waitFor());
		List<String> held = new ArrayList<String>();
		// Only the text from "Repository:" onward is kept, with comment lines dropped, so both
		// runs are compared on the same listing.
		for (String line : out.substring(out.indexOf("Repository:")).split("\n")) {
			if (!line.trim().startsWith("comment ")) {
				held.add(line.trim());
			}
		}
		return held;
	}

	@Test
	public void exportAndReplay() throws Exception {
		File dir = new File(temp.getRoot(), "export");
		// Backslashes in the path are doubled so the path stays intact inside a JavaScript string
		// literal.
		List<String> exported = shell(script(BUILD + "\nexportAsScript(\"" + dir.getPath().replace("\\", "\\\\") + "\", true, false, \"/Sales\");"));
		// The export folder holds script.js, which is replayed in a second process.
		List<String> replayed = shell(new File(dir, "script.js"));
		assertEquals(exported, replayed);
		assertTrue(replayed.toString(), replayed.contains("/Sales/Archive/Quote \"Q\" and \\ back [ExternalContent]"));
	}

	@Test
	public void multiLineStatementsRunOnce() throws Exception {
		List<String> dump = new ArrayList<String>(), log = new ArrayList<String>();
		// Statements span several lines. make increments calls on each run, so the last folder is
		// "D3" after the three calls for A, B and C; calls would be higher if any statement ran
		// twice.
		int errors = run(String.join("\n", "var calls = 0;", "function make(name) {", "  calls++;", "  return createFolder(name);", "}", "make(\"A\");",
			"var names = [", "  \"B\",", "  \"C\"", "];", "for (var i = 0; i < names.length; i++)", "  make(names[i]);", "createFolder(", "  \"D\" + calls", ");"), dump, log);
		assertEquals(0, errors);
		assertEquals(List.of("/A [Folder]", "/B [Folder]", "/C [Folder]", "/D3 [Folder]"), dump.subList(1, 5));
	}

	@Test
	public void scriptErrorsCount() throws Exception {
		List<String> dump = new ArrayList<String>(), log = new ArrayList<String>();
		// Six errors are counted: the nameless createFolder, cd to a missing path, a number as
		// second argument, the duplicate "A", the syntax error "var x = ;" and printError. Folders
		// A and B are still created.
		int errors = run(String.join("\n", "createFolder();", "cd(\"/nowhere\");", "createFolder(\"X\", 42);", "createFolder(\"A\");",
			"createFolder(\"A\");", "var x = ;", "printError(\"counted\");", "createFolder(\"B\");"), dump, log);
		assertEquals(6, errors);
		assertEquals(List.of("/A [Folder]", "/B [Folder]", "User groups:"), dump.subList(1, 4));
		assertTrue(log.toString(), log.contains("RHNO_25 Script execution error: [RHNO_7] Specified repository path does not exist: '/nowhere'"));
		assertTrue(log.toString(), log.contains("RHNO_25 Script execution error: [RHNO_18] Parameter #2 type 'java.lang.Double' is not supported. Expected type is 'MITI.server.services.common.mir.ObjectIdentifier'."));
		assertTrue(log.toString(), log.contains("RHNO_25 Script execution error: 'A' already exists in /"));

		assertEquals(7, run("createFolder();\nexit(7);\ncreateFolder(\"C\");", dump = new ArrayList<String>(), log));
		assertEquals("User groups:", dump.get(1));
	}

	@Test
	public void userUpdatedWithoutDescription() throws Exception {
		List<String> dump = new ArrayList<String>(), log = new ArrayList<String>();
		// updateUser sets the two values that the dump prints under keys 295 and 296.
		assertEquals(0, run("var ann = createUser(\"Ann\", \"secret\");\nupdateUser(ann, \"Ann\", \"Ann Lee\", \"ann@example.com\");", dump, log));
		assertTrue(dump.toString(), dump.contains("Ann {295=Ann Lee, 296=ann@example.com}"));
	}

	@Test
	public void errorLineIsTheStatementsFirstLine() throws Exception {
		List<String> dump = new ArrayList<String>(), log = new ArrayList<String>();
		assertEquals(1, run(String.join("\n", "var a = 1;", "noSuchFunction(", "  a", ");"), dump, log));
		assertTrue(log.toString(), log.get(log.size() - 1).matches(".* is not defined\\. \\(.*#2\\)"));
	}
}
