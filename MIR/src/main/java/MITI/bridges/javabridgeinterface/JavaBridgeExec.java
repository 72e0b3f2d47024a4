package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.bridges.mimb.MIRModelBridgeInterface;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.JBDG;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Runs a bridge class in a child JVM: "java [options] -Dmimb.home=home -cp classpath
 * MITI.bridges.javabridge.JavaBridge -r request.xml". The request file carries the operation, the
 * bridge class, the model file, the log level and the options. The class path is
 * the Interface's class path followed by the home's java folder. The child's log events (one XML
 * element a line on its standard error) go to the logger; a non-zero exit fails the operation; an
 * abort request of the environment ends the child.
 */
public class JavaBridgeExec {

	public static final String JAVA_BRIDGE_CLASS = "MITI.bridges.javabridge.JavaBridge";

	/** The jars of the web-service client, in the home's java folder. */
	private static final String[] MITI_WEB_SERVICES_JARS = { "axis.jar", "axis-jaxrpc.jar", "axis-saaj.jar",
			"commons-discovery.jar", "commons-logging.jar" };

	private final MIRLogger logger;
	private final String bridgeClass;
	private final ClassPath classPath;
	private final BridgeEnvironment environment;
	private String javaExe;
	/** From the miscellaneous option: -m maximum memory, -j Java options, -v environment variables. */
	private String maxMemory = null;
	private final List<String> javaOptions = new ArrayList<String>();
	private final Map<String, String> variables = new LinkedHashMap<String, String>();

	public JavaBridgeExec(MIRLogger logger, String bridgeClass, ClassPath classPath, BridgeEnvironment environment) {
		this.logger = logger;
		this.bridgeClass = bridgeClass;
		this.classPath = classPath;
		this.environment = environment;
		this.javaExe = environment.getSetup().getJavaExecutable();
	}

	/** The program that starts the child; the java of the home's setup by default. */
	protected void setJavaExe(String javaExe) {
		this.javaExe = javaExe;
	}

	public void appendMitiWebServicesJars() {
		classPath.appendRelativeFilePaths(environment.getJavaDirectory(), MITI_WEB_SERVICES_JARS, logger);
	}

	/**
	 * Reads the JVM settings of a miscellaneous option ("-m 4G -v name=value -j -Dname=value
	 * -Xms1G"): -m the maximum memory, -v an environment variable (may repeat), -j the Java options
	 * (the rest of the value). The other letters belong to the bridge, which reads the option
	 * itself.
	 */
	public void configureMiscellaneousOptions(MimbOptions options, BridgeOptionLiteral miscellaneous) throws MIRException {
		List<String> words = split(options.getOptionValue(miscellaneous.getParameterId(), false));
		for (int i = 0; i < words.size(); i++) {
			String word = words.get(i);
			boolean hasValue = i + 1 < words.size() && !words.get(i + 1).startsWith("-");
			if (word.equals("-j")) {
				javaOptions.addAll(words.subList(i + 1, words.size()));
				break;
			} else if (word.equals("-m") && hasValue) {
				maxMemory = words.get(++i);
			} else if (word.equals("-v") && hasValue) {
				String variable = words.get(++i);
				int eq = variable.indexOf('=');
				if (eq > 0)
					variables.put(variable.substring(0, eq), variable.substring(eq + 1));
			}
		}
	}

