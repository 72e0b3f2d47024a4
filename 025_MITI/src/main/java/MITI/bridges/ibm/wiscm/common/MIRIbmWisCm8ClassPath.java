/*
 * Builds the class path a bridge runs with: two bridge jars from the environment's Java directory,
 * then the listed entries under the given install directory. A message is logged for each group in
 * which an append returns false, and the path is returned either way.
 */
package MITI.bridges.ibm.wiscm.common;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRIbmWisCm8ClassPath
{
	/**
	 * Entries are relative to the install directory passed to configureClassPath, and the first
	 * one is a directory rather than a jar.
	 */
	private static final String[] IIS_LIBS = {
		"/ASBNode/conf",
		"/ASBNode/lib/java/ASCLBI_api_gen_ecore.jar",
		"/ASBNode/lib/java/ASCLCT_api_gen_ecore.jar",
		"/ASBNode/lib/java/ASCLModel_api_gen_ecore.jar",
		"/ASBNode/lib/java/ASCLLogicalModel_api_gen_ecore.jar",
		"/ASBNode/lib/java/ASCLAnalysis_api_gen_ecore.jar",
		"/ASBNode/lib/java/common-2.2.2.jar",
		"/ASBNode/lib/java/commonj.sdo-2.2.2.jar",
		"/ASBNode/lib/java/ecore-2.2.2.jar",
		"/ASBNode/lib/java/ecore.sdo-2.2.2.jar",
		"/ASBNode/lib/java/ecore.xmi-2.2.2.jar",
		"/ASBNode/lib/java/framework.jar",
		"/ASBNode/lib/java/models_xmeta_api.jar",
		"/ASBNode/lib/java/log4j-1.2.8.jar",
		"/ASBNode/lib/java/models_xmeta_api.jar"
	};

	public static ClassPath configureClassPath(String iisDirectory, MIRLogger logger, BridgeEnvironment environment) throws MIRException
	{
		ClassPath path = new ClassPath();

		File javaDirectory = environment.getJavaDirectory();

		// The &= form keeps success false once any append returns false, yet still runs every
		// later append, which && would skip.
		boolean success = true;
		success &= path.appendRelativeFilePath(javaDirectory, "MIRStitchingUtil.jar", logger, true);
		success &= path.appendRelativeFilePath(javaDirectory, "IbmWisCm8Xml.jar", logger, true);
		if(!success) BLIB.SOME_JARS_NOT_FOUND.log(logger);

		// add iis jars
		success = true;
		// Success was reset first, so this group's result is judged apart from the bridge jars.
		success &= path.appendRelativeFilePaths(new File(iisDirectory),IIS_LIBS,logger);
		if(!success) MBC_IBMCM.ERR_IBM_DIRECTORY_IS_NOT_VALID.log();

		return path;
	}
}
