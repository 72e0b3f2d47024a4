/*
 * Checks that FileUtil.move of a file onto itself reports success and leaves the file and its
 * bytes as they were.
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

public class FileUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void moveOntoTheSameFileKeepsIt() throws Exception {
		File file = tmp.newFile("a.txt");
		Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		assertTrue(FileUtil.move(file, file));
		assertEquals("hello", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