	/** Splits at blanks; double quotes keep blanks in a word and are removed. */
	private static List<String> split(String value) {
		List<String> words = new ArrayList<String>();
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : value.toCharArray()) {
			if (c == '"')
				quoted = !quoted;
			else if (Character.isWhitespace(c) && !quoted) {
				if (word != null)
					words.add(word.toString());
				word = null;
				continue;
			}
			if (word == null)
				word = new StringBuilder();
			if (c != '"')
				word.append(c);
		}
		if (word != null)
			words.add(word.toString());
		return words;
	}

	/** Imports a model into modelFile. */
	public void javaImport(File modelFile, MimbOptions options, BridgeSpecification specification) throws MIRException {
		execute("IMPORT", modelFile, options, specification, null);
	}

	/** Exports the model of modelFile. */
	public void javaExport(File modelFile, MimbOptions options) throws MIRException {
		execute("EXPORT", modelFile, options, null, null);
	}

	/** Writes what the bridge finds at selection into outputFile. */
	public void javaBrowse(File outputFile, MimbOptions options, BridgeSpecification specification, String selection) throws MIRException {
		execute("BROWSE", outputFile, options, specification, selection);
	}

	/** Tests the options; a test that does not pass fails. */
	public void javaTest(MimbOptions options) throws MIRException {
		execute("TEST", null, options, null, null);
	}

	/**
	 * The arguments that follow the java executable.
	 */
	protected List<String> buildCommandLine(File requestFile, MimbOptions options) throws MIRException {
		List<String> commandLine = new ArrayList<String>();
		if (maxMemory != null)
			commandLine.add("-Xmx" + maxMemory);
		commandLine.addAll(javaOptions);
		if (MIRModelBridgeInterface.getUseJavaDebugStop())
			commandLine.add("-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=8000");
		commandLine.add("-Dmimb.home=" + environment.getHomeDirectory().getPath());
		commandLine.add("-Duser.language=" + Locale.getDefault().getLanguage());
		commandLine.add("-cp");
		String path = classPath.toString();
		commandLine.add((path.isEmpty() ? "" : path + File.pathSeparator) + new File(environment.getJavaDirectory(), "*").getPath());
		commandLine.add(JAVA_BRIDGE_CLASS);
		commandLine.add("-r");
		commandLine.add(requestFile.getPath());
		return commandLine;
	}

	private void execute(String operation, File file, MimbOptions options, BridgeSpecification specification, String selection)
			throws MIRException {
		File requestFile = writeRequest(operation, file, options, specification, selection);
		try {
			List<String> command = new ArrayList<String>();
			command.add(javaExe);
			command.addAll(buildCommandLine(requestFile, options));
			run(command);
		} finally {
			if (!MIRModelBridgeInterface.isKeepMimbTempFiles())
				requestFile.delete();
		}
	}

	private File writeRequest(String operation, File file, MimbOptions options, BridgeSpecification specification, String selection)
			throws MIRException {
		try {
			Document document = XmlUtil.getDocumentBuilder().newDocument();
			Element request = document.createElement("JavaBridge");
			document.appendChild(request);
			request.setAttribute("operation", operation);
			request.setAttribute("class", bridgeClass);
			if (file != null)
				request.setAttribute("file", file.getAbsolutePath());
			if (selection != null)
				request.setAttribute("browse", selection);
			request.setAttribute("logLevel", String.valueOf(logger.getLevel()));
			if (specification != null) {
				request.setAttribute("bridge", specification.getBridgeName());
				request.setAttribute("tool", specification.getSpecification().getToolInfo()[5]);
			}
			for (Iterator<MimbOption> it = options.iterator(); it.hasNext();) {
				MimbOption option = it.next();
				Element element = document.createElement("Option");
				element.setAttribute("name", option.getName());
				element.setAttribute("value", option.getValue());
				request.appendChild(element);
			}
			File requestFile = File.createTempFile("request", ".xml", environment.getSetup().getTempDirectory());
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(requestFile));
			return requestFile;
		} catch (Exception e) {
			throw new MIRException(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(environment.getSetup().getTempDirectory().getPath()), e);
		}
	}

	private void run(List<String> command) throws MIRException {
		ProcessBuilder builder = new ProcessBuilder(command);
		builder.directory(environment.getHomeDirectory());
		for (Map.Entry<String, String> variable : variables.entrySet()) {
			MBCM.ENVIRONMENT_VARIABLE.log(logger, variable.getKey(), variable.getValue());
			builder.environment().put(variable.getKey(), variable.getValue());
		}
		JBDG.JB_STARTING_JVM_PROCESS.log(logger);
		MBCM.MIMB_COMMAND.log(logger, String.join(" ", command));
		Process process;
		try {
			process = builder.start();
		} catch (IOException e) {
			throw new MIRException(JBDG.JB_UNABLE_TO_START_JVM.getMessage(), e);
		}
		MBCM.MSG_STARTING_JVM.log(logger, bridgeClass, environment.getHomeDirectory().getPath(), javaExe,
				(maxMemory == null ? "" : "-Xmx" + maxMemory + " ") + String.join(" ", javaOptions));
		StringBuffer stdout = new StringBuffer();
		StringBuffer stderr = new StringBuffer();
		Thread outReader = read(process.getInputStream(), stdout, false);
		Thread errReader = read(process.getErrorStream(), stderr, true);
		try {
			// asked as soon as the child is started, then once a second
			do {
				if (environment.isAbortRequested()) {
					BLIB.MSG_KILLING_PROCESS.log(logger, (int) process.pid());
					process.destroyForcibly().waitFor();
					throw new MIRException(BLIB.ERR_PROCESS_WAS_ABORTED.getMessage());
				}
			} while (!process.waitFor(1, TimeUnit.SECONDS));
			outReader.join();
			errReader.join();
		} catch (InterruptedException e) {
			process.destroyForcibly();
			throw new MIRException(BLIB.ERR_PROCESS_WAS_ABORTED.getMessage(), e);
		}
		if (process.exitValue() != 0) {
			if (stdout.length() > 0)
				BLIB.MSG_PROCESS_STDOUT.log(logger, stdout.toString());
			if (stderr.length() > 0)
				BLIB.MSG_PROCESS_STDERR.log(logger, stderr.toString());
			throw new MIRException(JBDG.JB_IMPORT_BRIDGE_FAILED.getMessage());
		}
	}

	/**
	 * Reads a stream of the child in a thread of its own. On the error stream, a line that is a log
	 * event goes to the logger; other lines are kept in text.
	 */
	private Thread read(InputStream stream, StringBuffer text, boolean events) {
		Thread thread = new Thread(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
				DocumentBuilder builder = XmlUtil.getDocumentBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					if (events && line.startsWith("<LogEvent")) {
						try {
							logger.log(toLogEvent(builder.parse(new InputSource(new StringReader(line))).getDocumentElement()));
							continue;
						} catch (Exception e) {
							// not an event: kept as text
						}
					}
					text.append(line).append('\n');
				}
			} catch (Exception e) {
				text.append(e.getMessage()).append('\n');
			}
		});
		thread.start();
		return thread;
	}

	/** The event of an element XmlLogEventHandler wrote. */
	private static LogEvent toLogEvent(Element element) {
		LogEvent event = new LogEvent(childText(element, "Text"), MessageLiteral.parseLevel(element.getAttribute("level")),
				element.hasAttribute("code") ? element.getAttribute("code") : null, childText(element, "StackTrace"));
		event.setTime(Long.parseLong(element.getAttribute("time")));
		event.setThreadId(Long.parseLong(element.getAttribute("threadId")));
		NodeList parameters = element.getElementsByTagName("Parameter");
		if (parameters.getLength() > 0) {
			String[] values = new String[parameters.getLength()];
			for (int i = 0; i < values.length; i++)
				values[i] = parameters.item(i).getTextContent();
			event.setParameters(values);
		}
		return event;
	}

	private static String childText(Element element, String name) {
		NodeList children = element.getElementsByTagName(name);
		return children.getLength() == 0 ? null : children.item(0).getTextContent();
	}
}
