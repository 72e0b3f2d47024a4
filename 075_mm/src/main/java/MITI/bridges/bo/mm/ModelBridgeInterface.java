package MITI.bridges.bo.mm;

import MITI.MIRException;
import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.sdk.mix.MIRMixManager;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevel;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.client.mimb.MimbDriver;
import MITI.util.log.MIRLogger;

import com.sap.icc.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.ServiceException;

import org.xml.sax.SAXException;

/**
 * A wrapper class around MITI Model Bridge SDK.  This class simplifies execution
 * of a Model Bridge from within an integrator.
 */
public class ModelBridgeInterface {
	/**
	 * Names passed to integrator.getParamValue when running the bridge.
	 */
	public static final String BRIDGE_ID_PARAM_NAME = "bridgeId";
	public static final String VALIDATION_LEVEL_PARAM_NAME = "validationLevel";
	
	public final static String METAINTEGRATIONXML_SINGLE_MODEL_BRIDGE_ID = "MetaIntegrationXml";
	public final static String METAINTEGRATIONXML_MULTI_MODEL_BRIDGE_ID = "MetaIntegrationMultiModelXml";
	
	public final static String MIMB_PATH_ENV_VAR = "mimb_path";
	public final static String INTEGRATOR_DIRECTORY_PARAM_NAME = "WEBAPPDIR";
	/** MIMB File log level integrator parameter name */
	public static final String FILE_LOG_LEVEL_PARAM_NAME = "fl";
	/** MIR log level integrator parameter name */
	public static final String MIR_LOG_LEVEL_PARAM_NAME = "MIR_LOG_LEVEL";
	/** MIMB log level integrator parameter name (same as MIR_LOG_LEVEL) */
	public static final String MIMB_LOG_LEVEL_PARAM_NAME = "MIMB_LOG_LEVEL";
	/** No message will appear in the log file */
	public static final String INTEGRATOR_LOG_LEVEL_OFF = "OFF";
	/** Log level to report an error */
	public static final String INTEGRATOR_LOG_LEVEL_ERROR = "SEVERE";
	/** Log level to report a warning */
	public static final String INTEGRATOR_LOG_LEVEL_WARNING = "WARNING";
	/** Log level to provide an information */
	public static final String INTEGRATOR_LOG_LEVEL_INFORMATION = "INFO";
	/** Log level to provide an configuration info */
	public static final String INTEGRATOR_LOG_LEVEL_CONFIGURATION = "CONFIG";
	/** Log level to provide an integrator trace information for one level of message */
	public static final String INTEGRATOR_LOG_LEVEL_INTEGRATOR_TRACE = "FINE";
	/** Log level to provide an integrator trace information in addition to sql queries logging */
	public static final String INTEGRATOR_LOG_LEVEL_SQL_TRACE ="FINER";
	/** Log level to provide an detail trace information */
	public static final String INTEGRATOR_LOG_LEVEL_SYSTEM_TRACE = "FINEST";
	/** Log level to provide Integrator log level set to full */
	public static final String INTEGRATOR_LOG_LEVEL_ALL = "ALL";
	/** Default Log level to use */
	private static final int MIR_LOG_LEVEL_DEFAULT = 0;
	/**
	 * MIR levels run from 1 (fatal) to 6 (debug), and 0 means default. getMimbLogLevel never
	 * produces FATAL or STATUS, but a numeric MIR_LOG_LEVEL can.
	 */
	private static final int MIR_LOG_LEVEL_FATAL = 1;
	private static final int MIR_LOG_LEVEL_ERROR = 2;	
	private static final int MIR_LOG_LEVEL_WARNING = 3;
	private static final int MIR_LOG_LEVEL_STATUS = 4;	
	private static final int MIR_LOG_LEVEL_INFO = 5;
	private static final int MIR_LOG_LEVEL__DEBUG = 6;


