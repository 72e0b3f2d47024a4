/*
 * Imports a Crystal report from a BusinessObjects Enterprise repository by its document id. It
 * declares its own parameters: version, the repository login, the document id, the Java API path,
 * the universe directory and the CORBA port. To launch, it calls the file variant's static
 * createExec and classPath, so both variants start the same import class with the same jars. Only
 * the parameter set and the specification differ between the two.
 */
package MITI.bridges.bo.crystalreport.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point of the import of a Crystal report of a BusinessObjects Enterprise repository,
 * by its id: runs MIRBoCrystalReportImport as the file variant does.
 */
public class MIRBoCrystalReportRasRepoImportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters params = new Parameters();
		// Version, authentication mode, password, universe directory and CORBA port are added with
		// false; the other four are added with true.
		params.addParameter(MBI_BOCRST.BP_VERSION, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_REPOSITORY_USER_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		// The shared classPath reads this option to add the Java SDK jars, so this bridge declares
		// it too.
		params.addParameter(MBI_BOCRST.BP_JAVA_API_PATH, true, null, Parameter.OpenMode.DEFAULT, false);
		// The universe directory holds the universe model files that the report's universe-based
		// fields are linked to.
		params.addParameter(MBI_BOCRST.BP_UNIVERSE_DIRECTORY, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Launches the same exec as the file variant; only the specification passed in is this
		// bridge's own.
		MIRBoCrystalReportRasFileImportInterface.createExec(options, env, logger).javaImport(MIRMixManager.getModelFile(target), options,
				getSpecification(actionName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Delegating keeps the reported class path the same as the file variant's for the same
		// options.
		return MIRBoCrystalReportRasFileImportInterface.classPath(options, env, logger);
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Testing reuses the file variant's exec, so it needs the same Java API path.
		MIRBoCrystalReportRasFileImportInterface.createExec(options, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Browsing is not offered; every call throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("BoCrystalReportRasRepoImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// This repository spec constant is what sets the run apart from the file import, since
		// both launch the same class.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT, MBI_BOCRST.prefix(), this.getClass());
	}
}
