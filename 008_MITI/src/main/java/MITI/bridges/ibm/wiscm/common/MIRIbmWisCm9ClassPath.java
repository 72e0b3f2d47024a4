/*
 * Builds a class path from two bridge jars in the environment's Java directory plus a fixed list
 * of jars under the given install directory. Missing jars are only logged, so the class path is
 * always returned, possibly incomplete.
 */
package MITI.bridges.ibm.wiscm.common;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRIbmWisCm9ClassPath 
{
	/**
	 * Each path is resolved against the ibmDirectory argument, not the Java directory.
	 */
	private static final String IIS_LIBS[] = 
		{
			"/ASBNode/lib/java/ASCLAnalysis_api_gen_ecore.jar",
			"/ASBNode/lib/java/ASCLCustomAttribute_api_gen_ecore.jar",
			"/ASBNode/lib/java/ASCLBI_api_gen_ecore.jar",
			"/ASBNode/lib/java/ASCLLogicalModel_api_gen_ecore.jar",
			"/ASBNode/lib/java/ASCLModel_api_gen_ecore.jar",
			"/ASBNode/lib/java/ASCLRules_api_gen_ecore.jar",
			"/ASBNode/lib/java/xmeta_common.jar",
			"/ASBNode/eclipse/plugins/org.eclipse.emf.common_2.8.0.jar",
			"/ASBNode/eclipse/plugins/org.eclipse.emf.ecore.xmi_2.8.0.jar",
			"/ASBNode/eclipse/plugins/org.eclipse.emf.ecore_2.8.0.jar"
		};

	public static ClassPath configureClassPath(String ibmDirectory, MIRLogger logger, BridgeEnvironment environment) throws MIRException 
	{
		ClassPath classPath = new ClassPath();
		File javaDirectory = environment.getJavaDirectory();

		boolean isOK = true;

		// The non-short-circuiting &= makes both appends run even when the first fails, so one
		// missing jar does not keep the other off the class path.
		isOK &= classPath.appendRelativeFilePath(javaDirectory, "MIRStitchingUtil.jar", logger, true);
		isOK &= classPath.appendRelativeFilePath(javaDirectory, "IbmWisCm9Xml.jar", logger, true);
		if (!isOK) 
		{
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}

		// A false result logs the directory as not valid, but no exception follows.
		if (!classPath.appendRelativeFilePaths(new File(ibmDirectory), IIS_LIBS, logger)) 
		{
			MBC_IBMCM.ERR_IBM_DIRECTORY_IS_NOT_VALID.log();
		}

		return classPath;
	}
}
