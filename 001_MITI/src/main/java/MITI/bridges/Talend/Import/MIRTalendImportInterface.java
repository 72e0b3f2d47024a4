/*
 * Presents the Talend import bridge to the host: it declares the five bridge parameters and runs
 * test, import and browse by launching MIRTalendImport through JavaBridgeExec. Each operation
 * first builds a class path from the install directory option through MIRTalendCommon. It then
 * passes the options, and for import and browse the specification, to the matching JavaBridgeExec
 * call. Each of run, test and browse returns true or throws MIRException.
 */
package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.Talend.Common.MIRTalendCommon;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Talend Import Bridge<br>
 * Java bridge Interface<br>
 */

public class MIRTalendImportInterface implements BridgeInterface
{
	/* (non-Javadoc)
	 * 
	 * Create parameters for the bridge.
	 */
	@Override
	public Parameters getParameters() 
	{
		// Install directory and project folder open in READ mode; jobs to import, job context and
		// miscellaneous use DEFAULT. The first three are passed true as the second argument, the
		// last two false.
		Parameters parameters = new Parameters();
		
		parameters.addParameter(MBI_TALEND.BP_INSTALL_DIR, true, null,  Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_TALEND.BP_PROJECT_FOLDER, true, null,   Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_TALEND.BP_JOBS_TO_IMPORT, true, null,  Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_TALEND.BP_JOB_CONTEXT, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_TALEND.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		
		return parameters;
	}

	@Override
	public boolean run(String specificationName, File multiModelFile,
					   MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment,
					   MIRLogger logger) throws MIRException {
		// The class path is built first because the exec loads MIRTalendImport by its class name
		// within it.
		ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);
		
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger,
				"MITI.bridges.Talend.Import.MIRTalendImport",
				classPath,
				bridgeEnvironment);
		
		// Import gets the multi-model file resolved through MIRMixManager, while browse passes the
		// file as given.
		javaBridge.javaImport(
				MIRMixManager.getMultiModelFile(multiModelFile),
				mimbOptions, 
				getSpecification(specificationName));
		
		return true;
	}
	
	public ClassPath configureClassPath(MimbOptions mimbOptions,
										BridgeEnvironment bridgeEnvironment, MIRLogger logger)
			throws MIRException {
		String installDir = mimbOptions
				.getOptionValue(MBI_TALEND.BP_INSTALL_DIR.getParameterId(), true);

		// Every operation goes through here, so the install directory option is read anew on each
		// test, run and browse.
		ClassPath classPath = MIRTalendCommon.configureClassPath(installDir, logger, bridgeEnvironment);
		return classPath;
	}

	@Override
	public boolean test(String specificationName, MimbOptions mimbOptions,
			BridgeEnvironment bridgeEnvironment, MIRLogger logger)
			throws MIRException {
		
		ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);
		
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, 
				"MITI.bridges.Talend.Import.MIRTalendImport", 
				classPath,
				bridgeEnvironment);

		// Test passes only the options, with no specification or model file.
		javaBridge.javaTest(mimbOptions);
		
		return true;
	}

	@Override
	public boolean browse(String specificationName, File multiModelFile,
			String selectedFolder, MimbOptions mimbOptions,
			BridgeEnvironment bridgeEnvironment, MIRLogger logger)
			throws MIRException {

		ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);
		
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger,
				"MITI.bridges.Talend.Import.MIRTalendImport",
				classPath,
				bridgeEnvironment);

		javaBridge.javaBrowse(
				multiModelFile, 
				mimbOptions, 
				getSpecification(specificationName), 
				selectedFolder);
		
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specificationName)
			throws MIRException {
		
		// Each operation builds a new specification from the name, the Talend import spec
		// constant, the message prefix and this class.
		return MIRModelBridges.buildSpecification(
				specificationName,
				false,
				MBLST.BRIDGE_SPEC_TALEND_IMPORT,
				MBI_TALEND.prefix(),
				getClass());
	}
}
