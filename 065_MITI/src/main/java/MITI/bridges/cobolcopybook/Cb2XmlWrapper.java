/*
 * Runs as a standalone program that converts a COBOL copybook into an XML DOM with Cb2Xml2, then
 * writes that DOM to the output file as indented UTF-8 XML. Both output streams can first be sent
 * to one log file. A failure while writing ends the process with exit code 11. Any other failure
 * is printed, and the output file is deleted so no partial XML is left behind.
 */
package MITI.bridges.cobolcopybook;

import MITI.util.file.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sf.cb2xml.Cb2Xml2;

import org.w3c.dom.Document;

public class Cb2XmlWrapper {
	/**
	 * Converts a COBOL copybook into XML using {@link Cb2Xml2} and writes the
	 * resulting document into the output file.
	 * 
	 * @param args
	 *            copybook path, output path, encoding, verbose flag ("1"),
	 *            start column, end column and an optional log file path
	 */
	public static void main(String[] args) {
		try {
			// redirect standard output and standard error streams to a single
			// logfile
			PrintStream logStream = null;
			// The log path is optional: only a seventh argument turns on redirection, and both
			// streams then share one buffered file, which keeps messages in order.
			if (args.length > 6) {
				logStream = new PrintStream(
						new BufferedOutputStream(
								new FileOutputStream(args[6])
						)
				);
				System.setOut(logStream);
				System.setErr(logStream);
			}
			File copybookFile = new File(args[0]);
			File outputFile = new File(args[1]);
			String encoding = args[2];
			// Verbose mode is on only for the exact string "1"; any other value, "0" included,
			// turns it off.
			boolean verbose = args[3].equals("1");
			String startColumn = args[4];
			String endColumn = args[5];
			
			// A non-numeric column throws NumberFormatException, which the outer Throwable handler
			// catches, so the output file is deleted.
			int startColNo = Integer.parseInt(startColumn);
			int endColNo = Integer.parseInt(endColumn);

			FileInputStream inputStream = new FileInputStream(copybookFile);
			Document document = Cb2Xml2.convert(new InputStreamReader(inputStream, encoding), copybookFile.getName(), verbose, 2,
					startColNo, endColNo);

			// now write the resulting XML document
			FileOutputStream outputStream = null;
			OutputStreamWriter outputWriter = null;
			try {
				outputStream = new FileOutputStream(outputFile);
				// The writer's charset and the ENCODING property must both be UTF-8 so that the
				// XML declaration matches the bytes written.
				outputWriter = new OutputStreamWriter(outputStream, FileUtil.UTF8);
				DOMSource xmlSource = new DOMSource(document);
				Transformer xmlTransformer = TransformerFactory.newInstance().newTransformer();
				xmlTransformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
				xmlTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
				xmlTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
				xmlTransformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
				StreamResult xmlTarget = new StreamResult(outputWriter);
				xmlTransformer.transform(xmlSource, xmlTarget);
			} catch (Exception e) {
				System.err.println("Failed to write output file [" + outputFile.getAbsolutePath() + "]");
				System.err.println("Reason: " + e.getMessage());
				System.err.flush();
				// Exit code 11 tells the caller that writing failed; System.exit does not return,
				// so nothing after this line runs.
				System.exit(11);
			} finally {
				// The writer is closed before the stream it wraps, so its buffered characters
				// reach the file first.
				if (outputWriter != null)
					outputWriter.close();
				if (outputStream != null)
					outputStream.close();
			}

			// The buffered log is flushed explicitly; otherwise messages still in its buffer would
			// not reach the file.
			if (logStream != null)
				logStream.flush();
		} catch (Throwable e) {
			System.err.println("General failure: " + e);
			e.printStackTrace();
			// The guard avoids an index error when no output path was given.
			if (args.length > 1)
				new File(args[1]).delete();
			System.err.flush();
		}
	}
}
