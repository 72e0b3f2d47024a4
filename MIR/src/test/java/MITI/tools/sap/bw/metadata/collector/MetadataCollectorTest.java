package MITI.tools.sap.bw.metadata.collector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The metadata collector run as a user runs it, in its own JVM, against the BW system the SAP JCo
 * stand-in serves from a folder (src/test/resources/sapbw/system): the InfoObject table, grown
 * past a page of 50,000 rows, is dumped in two pages; a text query of a language the texts are not
 * in dumps one empty page; a wrong password or a missing dump folder stops the collector.
 */
public class MetadataCollectorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String output;

	private int collect(File system, String password, String language, File dump) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), MetadataCollector.class.getName(), "-s",
				system.getPath(), "-n", "00", "-c", "800", "-u", "user", "-p", password, "-l", language, dump.getPath());
		pb.directory(tmp.getRoot());
		pb.redirectErrorStream(true);
		Process p = pb.start();
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor();
	}

	/** A copy of the BW system of the test resources. */
	private File system() throws Exception {
		Path source = ImportRun.resource("sapbw/system").toPath(), system = tmp.newFolder("system").toPath();
		try (Stream<Path> files = Files.walk(source)) {
			for (Path file : (Iterable<Path>) files::iterator)
				Files.copy(file, system.resolve(source.relativize(file)), StandardCopyOption.REPLACE_EXISTING);
		}
		return system.toFile();
	}

	@SuppressWarnings("unchecked")
	private static List<String[]> page(File dump, String name) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dump, name)))) {
			return (List<String[]>) in.readObject();
		}
	}

	@Test
	public void dumpsATableInPagesAndAnEmptyPageForNoRow() throws Exception {
		File system = system();
		try (PrintWriter rows = new PrintWriter(new File(system, "RSDIOBJ.txt"), "UTF-8")) {
			rows.println("IOBJNM\tCONTTIMESTMP\tTIMESTMP\tIOBJTP\tOBJVERS");
			rows.println("ZDRAFT\t20240105093000\t20240312161500\tCHA\tM");
			for (int i = 0; i < 50001; i++)
				rows.println(String.format("Z%05d\t20240105093000\t20240312161500\tCHA\tA", i));
		}
		File dump = tmp.newFolder("dump");
		assertEquals(output, 0, collect(system, "pw", "FR", dump));

		List<String[]> first = page(dump, "RSDIOBJ_IOBJNM_CONTTIMESTMP_TIMESTMP_IOBJTP_OBJVERS EQ 'A'_0");
		List<String[]> second = page(dump, "RSDIOBJ_IOBJNM_CONTTIMESTMP_TIMESTMP_IOBJTP_OBJVERS EQ 'A'_50000");
		assertEquals(50000, first.size());
		assertArrayEquals(new String[] { "Z00000", "20240105093000", "20240312161500", "CHA" }, first.get(0));
		assertEquals(1, second.size());
		assertEquals("Z50000", second.get(0)[0]);
		assertFalse(new File(dump, "RSDIOBJ_IOBJNM_CONTTIMESTMP_TIMESTMP_IOBJTP_OBJVERS EQ 'A'_100000").exists());

		// RSDIOBJT holds English and German texts only
		assertTrue(page(dump, "RSDIOBJT_IOBJNM_TXTLG_TXTSH_OBJVERS EQ 'A' AND LANGU EQ 'FR'_0").isEmpty());
		assertFalse(new File(dump, "RSDIOBJT_IOBJNM_TXTLG_TXTSH_OBJVERS EQ 'A' AND LANGU EQ 'FR'_50000").exists());

		assertEquals("the destination file is removed", 0, tmp.getRoot().list((dir, name) -> name.endsWith(".jcoDestination")).length);
	}

	@Test
	public void stopsWhenAPageCannotBeWritten() throws Exception {
		File dump = tmp.newFolder("dump");
		// a folder where the first page goes
		assertTrue(new File(dump, "RSBASIDOC_SLOGSYS_SRCTYPE EQ 'M'_0").mkdir());
		assertEquals(output, 1, collect(ImportRun.resource("sapbw/system"), "pw", "EN", dump));
		assertEquals(output, 1, dump.list().length);
	}

	@Test
	public void stopsOnAWrongPasswordOrAMissingDumpFolder() throws Exception {
		File dump = tmp.newFolder("dump");
		assertEquals(1, collect(ImportRun.resource("sapbw/system"), "wrong", "EN", dump));
		assertTrue(output, output.contains("[MBI_SAPBW_7] Could not connect to SAP. Name or password is incorrect"));
		assertEquals(0, dump.list().length);

		assertEquals(0, collect(ImportRun.resource("sapbw/system"), "pw", "EN", new File(dump, "missing")));
		assertTrue(output, output.contains("is not accessable"));
		assertEquals(0, dump.list().length);
	}
}
