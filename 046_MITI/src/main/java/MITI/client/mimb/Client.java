/*
 * Runs one import bridge and one export bridge through MimbDriver objects, driven either by a run
 * XML file or by bridge IDs with key=value bridge options. main parses the arguments against the
 * static options array and, when -l is given, points the MIRLogger at a log file. It then builds
 * the drivers: local ones for operations without a URL, remote ones otherwise, with one driver
 * shared by both operations when they target the same place. It gathers the validation level and
 * bridge parameters, calls one of two MimbDriver.execute overloads, deinitializes the drivers and
 * reports failures through MBCL messages.
 */
package MITI.client.mimb;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MimbClient.MBCL;
import MITI.server.services.common.LogEvent;
import MITI.sf.client.axis.PrintStreamLog;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.sf.client.mimb.RemoteMimbDriver;
import MITI.util.XmlUtil;
import MITI.util.cmd.CommandLineOption;
import MITI.util.cmd.CommandLineParser;
import MITI.util.cmd.FlagOption;
import MITI.util.cmd.HelpOption;
import MITI.util.cmd.Option;
import MITI.util.cmd.RepeatableOption;
import MITI.util.cmd.TypedOption;
import MITI.util.log.MIRLogger;
import MITI.util.log.PrintStreamLogEventHandler;
import MITI.util.text.MessageLiteral;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class Client {
	private static HelpOption helpOption = new HelpOption();
	private static Option importBridgeUrlOption = new Option(new String[]{"-iu", "--importURL"}, MBCL.PARAM_DESCR_IU.toString());
	private static Option bridgeBinPathOption = new Option(new String[]{"-hp","--homePath"}, MBCL.PARAM_DESCR_HP.toString(), TypedOption.Type.DIRECTORY);
	private static Option mimbXmlOption = new Option(new String[]{"-r","--runXml"}, MBCM.PARAM_DESCR_R.toString(), TypedOption.Type.FILE);
	private static Option importBridgeIdOption = new Option(new String[]{"-i", "--import"}, MBCL.PARAM_DESCR_I.toString());
	private static RepeatableOption importBridgeOption = new RepeatableOption(new String[]{"-o", "--importOption"}, MBCL.PARAM_DESCR_O.toString());
	private static Option exportBridgeUrlOption = new Option(new String[]{"-eu", "--exportURL"}, MBCL.PARAM_DESCR_EU.toString());
	private static Option exportBridgeIdOption = new Option(new String[]{"-e", "--export"}, MBCL.PARAM_DESCR_E.toString());
	private static RepeatableOption exportBridgeOption = new RepeatableOption(new String[]{"-p", "--exportOption"}, MBCL.PARAM_DESCR_P.toString());
	private static FlagOption importLocalFilesOption = new FlagOption(new String[]{"-il", "--importLocalFiles"}, MBCL.PARAM_DESCR_ILF.toString());
	private static FlagOption exportLocalFilesOption = new FlagOption(new String[]{"-el", "--exportLocalFiles"}, MBCL.PARAM_DESCR_ELF.toString());
	private static Option validationLevelOption = new Option(new String[]{"-v", "--validation"}, MBCM.PARAM_DESCR_V.toString());
	private static Option logOption = new Option(new String[]{"-l", "--logFile"}, MBCL.PARAM_DESCR_L.toString());
	private static Option waitOption = new Option(new String[]{"-w", "--waitForCompletion"}, MBCL.PARAM_DESCR_W.toString());
	/**
	 * The same array is handed to CommandLineParser.process and walked by printUsage, so its order
	 * is the order options appear in the usage text.
	 */
	private static CommandLineOption[] options = new CommandLineOption[]{helpOption, bridgeBinPathOption, mimbXmlOption, importBridgeUrlOption, importBridgeIdOption, importBridgeOption,exportBridgeUrlOption, exportBridgeIdOption, 
																	exportBridgeOption,importLocalFilesOption, exportLocalFilesOption, validationLevelOption, logOption, waitOption}; 
	
	
	

	/**
	 * Prints the two title lines, then one line per entry of options: its display keys, a space,
	 * and its description.
	 */
	private static void printUsage() {
		System.out.println(MBCL.TITLE1.toString());
		System.out.println(MBCL.TITLE2.toString());
		for (int i = 0; i < options.length; i++) {
			System.out.println(options[i].getDisplayKeys() + " " + options[i].getDescription());
		}
	}
	
	
	public static void main(String[] args) {
		// Parse command lines
		try {
			// Parse problems arrive as IllegalArgumentException; the message and usage are printed
			// and the process exits with status 1 before anything else runs.
			CommandLineParser.process(args, 0, options);
		} catch (IllegalArgumentException ex) {
			System.err.println(ex.getMessage());
			printUsage();
			System.exit(1);
		}
		
		// Help is checked only after a successful parse, so an invalid argument wins over -h and
		// gives exit status 1, not 0.
		if (helpOption.isSet()) {
			printUsage();
			System.exit(0);
		}
		// Initialize log stream
		PrintStream log=System.out;
		// The logger's handlers are all replaced by one writing to the file, and the same stream
		// later feeds PrintStreamLog, so logger events and bridge output land in one file. The
		// IllegalArgumentException for a file that cannot be opened is thrown outside the try
		// below, so none of its catch clauses handle it.
		if (logOption.isSet()){
			try {
				log=new PrintStream(new FileOutputStream(logOption.getFileValue()));
				MIRLogger logger = MIRLogger.getLogger();
				logger.removeAllHandlers();
				logger.addHandler(new PrintStreamLogEventHandler(log));
			} catch (IOException e) {throw new IllegalArgumentException(MBCL.CANT_CREATE_LOG.getMessage(e.getMessage()));}
		}
		// Execute mimb bridges
		boolean success=false;
		// The catch clauses below run from specific to general: RemoteException is a subclass of
		// IOException, so it has to be caught before the IOException clause.
		try {
			// The mimb.home system property is the default home path, and -hp overrides it.
			String homePath = System.getProperty("mimb.home");
			if (bridgeBinPathOption.isSet()) homePath=bridgeBinPathOption.getStringValue();
			MimbDriver importDriver=null;
			// Without -iu the import runs locally and needs a home path; the missing-path
			// IllegalArgumentException is caught below, which prints the message and usage.
			if (!importBridgeUrlOption.isSet()) {
				if (homePath==null) 
					throw new IllegalArgumentException(MBCL.MIMB_HOME_PATH_NOT_SET.getMessage());
				importDriver=new LocalMimbDriver(homePath ,null);
			} else importDriver= new RemoteMimbDriver(importBridgeUrlOption.getStringValue(),null);
			MimbDriver exportDriver=null;
			// A separate export driver is built only when a URL is given and the export URL does
			// not equal the import URL. Cases: no URLs means a shared local driver; -iu only gives
			// a local export driver; -eu only gives a remote export driver beside a local import
			// driver; equal URLs give one shared remote driver.
			if ((exportBridgeUrlOption.isSet() ||importBridgeUrlOption.isSet())
				&& !(exportBridgeUrlOption.isSet() && exportBridgeUrlOption.getStringValue().equals(importBridgeUrlOption.getStringValue()))) {
				if (!exportBridgeUrlOption.isSet()) exportDriver=new LocalMimbDriver(homePath ,null);
				else exportDriver= new RemoteMimbDriver(exportBridgeUrlOption.getStringValue(),null);
			} else exportDriver=importDriver;
			// The finally block deinitializes the drivers even when execution throws, and skips
			// the export driver when it is the import driver, so a shared driver is deinitialized
			// once.
			try {
				// Defaults to BASIC and matches -v against each enum's toString ignoring case,
				// e.g. "advanced" gives ADVANCED; any other text throws. Only the bridge-ID call
				// below passes this level.
				ValidationLevelType validationLevel=ValidationLevelType.BASIC;
				if (validationLevelOption.isSet()) {
					if (ValidationLevelType.ADVANCED.toString().equalsIgnoreCase(validationLevelOption.getStringValue()))
							validationLevel=ValidationLevelType.ADVANCED;
						else if (ValidationLevelType.BASIC.toString().equalsIgnoreCase(validationLevelOption.getStringValue()))
							validationLevel=ValidationLevelType.BASIC;
						else if (ValidationLevelType.NONE.toString().equalsIgnoreCase(validationLevelOption.getStringValue())) 
							validationLevel=ValidationLevelType.NONE;
						else throw new IllegalArgumentException(MBCM.UNSUPPORTED_VALIDATION_LEVEL.getMessage(validationLevelOption.getStringValue()));
				}
				// Each -o value is split at its first '=' and both sides are trimmed, e.g. " a =
				// b=c " gives key "a" and value "b=c". iseq < 1 rejects values with no '=' (-1)
				// and an empty key (0). A repeated key keeps its last value.
				HashMap<String, String> importParams = new HashMap<String, String>();
				if (importBridgeOption.isSet()) {
					for(String param : (Collection<String>) (Collection) importBridgeOption.getValues()){
						int iseq = param.indexOf("=");
						if (iseq < 1) throw new IllegalArgumentException(MBCM.INVALID_PARAM_FORMAT.getMessage(param));
						importParams.put(param.substring(0, iseq).trim(), param.substring(iseq+1).trim());
					}
				}
				// Same parsing rules as the import parameters, applied to -p values.
				HashMap<String, String> exportParams = new HashMap<String, String>();
				if (exportBridgeOption.isSet()) {
					for(String param : (Collection<String>) (Collection) exportBridgeOption.getValues()){
						int iseq = param.indexOf("=");
						if (iseq < 1) throw new IllegalArgumentException(MBCM.INVALID_PARAM_FORMAT.getMessage(param));
						exportParams.put(param.substring(0, iseq).trim(), param.substring(iseq+1).trim());
					}
				}
				
				// With -r the parsed XML root element is passed in place of bridge IDs and
				// validation level. Otherwise the IDs come from -i and -e.
				if (mimbXmlOption.isSet()) {
					Document document = XmlUtil.getDocumentBuilder().parse(mimbXmlOption.getFileValue());
					success=MimbDriver.execute(document.getDocumentElement(), importLocalFilesOption.isSet(), importParams,
									exportLocalFilesOption.isSet(), exportParams, importDriver,null, 
									exportDriver, null, new PrintStreamLog(log), waitOption.getIntValue());
				} else success=MimbDriver.execute(importDriver,importBridgeIdOption.getStringValue(),
												null, importLocalFilesOption.isSet(), importParams,
												exportDriver,exportBridgeIdOption.getStringValue(), 
												null, exportLocalFilesOption.isSet(), exportParams,
												validationLevel, new PrintStreamLog(log),waitOption.getIntValue());
			} finally {importDriver.deinit();if (exportDriver!=importDriver) exportDriver.deinit();}
		} catch (SAXException e) {MBCL.ERR_XML_PARSING_FAILED.log(MIRLogger.getLogger(), e, e.getMessage());
		} catch (MimbErrorResponse ere) {
			// The error code is logged as EXECUTION_FAILED, then each message in the server's log
			// is replayed locally as a LogEvent with its level, code, stack trace, thread id and
			// timestamp.
			String errorCode = ere.getErrorCode();
			MBCL.EXECUTION_FAILED.log(MIRLogger.getLogger(), ere, errorCode);
			if(ere.getLog()!=null && ere.getLog().getMessage()!=null)
				for(MessageType response: ere.getLog().getMessage()){
					LogEvent event= new LogEvent(response.get_value(),MessageLiteral.parseLevel(response.getType().getValue()),response.getCode(), response.getStackTrace());
					event.setThreadId(response.getThreadId());
					event.setTime(response.getTimestamp().getTimeInMillis());
					MIRLogger.getLogger().log(event);
				}
		} catch (MimbAgentFault exe) {MBCL.SERVICE_FAILED.log(MIRLogger.getLogger(), exe, exe.getErrorMessage()); 
		} catch (RemoteException e) {MBCL.CANT_CONNECT.log(MIRLogger.getLogger(), e, e.getMessage());
		} catch (IOException e) {MBCL.COMMUNICATION_ERROR.log(MIRLogger.getLogger(), e, e.getMessage());
		} catch (IllegalArgumentException e) { System.err.println(e.getMessage()); printUsage();
		} catch (Exception e) {MBCL.GENERAL_FAILURE.log(MIRLogger.getLogger(), e, e.getMessage());}
		// Only a stream opened for -l is closed; System.out stays open.
		if (log!=System.out) log.close();
		// Every caught failure leaves success false and ends with exit status -1; on success main
		// just returns.
		if(!success) System.exit(-1);
	}
}
