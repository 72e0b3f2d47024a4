/*
 * Packs a file or a directory tree into a zip archive, and unpacks an archive into a directory
 * while rejecting entries that would land outside it. The public zip walks directories recursively
 * and names each entry by its path relative to the starting directory. The public unzip reads
 * entries in order and streams each file's bytes from the open archive. main reads a run XML named
 * on the command line, takes the action, archive and directory from its root element's attributes,
 * and exits with 0 or, after logging or printing the error, 1.
 */
package MITI.util.file;

import MITI.server.services.common.LogEvent;
import MITI.util.cmd.CommandLineOption;
import MITI.util.cmd.CommandLineParser;
import MITI.util.cmd.HelpOption;
import MITI.util.cmd.MandatoryOption;
import MITI.util.cmd.TypedOption;
import MITI.util.log.MIRLogger;
import MITI.util.log.XmlLogEventHandler;
import MITI.util.text.MessageLiteral;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class Zip
{
	/**
	 * Copy buffer size in bytes, used both for unzipping and zipping.
	 */
	private static final int BUFSIZE = 32768;

	private static String makeRelative(String path)
	{
		File file = new File(path);
		// Strips leading characters until the path is no longer absolute, so an entry "/etc/x"
		// becomes "etc/x" under the target directory.
		while (file.isAbsolute())
		{
			file = new File(file.getPath().substring(1));
		}
		return file.getPath();
	}

	// rejects entries that would end up outside the target directory
	private static void checkInside(File dir, File file) throws IOException
	{
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The separator is appended so that a sibling such as "/out2" is not accepted as inside
		// "/out"; canonical paths resolve ".." segments before the comparison.
		if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator))
			throw new IOException("Zip entry outside of target directory: " + file.getPath());
	}

	private static void unzip(ZipInputStream in, File outFile) throws IOException
	{
		int count;
		BufferedOutputStream buffer = null;
		try
		{
			buffer = new BufferedOutputStream(new FileOutputStream(outFile));
			byte bytes[] = new byte[BUFSIZE];
			// Reads only the current entry; the archive stream is left open so the caller can move
			// on to the next entry.
			while (0 < (count = in.read(bytes)))
			{
				buffer.write(bytes, 0, count);
			}
		}
		finally
		{
			if (buffer != null) buffer.close();
		}
	}

	public static void unzip(File zip, File dir) throws IOException
	{
		ZipInputStream in = null;
		try
		{
			ZipEntry entry = null;
			in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
			while ((entry = in.getNextEntry()) != null)
			{
				if (entry.isDirectory())
				{
					File file = new File(dir, makeRelative(entry.getName()));
					checkInside(dir, file);
					file.mkdirs();
				}
				else
				{
					File outFile = new File(dir, makeRelative(entry.getName()));
					checkInside(dir, outFile);
					// Parent directories are created here because archives need not contain
					// directory entries before the files in them.
					outFile.getParentFile().mkdirs();
					unzip(in, outFile);
				}
			}
		}
		finally
		{
			if (in != null) in.close();
		}
	}

	private static void zip(ZipOutputStream out, File base, File file) throws IOException
	{
		int count;
		// The entry name is relative to base, for example base /a and file /a/b/c.txt give
		// "b/c.txt"; a single file zipped on its own is named by its file name.
		String location = file.equals(base) ? file.getName() : file.getAbsolutePath().substring(base.getAbsolutePath().length() + 1);
		ZipEntry entry = new ZipEntry(location);
		entry.setTime(file.lastModified());
		out.putNextEntry(entry);
		BufferedInputStream buffer = null;
		try
		{
			buffer = new BufferedInputStream(new FileInputStream(file));
			byte bytes[] = new byte[BUFSIZE];
			do
			{
				count = buffer.read(bytes);
				if (count > 0)
				{
					out.write(bytes, 0, count);
				}
			} while (count > 0);
		}
		finally
		{
			if (buffer != null) buffer.close();
			// Runs in finally so the entry is closed even when reading the file fails.
			out.closeEntry();
		}
	}

	private static void zip(ZipOutputStream out, File base, File[] files) throws IOException
	{
		for (File file: files)
		{
			if (file.isDirectory())
			{
				// Directories get no entry of their own, so empty directories are not recorded in
				// the archive.
				zip(out, base, file.listFiles());
			}
			else
			{
				zip(out, base, file);
			}
		}
	}

	public static void zip(File zipFile, File file) throws IOException
	{
		FileOutputStream stream = null;
		ZipOutputStream zip = null;
		try
		{
			stream = new FileOutputStream(zipFile);
			zip = new ZipOutputStream(stream);
			if (file.isDirectory())
			{
				zip(zip, file, file.listFiles());
			}
			else
			{
				zip(zip, file, file);
			}
		}
		finally
		{
			// The zip stream is closed first so its central directory is written before the
			// underlying file stream closes.
			if (zip != null) zip.close();
			if (stream != null) stream.close();
		}
	}

	// =========================================================================
	// main

	private static HelpOption helpOption = new HelpOption();
	/**
	 * Points to the run XML file that supplies the action, the archive path and the directory
	 * path.
	 */
	private static MandatoryOption runXmlOption = new MandatoryOption(new String[] { "-r", "--runXml" }, "", TypedOption.Type.FILE);

	private static CommandLineOption options[] = { helpOption, runXmlOption };

	public static void main(String[] args)
	{
		XmlLogEventHandler log = new XmlLogEventHandler(System.err);
		MIRLogger.getLogger().removeAllHandlers();
		MIRLogger.getLogger().addHandler(log);

		try
		{
			CommandLineParser.process(args, 0, options);
		}
		catch (IllegalArgumentException e)
		{
			System.err.println(e.getMessage());
			System.exit(1);
		}

		File zipfile = null;
		File output = null;
		String action = null;

		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Parsing the run XML does not load or expand external entities.
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document xml = db.parse(runXmlOption.getFileValue());
			Element task = xml.getDocumentElement();
			action = task.getAttribute("action");
			zipfile = new File(task.getAttribute("zip"));
			// The "dir" attribute is the source for the zip action and the target for the unzip
			// action.
			output = new File(task.getAttribute("dir"));
		}
		catch (ParserConfigurationException e)
		{
			throw new IllegalArgumentException(e);
		}
		catch (SAXException e)
		{
			throw new IllegalArgumentException(e);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(e);
		}

		try
		{
			// An action other than "zip" or "unzip" does nothing and the program still exits with
			// 0.
			if (action.equals("zip"))
				zip(zipfile, output);
			else if (action.equals("unzip"))
				unzip(zipfile, output);
		}
		catch (IOException e)
		{
			LogEvent event = new LogEvent("Fatal error", MessageLiteral.FATAL, "", null);
			event.setStackTrace(e);
			MIRLogger.getLogger().log(event);
			System.exit(1);
		}

		System.exit(0);
	}

}
