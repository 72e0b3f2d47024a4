/*
 * Builds the Java class path the Talend bridge needs: a fixed set of bridge jars from the
 * environment's Java directory, plus Eclipse plug-ins from the Talend install chosen by its
 * product version. configureClassPath calls getTalendVersion, which reads the version key from the
 * install's .eclipseproduct file. It then matches that version string against the plug-in lists
 * below and hands the chosen list to EclipseLib. Missing jars or plug-ins are only logged as
 * warnings, and the partly filled class path is still returned.
 */
package MITI.bridges.Talend.Common;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.bridges.eclipselib.EclipseLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRParameterDefinition;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MIRTalendCommon {
	/**
	 * Plug-in names that EclipseLib resolves inside the Talend folder; this list serves the exact
	 * 5.1.1.r84309 build and is also the fallback when no version can be read.
	 */
	static private final String [] PLUGINS511 = new String [] {"org.talend.cwm.mip",
		//5.1.1
		"org.talend.model",
		"org.eclipse.emf.common",
		"org.eclipse.emf.ecore.xmi",
		"org.eclipse.emf.ecore",
		"org.eclipse.gmf.runtime.notation",
		"org.talend.designer.dbmap",
		"org.talend.designer.gefabstractmap",
		"org.talend.designer.pigmap",
		"org.talend.designer.xmlmap",
		"org.talend.repository.hadoopcluster",
		"org.talend.repository.hcatalog",
		"org.talend.repository.hdfs",
		"org.talend.repository.json",
		"org.talend.repository.nosql",
		"org.talend.repository.oozie",
		"org.talend.designer.mapper",
		"org.apache.log4j",
		"org.talend.libraries.apache"
	};
	/**
	 * Used only when the version string equals 5.2.2.r99271 exactly; its entries match the 5.1.1
	 * list.
	 */
	static private final String [] PLUGINS522 = new String [] {"org.talend.cwm.mip",
		//5.2.2
		"org.talend.model",
		"org.eclipse.emf.common",
		"org.eclipse.emf.ecore.xmi",
		"org.eclipse.emf.ecore",
		"org.eclipse.gmf.runtime.notation",
		"org.talend.designer.dbmap",
		"org.talend.designer.gefabstractmap",
		"org.talend.designer.pigmap",
		"org.talend.designer.xmlmap",
		"org.talend.repository.hadoopcluster",
		"org.talend.repository.hcatalog",
		"org.talend.repository.hdfs",
		"org.talend.repository.json",
		"org.talend.repository.nosql",
		"org.talend.repository.oozie",
		"org.talend.designer.mapper",
		"org.apache.log4j",
		"org.talend.libraries.apache"
	};
	/**
	 * For any other version beginning with 5., adding commons, core, runtime and map-reduce
	 * plug-ins to the earlier set.
	 */
	static private final String [] PLUGINS5xx = new String [] {"org.talend.cwm.mip",
		"org.talend.model",
			"org.eclipse.emf.common",
			"org.eclipse.emf.ecore.xmi",
			"org.eclipse.emf.ecore",
			"org.eclipse.gmf.runtime.notation",
			"org.talend.designer.dbmap",
			"org.talend.designer.gefabstractmap",
			"org.talend.designer.pigmap",
			"org.talend.designer.xmlmap",
			"org.talend.repository.hadoopcluster",
			"org.talend.repository.hcatalog",
			"org.talend.repository.hdfs",
			"org.talend.repository.json",
			"org.talend.repository.nosql",
			"org.talend.repository.oozie",
			"org.talend.designer.mapper",
			"org.apache.log4j",
			"org.talend.libraries.apache",
			"org.talend.libraries.apache.common",
			"org.talend.commons.runtime",
			"org.talend.utils",
			"org.apache.commons.lang",
			"org.talend.designer.core",
			"org.eclipse.m2e.archetype.common",
			"org.talend.core.runtime",
			"org.talend.core.repository",
			"org.talend.designer.mapreduce",
			"org.talend.repository.storm",
			"org.talend.designer.tdqmatching"
	};
	/**
	 * For versions beginning with 6. other than those beginning with 6.1.1, which take the
	 * following list that also adds org.talend.daikon.
	 */
	static private final String [] PLUGINS6xx = new String [] {"org.talend.cwm.mip",
		"org.talend.model",
			"org.eclipse.emf.common",
			"org.eclipse.emf.ecore.xmi",
			"org.eclipse.emf.ecore",
			"org.eclipse.gmf.runtime.notation",
			"org.talend.designer.dbmap",
			"org.talend.designer.gefabstractmap",
			"org.talend.designer.pigmap",
			"org.talend.designer.xmlmap",
			"org.talend.repository.hadoopcluster",
			"org.talend.repository.hcatalog",
			"org.talend.repository.hdfs",
			"org.talend.repository.json",
			"org.talend.repository.nosql",
			"org.talend.repository.oozie",
			"org.talend.designer.mapper",
			"org.apache.log4j",
			"org.talend.libraries.apache",
			"org.talend.libraries.apache.common",
			"org.talend.commons.runtime",
			"org.talend.utils",
			"org.apache.commons.lang",
			"org.talend.designer.core",
			"org.eclipse.m2e.archetype.common",
			"org.talend.core.runtime",
			"org.talend.core.repository",
			"org.talend.designer.mapreduce",
			"org.talend.repository.storm",
			"org.talend.model",
			"org.talend.designer.tdqmatching"
	};	
	//For 6.1.1
	static private final String [] PLUGINS611 = new String [] {"org.talend.cwm.mip",
		"org.talend.model",
			"org.eclipse.emf.common",
			"org.eclipse.emf.ecore.xmi",
			"org.eclipse.emf.ecore",
			"org.eclipse.gmf.runtime.notation",
			"org.talend.designer.dbmap",
			"org.talend.designer.gefabstractmap",
			"org.talend.designer.pigmap",
			"org.talend.designer.xmlmap",
			"org.talend.repository.hadoopcluster",
			"org.talend.repository.hcatalog",
			"org.talend.repository.hdfs",
			"org.talend.repository.json",
			"org.talend.repository.nosql",
			"org.talend.repository.oozie",
			"org.talend.designer.mapper",
			"org.apache.log4j",
			"org.talend.libraries.apache",
			"org.talend.libraries.apache.common",
			"org.talend.commons.runtime",
			"org.talend.utils",
			"org.apache.commons.lang",
			"org.talend.designer.core",
			"org.eclipse.m2e.archetype.common",
			"org.talend.core.runtime",
			"org.talend.core.repository",
			"org.talend.designer.mapreduce",
			"org.talend.repository.storm",
			"org.talend.model",
			"org.talend.designer.tdqmatching",
			"org.talend.daikon"
	};
	/**
	 * Paths relative to the environment's Java directory, including the Jgrapht subfolder,
	 * appended before any Talend plug-in.
	 */
	static private final String [] mainJars = new String [] {
		"Talend.jar",
		"MIREtlBridgeLib.jar",
		"MIRModelConverter.jar",
		"js.jar",
		"MIRSummaryUtil.jar",
		"MIRStatisticsUtil.jar",
		"MIRStitchingUtil.jar",
		"Jgrapht/jgrapht-ext-0.9.1.jar",
		"Jgrapht/jgraphx-2.0.0.1.jar",
		"Jgrapht/jgrapht-core-0.9.1.jar"
	};
	/**
	 * Returns the value of the version parameter found in talendFolder/.eclipseproduct, loaded
	 * through a throwaway MIRDiModel, or an empty string when the file is absent or has no version
	 * entry; an empty result makes configureClassPath fall back to the 5.1.1 plug-ins.
	 */
	public static  String getTalendVersion(String talendFolder, MIRLogger pluginLogger) throws MIRException {
		String rc = "";
		
		File file = new File(talendFolder, ".eclipseproduct");
		if(file.exists()) {
			MIRDiModel tmpDiModel = new MIRDiModel();
			// Only the parameter definitions loaded into tmpDiModel are used afterwards, and the
			// model is dropped on return.
			MIRParameterFileLoader parser = new MIRParameterFileLoader(tmpDiModel, null);
			parser.loadFile(pluginLogger, file);
			MIRParameterDefinition param = tmpDiModel.getParameterDefinition("version");
			if(param != null)
				rc = param.getValue();
		}
		
		return rc;
	}


	/**
	 * Returns a class path holding mainJars and the plug-ins of the detected Talend version; a
	 * MIRException can come from reading .eclipseproduct, while missing files otherwise only
	 * produce log warnings.
	 */
	public static ClassPath configureClassPath(String talendFolder, MIRLogger pluginLogger, BridgeEnvironment env) throws MIRException {


		File javaDir = env.getJavaDirectory();
		ClassPath classPath = new ClassPath();

		// A false result is logged as some jars not found, and the method still goes on to add the
		// Talend plug-ins.
		if (!classPath.appendRelativeFilePaths(javaDir, mainJars, pluginLogger)) {
			BLIB.SOME_JARS_NOT_FOUND.log(pluginLogger);
		}

		String version = getTalendVersion(talendFolder, pluginLogger);
		EclipseLib eclipseLib = new EclipseLib();

		boolean checkJars = false;
		
		// The branches are tried top to bottom, so the exact build strings win over the prefix
		// tests, and 6.1.1 must be tested before the broader 6. prefix; for example 6.3.0 takes
		// PLUGINS6xx and 5.6.2 takes PLUGINS5xx.
		if(version.isEmpty()) {
			MBI_TALEND.WARN_CANNOT_GET_TALEND_VERSION.log(pluginLogger);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS511)), classPath);
		}
		else if(version.equals("5.1.1.r84309")) {
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS511)), classPath);
		}
		else if(version.equals("5.2.2.r99271")) {
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS522)), classPath);
		}
		else if(version.startsWith("5."))
		{
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS5xx)), classPath);
		}
		else if(version.startsWith("6.1.1"))
		{
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS611)), classPath);
		}
		else if(version.startsWith("6."))
		{
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			checkJars = eclipseLib.computeEclipseClasspathFromPlugins(talendFolder, new ArrayList<String>(Arrays.asList(PLUGINS6xx)), classPath);
		} 
		else {
			// A version such as 7.0 matches no list, so no plug-ins are added and checkJars stays
			// false, which also triggers the missing-jars warning below.
			MBI_TALEND.STATUS_TALEND_VERSION.log(pluginLogger, version);
			MBI_TALEND.NO_VERSION_JAR.log(pluginLogger, version);
		}

		// False either when EclipseLib reports missing plug-ins or after the unmatched-version
		// branch.
		if(!checkJars){
			MBI_TALEND.WARN_MISSING_TALEND_JARS.log(pluginLogger);
		}
		
		return classPath; 
	}

}
