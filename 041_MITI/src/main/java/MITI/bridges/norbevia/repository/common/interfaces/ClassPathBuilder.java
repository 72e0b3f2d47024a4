package MITI.bridges.norbevia.repository.common.interfaces;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * A class path builder that generates the Java based Norbevia repository bridge class path
 * and configures bridge options.
 */
public class ClassPathBuilder {
	/**
	 * Common bridge implementation JAR files. 
	 * Jar files that this bridge relies upon. A check is performed to
	 * verify that those items are installed.
	 */
	private final static String[] COMMON_BRIDGE_JARS = {
		"NorbeviaRepositoryCommon.jar", "NorbeviaRnFrameworkManager1.jar", 
		"NorbeviaRnFrameworkManager2.jar", "NorbeviaPowerPlayTransformer.jar",
		"NorbeviaRnReportStudio.jar", "NorbeviaRnQueryStudio.jar", 
		"MIRStitchingUtil.jar", "MIRBiBridgeLib.jar"
	};

	private final static String[] MITI_DRIVER_RN = { 
		"NorbeviaRnRepository/axis-1.1.jar", 
		"NorbeviaRnRepository/axis-1.1-NorbeviaRnRepository-1.0.jar", 
		"NorbeviaRnRepository/commons-discovery-1.1.jar", 
		"NorbeviaRnRepository/commons-logging-1.1.jar", 
		"NorbeviaRnRepository/jaxrpc-1.1.jar", 
		"NorbeviaRnRepository/saaj-1.1.jar",
		"NorbeviaRnRepository/xercesImpl-2.2.1.jar", 
		"NorbeviaRnRepository/xmlParserAPIs-2.2.1.jar" 
	};

	private final static String[] MITI_DRIVER_8 = { 
		"Norbevia8Repository/activation.jar", 
		"Norbevia8Repository/axis.jar", 
		"Norbevia8Repository/axisNorbevia8Client.jar",
		"Norbevia8Repository/commons-discovery.jar", 
		"Norbevia8Repository/commons-logging.jar", 
		"Norbevia8Repository/jaxrpc.jar", 
		"Norbevia8Repository/mail.jar", 
		"Norbevia8Repository/saaj.jar", 
		"Norbevia8Repository/xercesImpl.jar", 
		"Norbevia8Repository/xml-apis.jar" 
	};

	private final static String[] MITI_DRIVER_83 = { 
		"Norbevia83Repository/activation.jar", 
		"Norbevia83Repository/axis.jar", 
		"Norbevia83Repository/axisNorbeviaClient.jar",
		"Norbevia83Repository/commons-discovery.jar", 
		"Norbevia83Repository/commons-logging.jar", 
		"Norbevia83Repository/jaxrpc.jar", 
		"Norbevia83Repository/mail.jar", 
		"Norbevia83Repository/saaj.jar", 
		"Norbevia83Repository/xercesImpl.jar", 
		"Norbevia83Repository/xml-apis.jar" 
	};

	private final static String[] MITI_DRIVER_84 = { 
		"Norbevia84Repository/activation.jar", 
		"Norbevia84Repository/axis.jar", 
		"Norbevia84Repository/axisNorbeviaClient.jar", 
		"Norbevia84Repository/commons-discovery.jar", 
		"Norbevia84Repository/commons-logging.jar", 
		"Norbevia84Repository/jaxrpc.jar", 
		"Norbevia84Repository/mail.jar", 
		"Norbevia84Repository/saaj.jar", 
		"Norbevia84Repository/xercesImpl.jar", 
		"Norbevia84Repository/xml-apis.jar" 
	};
	
	private final static String[] MITI_DRIVER_10 = { 
		"Norbevia10Repository/activation.jar", 
		"Norbevia10Repository/axis.jar", 
		"Norbevia10Repository/axisNorbeviaClient.jar", 
		"Norbevia10Repository/commons-discovery-0.2.jar", 
		"Norbevia10Repository/commons-logging-1.1.jar", 
		"Norbevia10Repository/commons-logging-adapters-1.1.jar", 
		"Norbevia10Repository/commons-logging-api-1.1.jar", 
		"Norbevia10Repository/jaxen-1.1.1.jar", 
		"Norbevia10Repository/jaxrpc.jar", 
		"Norbevia10Repository/mail.jar", 
		"Norbevia10Repository/resolver.jar",
		"Norbevia10Repository/saaj.jar", 
		"Norbevia10Repository/serializer.jar", 
		"Norbevia10Repository/xalan.jar", 
		"Norbevia10Repository/xercesImpl.jar", 
		"Norbevia10Repository/xml-apis.jar",
		"MetaIntegrationWebServices/wsdl.jar" 
	};