	String language = "en";
	/**
	 * Returns the messages language code
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Sets the messages language code
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Returns the MIMB installation directory
	 */
	public static String getMimbHome() {
		// Read from a JVM system property, not from the process environment.
		String rtn = System.getProperty(MIMB_PATH_ENV_VAR);
		if (null == rtn) {
			throw new IllegalStateException(MIMB_PATH_ENV_VAR + " is not set.");
		}
		return rtn;
	}
	

	/**
	 * Creates a local MimbDriver for the MIMB installation directory.
	 * @return a local MimbDriver
	 */
	public static MimbDriver getMimbClient() throws IOException , ServiceException,
			ParserConfigurationException, SAXException {
		String mimbHome = getMimbHome();
		return new LocalMimbDriver(mimbHome, "BusinessObjectsMetadataManager");
	}

	/**
	 * Detects if the executed integrator is used to load single model or multiple models
	 * @param mirFile single file or a directory of multiple models
	 * @return true if mirFile is a single model
	 */
	public static boolean isSingleModel(File mirFile)   {
		// True only for a directory with exactly one entry. A plain file or an unreadable
		// directory makes list() return null, which gives false.
		String [] children = mirFile.list();
		return null != children && children.length == 1;
	}

	/**
	 * Checks if the provided directory contains the models of an ETL mix
	 * @param mirFile directory of multiple models
	 * @return false for a single model, otherwise true if the directory structure is of ETL type
	 */
	private static boolean isETL(File mirFile) throws MIRException {

		// A single model is never treated as ETL, so the mix manager is not loaded for it.
		if (isSingleModel(mirFile)) {
			return false;
		}
		MIRMixManager mixManager = new MIRMixManager(MIRLogger.getLogger(),
				mirFile);
		// Type 0 is the ETL mix
		return mixManager.loadDirectoryStructure().getType() == 0;
	}
	
