/*
 * Runs Zip.main in a child JVM, with the test's class path and "-r" naming a task file. The task
 * file is one XML element whose attributes give the action (zip or unzip), the archive and the
 * folder or file. Success is judged only by the exit code: 0 on success, 1 on a malformed task or
 * a missing archive. The tests then compare the extracted bytes with the original.
 */
package MITI.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Zip.main as a user does, in its own JVM, from a task file.
 */
public class ZipTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs the java executable of the JVM running the test, so the child uses the same Java
	 * version as the test.
	 */
	private Process run(File task) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Zip.class.getName(), "-r", task.getPath());
		// stderr is merged into stdout, and all of it is read before waitFor. Otherwise a child
		// that writes a lot could block on a full pipe and never exit.
		pb.redirectErrorStream(true);
		Process p = pb.start();
		p.getInputStream().readAllBytes();
		p.waitFor();
		return p;
	}

	private File task(String action, File zip, File dir) throws Exception {
		File task = tmp.newFile();
		// Builds the task XML with single-quoted attributes from the File paths.
		Files.write(task.toPath(), ("<task action='" + action + "' zip='" + zip + "' dir='" + dir + "'/>").getBytes(StandardCharsets.UTF_8));
		return task;
	}

	@Test
	public void zipsAndUnzipsAFolderFromTaskFiles() throws Exception {
		File src = tmp.newFolder("src");
		new File(src, "sub").mkdirs();
		Files.write(new File(src, "sub/a.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		File zip = new File(tmp.getRoot(), "out.zip");
		assertEquals(0, run(task("zip", zip, src)).exitValue());
		assertTrue(zip.isFile());
		File out = new File(tmp.getRoot(), "out");
		// The out folder does not exist yet, so unzip must create it.
		assertEquals(0, run(task("unzip", zip, out)).exitValue());
		assertEquals("hello", new String(Files.readAllBytes(new File(out, "sub/a.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void zipsASingleFile() throws Exception {
		File file = tmp.newFile("a.txt");
		Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		File zip = new File(tmp.getRoot(), "one.zip");
		assertEquals(0, run(task("zip", zip, file)).exitValue());
		File out = new File(tmp.getRoot(), "out");
		assertEquals(0, run(task("unzip", zip, out)).exitValue());
		// A single zipped file is stored at the top of the archive under its own name, not under a
		// folder.
		assertEquals("hello", new String(Files.readAllBytes(new File(out, "a.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void failsOnABadTaskFile() throws Exception {
		File task = tmp.newFile();
		// Truncated XML must make the run exit with 1 rather than throw out of main.
		Files.write(task.toPath(), "<task action=".getBytes(StandardCharsets.UTF_8));
		assertEquals(1, run(task).exitValue());
		assertEquals(1, run(task("unzip", new File(tmp.getRoot(), "missing.zip"), tmp.newFolder())).exitValue());
	}
}