	/**
	 * This method creates a Java class path for the Norbevia repository bridge
	 * depending on the bridge version selected.
	 * 
	 * @param options
	 *            The options that we use to determine the bridge classes.
	 * @param environment
	 *            The bridge environment that answers questions related to the
	 *            location of the Java folder.
	 * @return The configured class path to use with this bridge.
	 */
	public static ClassPath configureClassPath(MimbOptions options,
			BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		boolean jarsFound = true;
		String bridgeVersion = options.getOptionValue(
				MBI_COGNR.BP_VERSION.getParameterId(), true);
		File rootPath = environment.getJavaDirectory();

		/*
		 * Append the version dependent part of the class path.
		 */
		if (bridgeVersion.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X
				.getId())) {
			jarsFound = jarsFound
					& classPath.appendRelativeFilePath(rootPath, "NorbeviaRnRepository.jar", logger, true);
			jarsFound = jarsFound & classPath.appendRelativeFilePaths(rootPath, MITI_DRIVER_RN, logger);
		} 
		else if (bridgeVersion.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8
				.getId())) {
			jarsFound = jarsFound
					& classPath.appendRelativeFilePath(rootPath, "Norbevia8Repository.jar", logger, true);
			jarsFound = jarsFound & classPath.appendRelativeFilePaths(rootPath, MITI_DRIVER_8, logger);
		}
		else if (bridgeVersion.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8_3.getId())) {
			jarsFound = jarsFound & classPath.appendRelativeFilePath(rootPath, "Norbevia83Repository.jar", logger, true);
			jarsFound = jarsFound & classPath.appendRelativeFilePaths(rootPath, MITI_DRIVER_83, logger);
		}
		else if (bridgeVersion.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8_4.getId())) {
			jarsFound = jarsFound & classPath.appendRelativeFilePath(rootPath, "Norbevia83Repository.jar", logger, true);
			jarsFound = jarsFound & classPath.appendRelativeFilePaths(rootPath, MITI_DRIVER_84, logger);
		}
		else if (bridgeVersion.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_10.getId())) {
			jarsFound = jarsFound & classPath.appendRelativeFilePath(rootPath, "Norbevia10Repository.jar", logger, true);
			jarsFound = jarsFound & classPath.appendRelativeFilePaths(rootPath, MITI_DRIVER_10, logger);
		}
		else {
			jarsFound = false;
		}

		/*
		 * Append the version independent part of the class path.
		 */
		jarsFound = jarsFound 
				& classPath.appendRelativeFilePaths(rootPath, COMMON_BRIDGE_JARS, logger);

		if (!jarsFound) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}

		return classPath;
	}

	/**
	 * Determines the bridge class name to use with the bridge implementation.
	 * This value depends on the bridge functionality (what it does).
	 * 
	 * @param bi The bridge interface.
	 * @return The bridge class.
	 */
	public static String getBridgeClass(MimbOptions options,
			BridgeInterface bi) throws MIRException {
		String version = options.getOptionValue(MBI_COGNR.BP_VERSION
				.getParameterId(), true);
		String bridgeClass = "";
		if (version.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_10.getId())) {
			bridgeClass = "MITI/bridges/norbevia/repository/_10/Import/MIRNorbevia10RepositoryImport";
		}
		else if (version.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8_4.getId())) {
			bridgeClass = "MITI/bridges/norbevia/repository/_83/Import/MIRNorbevia83RepositoryImport";
		}
		else if (version.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8_3.getId())) {
			bridgeClass = "MITI/bridges/norbevia/repository/_83/Import/MIRNorbevia83RepositoryImport";
		}
		else if (version.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_8.getId())) {
			bridgeClass = "MITI/bridges/norbevia/repository/_8/Import/MIRNorbevia8RepositoryImport";
		} 
		else if (version.equals(MBI_COGNR.BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X.getId())) {
			bridgeClass = "MITI/bridges/norbevia/repository/rn/Import/MIRNorbeviaRnRepositoryImport";
		} 
		else {
			assert (false);
		}

		if (bi instanceof NorbeviaRepositoryImportInterface) {
			bridgeClass += "$RepositoryMultiModelImport";
		}
		else if (bi instanceof NorbeviaModelRepositoryImportInterface) {
			bridgeClass += "$RepositoryModelImport";
		}
		else if (bi instanceof NorbeviaReportRepositoryImportInterface) {
			bridgeClass += "$RepositoryReportImport";
		}

		return bridgeClass;
	}

	/**
	 * Creates the default options for the repository import. 
	 * The Bridge Server/API might insist on the existence of certain options
	 * but with no values. We make sure that the missing values are set.
	 * 
	 * @param options The options to configure.
	 */
	public static void configureOptions( MimbOptions options, BridgeInterface bi ) throws MIRException {
		if ( bi instanceof NorbeviaModelRepositoryImportInterface ) {
			String model  = options.getOptionValue( MBI_COGNR.BP_MODEL.getParameterId(), false);
			options.addOption( MBI_COGNR.BP_REPOSITORY_SUBSET.getParameterId(), model, "" );
			options.addOption( MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS.getParameterId(),
					BLIB.BOOLEAN_ENUM_VALUE_FALSE.getId(), "" );
		}
		
		if ( bi instanceof NorbeviaReportRepositoryImportInterface ) {
			String report  = options.getOptionValue( MBI_COGNR.BP_REPORT.getParameterId(), false);
			options.addOption( MBI_COGNR.BP_REPOSITORY_SUBSET.getParameterId(), report, "" );
			options.addOption( MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS.getParameterId(),
					BLIB.BOOLEAN_ENUM_VALUE_FALSE.getId(), "" );
		}
	}
	
}
