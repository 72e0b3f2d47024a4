package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.VersionInfo;
import MITI.util.XmlUtil;
import MITI.util.cmd.CommandLineOption;
import MITI.util.cmd.CommandLineParser;
import MITI.util.cmd.HelpOption;
import MITI.util.cmd.Option;
import MITI.util.cmd.RepeatableOption;
import MITI.util.cmd.TypedOption;
import MITI.util.log.MIRLogger;
import MITI.util.log.XmlLogEventHandler;

import java.io.File;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The base of the bridge classes, and the program that runs one in the JVM a JavaBridgeExec
 * starts: "JavaBridge -r request.xml", or the same request given as options (-c class -x
 * operation -f file -o name=value ...). It loads the bridge class and runs the operation the
 * bridge's role interfaces offer: IMPORT (ModelImport, MultiModelImport) saves the model into the
 * file, EXPORT (ModelExport, MultiModelExport) reads it from the file, BROWSE (Browse) saves what
 * it finds into the file, TEST (ModelTest) tests the options. A multi-model file is the file
 * MIRMixManager.getMultiModelFile names. The log goes to the standard error as XML elements, one
 * a line, for the parent process; the exit status is 0 on success, 1 otherwise.
 */
public abstract class JavaBridge {

	private static HelpOption helpOption = new HelpOption();
	private static Option requestOption = new Option(new String[] { "-r" }, MBCM.PARAM_DESCR_R.toString(), TypedOption.Type.FILE);
	private static Option classOption = new Option(new String[] { "-c" }, MBCM.PARAM_DESCR_C.toString());
	private static Option commandOption = new Option(new String[] { "-x" }, MBCM.PARAM_DESCR_X.toString());
	private static Option fileOption = new Option(new String[] { "-f" }, MBCM.PARAM_DESCR_F.toString());
	private static RepeatableOption bridgeOption = new RepeatableOption(new String[] { "-o" }, MBCM.PARAM_DESCR_O.toString());
	private static Option browseOption = new Option(new String[] { "-b" }, MBCM.PARAM_DESCR_B.toString());
	private static CommandLineOption[] options = new CommandLineOption[] { helpOption, requestOption, classOption, commandOption, fileOption,
			bridgeOption, browseOption };

	/** The tool of the bridge run by this JVM, as its specification names it. */
	private static String toolName = null;

	/**
	 * The origin of the metadata this bridge produces.
	 */
	public MIRMetadataOrigin generateMetadataOrigin() {
		return generateMetadataOrigin(getClass());
	}

	/**
	 * The origin of the metadata a bridge class produces: the bridge (its class name and version)
	 * and the tool it reads.
	 */
	public static MIRMetadataOrigin generateMetadataOrigin(Class<?> bridgeClass) {
		MIRMetadataOrigin origin = new MIRMetadataOrigin();
		origin.setBridgeName(bridgeClass.getSimpleName());
		VersionInfo version = VersionInfo.loadMitiJar(bridgeClass);
		if (version != null)
			origin.setBridgeVersion(version.getVersionString());
		if (toolName != null)
			origin.setToolName(toolName);
		return origin;
	}

