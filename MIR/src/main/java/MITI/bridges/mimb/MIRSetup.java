/*
 * Reads a home's conf/MIRSetup.xml once through load and turns its two attributes into a java
 * executable path and an existing temporary folder. The result is immutable and is only read
 * through its getters.
 */
package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The setup of a home, read from conf/MIRSetup.xml:
 * &lt;MIRSetup javaExecutable="" tempDirectory="temp"/&gt;. An empty java executable is the java
 * of the running JVM; a relative temporary folder lies in the home.
 */
public class MIRSetup {

	public static final String SETUP_FILE = "conf" + File.separator + "MIRSetup.xml";

	private final String javaExecutable;
	private final File tempDirectory;

	private MIRSetup(String javaExecutable, File tempDirectory) {
		this.javaExecutable = javaExecutable;
		this.tempDirectory = tempDirectory;
	}

	public static MIRSetup load(File home, MIRLogger logger) throws MIRException {
		// Checking the home first gives a wrong-home error instead of a less telling failure to
		// read the configuration file beneath it.
		if (!home.isDirectory())
			throw new MIRException(MBCM.ERR_WRONG_MIMB_HOME_DIR.getMessage());
		File file = new File(home, SETUP_FILE);
		Element setup;
		try {
			setup = XmlUtil.getDocumentBuilder().parse(file).getDocumentElement();
		} catch (IOException e) {
			// Read and parse failures get different messages, each naming the file path and the
			// underlying message.
			throw new MIRException(MBCM.ERR_CANNOT_READ_CONFIG_FILE.getMessage(file.getPath(), e.getMessage()), e);
		} catch (SAXException | ParserConfigurationException e) {
			throw new MIRException(MBCM.ERR_CANNOT_PARSE_CONFIG_FILE.getMessage(file.getPath(), e.getMessage()), e);
		}
		String javaExecutable = setup.getAttribute("javaExecutable");
		// DOM's getAttribute returns "" for an absent attribute, so leaving javaExecutable out and
		// setting it empty both fall back to the running JVM's java.
		if (javaExecutable.isEmpty())
			javaExecutable = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
		File tempDirectory = new File(setup.getAttribute("tempDirectory"));
		if (!tempDirectory.isAbsolute())
			tempDirectory = new File(home, tempDirectory.getPath());
		// Missing parent folders are created as well; an existing folder is left as it is.
		tempDirectory.mkdirs();
		return new MIRSetup(javaExecutable, tempDirectory);
	}

	public String getJavaExecutable() {
		return javaExecutable;
	}

	public File getTempDirectory() {
		return tempDirectory;
	}
}