	/**
	 * SEVERE maps to 2, WARNING to 3, INFO and CONFIG to 5, and FINE, FINER, FINEST and ALL to 6.
	 * OFF, null and any other text map to 0.
	 */
	private static int getMimbLogLevel(String fileLogLevelName ) {
		// Map integrator file logging level to MIMB log level
		int mimbLogLevel = MIR_LOG_LEVEL_DEFAULT; 
		
		if (INTEGRATOR_LOG_LEVEL_ERROR.equals(fileLogLevelName)) {
			mimbLogLevel = MIR_LOG_LEVEL_ERROR;
		}else if (INTEGRATOR_LOG_LEVEL_WARNING.equals(fileLogLevelName)) {
			mimbLogLevel = MIR_LOG_LEVEL_WARNING;
		}else if (INTEGRATOR_LOG_LEVEL_INFORMATION.equals(fileLogLevelName) ||
			INTEGRATOR_LOG_LEVEL_CONFIGURATION.equals(fileLogLevelName)) {
			mimbLogLevel = MIR_LOG_LEVEL_INFO;
		}else if (INTEGRATOR_LOG_LEVEL_INTEGRATOR_TRACE.equals(fileLogLevelName) ||
			INTEGRATOR_LOG_LEVEL_SQL_TRACE.equals(fileLogLevelName) ||
			INTEGRATOR_LOG_LEVEL_SYSTEM_TRACE.equals(fileLogLevelName) ||
			INTEGRATOR_LOG_LEVEL_ALL.equals(fileLogLevelName)) {
			mimbLogLevel = MIR_LOG_LEVEL__DEBUG;
		}
		
		return mimbLogLevel;
	}
	/**
	 * Lookup order: the MIR_LOG_LEVEL parameter, then the MIMB_LOG_LEVEL parameter, then the
	 * MIR_LOG_LEVEL environment variable, then the "fl" level name. A numeric value is used as
	 * given with no range check, so "9" yields 9. Non-numeric text yields 0 and does not fall
	 * through to "fl".
	 */
	private static int detectMimbLogLevel(MimbIntegrator integrator) {
		int rtn = MIR_LOG_LEVEL_DEFAULT;
		String mirLogLevel = integrator.getParamValue(MIR_LOG_LEVEL_PARAM_NAME);
		if (null == mirLogLevel) {
			// Consulted only when the first parameter is null. An empty MIR_LOG_LEVEL skips this
			// and goes straight to the environment variable.
			mirLogLevel = integrator.getParamValue(MIMB_LOG_LEVEL_PARAM_NAME);
		}
		
		if (IntegratorUtil.isEmpty(mirLogLevel)) {
			// Check environment variables
			mirLogLevel = System.getenv(MIR_LOG_LEVEL_PARAM_NAME);
			if (null != mirLogLevel) {
				integrator.log(Logging.Level.APP_TRACE, "Using MIR_LOG_LEVEL from environment variable");
			}
		}
		if (!IntegratorUtil.isEmpty(mirLogLevel)) {
			boolean useDefault = false;
			try {
				int level = Integer.parseInt( mirLogLevel);
				rtn = level ;
			}
			catch (Exception ex) {
				integrator.log(Logging.Level.WARNING, "Unable to decode specified MIR log level. Using the default.");
				useDefault = true;
			}
			if (useDefault) {
				rtn = MIR_LOG_LEVEL_DEFAULT;
			}
		}else {
			// File logging level to MIMB log level
 
			String fileLogLevelName = integrator.getParamValue(FILE_LOG_LEVEL_PARAM_NAME);
			rtn = getMimbLogLevel(fileLogLevelName);
		}
		return rtn;
	}
	/**
	 * Runs MIMB model bridge
	 * @param integrator an instance of the currently running integrator
	 * @return directory where MIMB placed the generated MIR file
	 */
	public File runMimb(MimbIntegrator integrator) throws  IOException, ParserConfigurationException, SAXException,ServiceException,
		MIRException 
	{
		int logLevel = detectMimbLogLevel(integrator);
		integrator.log(Logging.Level.INFO, "MIMB log level: %d", 
				Integer.valueOf(logLevel));
		
		String bridgeId = integrator.getParamValue(BRIDGE_ID_PARAM_NAME);
		if (null == bridgeId || 0 == bridgeId.length()) {
			integrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available" , BRIDGE_ID_PARAM_NAME);
			return null;
		}
		String validationLevel = integrator.getParamValue(VALIDATION_LEVEL_PARAM_NAME);
		if (null == validationLevel || 0 == validationLevel.length()) {
			integrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available" , VALIDATION_LEVEL_PARAM_NAME);
			return null;
		}
			
		String integratorDirectory = System.getProperty(INTEGRATOR_DIRECTORY_PARAM_NAME);
		if (null == integratorDirectory || 0 == integratorDirectory.length()) {
			integrator.log(Logging.Level.ERROR, "'%s' configuration parameter is not available" , INTEGRATOR_DIRECTORY_PARAM_NAME);
			return null;
		}
		// mkdir creates only the last path element, so the integrators/MimbIntegrator directories
		// must already exist. If creation fails, tempDir stays null and createTempFile below uses
		// the system temporary directory.
		final String tempDirectory = integratorDirectory + "/integrators/MimbIntegrator/temp";
		File tempDir = new File(tempDirectory);
		if (!tempDir.exists() && !tempDir.mkdir()) {
			integrator.log(Logging.Level.ERROR, "Could not create temporary directory '%s'. Using the system temporary directory.", 
					integratorDirectory);
			tempDir = null;
		}

		MimbDriver client = getMimbClient();
		if (null == client) {
			integrator.log(Logging.Level.ERROR, "Could not create MimbDriver at '%s'", System.getProperty(MIMB_PATH_ENV_VAR));
			return null;
		}

		boolean success;
		File metaIntegrationXmlOutputDirectory;
		try {
		DirectionType directionType = DirectionType.IMPORT;
		// Bridge related parameters
		Map<String, String> bridgeParamValues = new HashMap<>();

		final GetBridgeInformationResponse bridgeInfo = client.getBridgeInfo(bridgeId, directionType);
		final GetBridgeInformationResponseBridgeParameter[] parameters = bridgeInfo.getBridgeParameter();

		// Each parameter the bridge declares for import is taken from the integrator parameter
		// with the same id. A missing one is logged as an error, but the bridge still runs without
		// it.
		for (int paramIdx = 0; paramIdx < parameters.length; paramIdx++) {
			String paramId = parameters[paramIdx].getBridgeParameterIdentifier();
			String pv = integrator.getParamValue(paramId);
			if (null != pv) {
				bridgeParamValues.put(paramId, pv);
			} else {
				integrator.log(Logging.Level.ERROR,
						"Bridge configuration parameter '%s' is not set",
						parameters[paramIdx].getDisplayName());
			}
		}
		Map<String, String> modelParamValues = new HashMap<>();
		final String metaIntegrationXmlOutputDirectoryParam = "Directory";
		final String metaIntegrationXmlBridgeId = METAINTEGRATIONXML_MULTI_MODEL_BRIDGE_ID;

		// createTempFile reserves a unique MultiModel*.mir name. The file is then deleted and
		// recreated as a directory under that name, which becomes the bridge's output directory.
		metaIntegrationXmlOutputDirectory = File.createTempFile("MultiModel", ".mir", tempDir);
		metaIntegrationXmlOutputDirectory.delete();
		if (!metaIntegrationXmlOutputDirectory.mkdir())	{
			throw new IOException("Failed to create temporary directory: " + metaIntegrationXmlOutputDirectory.getAbsolutePath());
		}
		modelParamValues.put(metaIntegrationXmlOutputDirectoryParam, metaIntegrationXmlOutputDirectory.getAbsolutePath());

		// The output always goes through the multi-model XML bridge, even for a single-model
		// import. isSingleModel tells the two cases apart afterwards by counting the entries in
		// this directory.
		success = client.executeImportExport(bridgeId, bridgeInfo,
				bridgeParamValues, metaIntegrationXmlBridgeId, null,
				modelParamValues, ValidationLevelType.fromString(validationLevel), 
				new MimbLog(integrator), logLevel);
		} finally {
			client.deinit();
		}
		
		// Special check if MIMB detects ETL model given as the single model
		if (success && isETL(metaIntegrationXmlOutputDirectory)) {
			integrator.setUseEtlIntegrator(true);
		}
		// Null signals failure to the caller, and so do the early returns above.
		return success ? metaIntegrationXmlOutputDirectory : null;
	}	// end of runMimb method
	
	/**
	 * ERROR and FATAL messages go to the integrator log as ERROR and WARNING as WARNING.
	 * Everything else, including a null type, goes as INFO. A null message array logs nothing.
	 */
	private class MimbLog  extends Log {
		MimbIntegrator mimbIntegrator = null;
		MimbLog(MimbIntegrator mimbIntegrator) {
			this.mimbIntegrator = mimbIntegrator;
		}
		public void printMimbLog(LogType mimbLog) {
			MessageType [] messages = mimbLog.getMessage();
			for (int i=0;  null != messages && i < messages.length;i++) {
				MessageType oneMessage = messages[i];
				MessageLevel msgType = oneMessage.getType();
				String msgText = oneMessage.get_value();
				
				if (MessageLevel.ERROR.equals(msgType) || MessageLevel.FATAL.equals(msgType)) {
					mimbIntegrator.log(Logging.Level.ERROR, "%s" , msgText);
				}else if (MessageLevel.WARNING.equals(msgType)) {
					mimbIntegrator.log(Logging.Level.WARNING, "%s" , msgText);
				}else {
					mimbIntegrator.log(Logging.Level.INFO, "%s" , msgText);
				}
			}
		}
	}
}	// end of the ModelBridgeInterface class