	/**
	 * The multi-model import of a bridge class that is a MultiModelImport; any other does not
	 * support it.
	 */
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(getClass().getName(), "IMPORT"));
	}

	private static void printUsage() {
		System.out.println(MBCM.TITLE1.toString());
		System.out.println(MBCM.TITLE2.toString());
		for (CommandLineOption option : options)
			System.out.println(option.getDisplayKeys() + " " + option.getDescription());
	}

	public static void main(String[] args) {
		MIRLogger logger = MIRLogger.getLogger();
		logger.removeAllHandlers();
		logger.addHandler(new XmlLogEventHandler(System.err));
		try {
			CommandLineParser.process(args, 0, options);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			printUsage();
			System.exit(1);
		}
		if (helpOption.isSet()) {
			printUsage();
			System.exit(0);
		}
		boolean success;
		try {
			success = execute(logger);
		} catch (MIRException e) {
			MBCM.MIR_EXCEPTION_IN_JAVA_BRIDGE.log(logger, e.getMessage());
			success = false;
		} catch (Throwable e) {
			MBCM.BRIDGE_UNEXPECTED_ERROR.log(logger, e, String.valueOf(e));
			success = false;
		}
		System.exit(success ? 0 : 1);
	}

	private static boolean execute(MIRLogger logger) throws Exception {
		String operation;
		String className;
		String path;
		String browse;
		BridgeOptions bridgeOptions = new BridgeOptions();
		if (requestOption.isSet()) {
			Element request = XmlUtil.getDocumentBuilder().parse(requestOption.getFileValue()).getDocumentElement();
			operation = request.getAttribute("operation");
			className = request.getAttribute("class");
			path = request.getAttribute("file");
			browse = request.getAttribute("browse");
			if (!request.getAttribute("logLevel").isEmpty())
				MIRLogger.setGlobalLevel(Integer.parseInt(request.getAttribute("logLevel")));
			if (!request.getAttribute("tool").isEmpty())
				toolName = request.getAttribute("tool");
			NodeList list = request.getElementsByTagName("Option");
			for (int i = 0; i < list.getLength(); i++) {
				Element option = (Element) list.item(i);
				bridgeOptions.addOption(option.getAttribute("name"), option.getAttribute("value"));
			}
		} else {
			operation = commandOption.getStringValue();
			className = classOption.getStringValue();
			path = fileOption.getStringValue();
			browse = browseOption.getStringValue();
			for (String option : bridgeOption.getValues()) {
				int eq = option.indexOf('=');
				if (eq < 1)
					throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(option));
				bridgeOptions.addOption(option.substring(0, eq).trim(), option.substring(eq + 1).trim());
			}
		}
		MBCM.DBG_LOADING_JAVA_BRIDGE_CLASS.log(logger, className);
		Object bridge;
		try {
			// the class may be named in the JVM's slash form, MITI/bridges/...
			bridge = Class.forName(className.replace('/', '.')).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			throw new MIRException(MBCM.COULD_NOT_LOAD_JAVA_CLASS.getMessage(className), e);
		}
		File file = path == null || path.isEmpty() ? null : new File(path);
		boolean multiModel = file != null && file.getName().equals(MIRMixManager.getMultiModelFile(file.getParentFile()).getName());
		if ("TEST".equalsIgnoreCase(operation) && bridge instanceof ModelTest)
			return ((ModelTest) bridge).test(bridgeOptions);
		if ("IMPORT".equalsIgnoreCase(operation) && multiModel && bridge instanceof MultiModelImport) {
			MIRMixManager mixManager = new MIRMixManager(logger, file);
			MIRDirectoryStructureModel structure = ((MultiModelImport) bridge).run(bridgeOptions, mixManager);
			if (structure == null)
				throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
			mixManager.saveDirectoryStructure(structure);
			return true;
		}
		if ("IMPORT".equalsIgnoreCase(operation) && !multiModel && bridge instanceof ModelImport) {
			MIRStoreModel model = ((ModelImport) bridge).run(bridgeOptions);
			if (model == null)
				throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
			new MIRMIXExport().run(file, model, logger);
			return true;
		}
		if ("EXPORT".equalsIgnoreCase(operation) && multiModel && bridge instanceof MultiModelExport) {
			MIRMixManager mixManager = new MIRMixManager(logger, file);
			((MultiModelExport) bridge).run(mixManager.loadDirectoryStructure(), bridgeOptions, mixManager);
			return true;
		}
		if ("EXPORT".equalsIgnoreCase(operation) && !multiModel && bridge instanceof ModelExport) {
			((ModelExport) bridge).run((MIRStoreModel) MIRMIXImport.load(file, logger), bridgeOptions, new MIRMixManager(logger, file));
			return true;
		}
		if ("BROWSE".equalsIgnoreCase(operation) && bridge instanceof Browse) {
			new MIRMixManager(logger, file).saveDirectoryStructure(((Browse) bridge).browse(browse, bridgeOptions));
			return true;
		}
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(className, operation));
	}
}
