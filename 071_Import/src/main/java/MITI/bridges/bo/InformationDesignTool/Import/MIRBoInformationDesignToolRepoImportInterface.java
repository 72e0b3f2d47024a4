/*
 * Repository variant of the universe import; its options are a repository name, authentication
 * mode, user name, password and a universe id. run, test and browse each build a new exec for
 * IMPORT_CLASS through MIRBoInformationDesignToolUnxImportInterface.createExec. The class path is
 * taken from that same interface.
 */
package MITI.bridges.bo.InformationDesignTool.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBoInformationDesignToolCommon.MBI_BOIDT;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point of the import of a universe of a repository, by its id: runs
 * MIRBoInformationDesignToolImport as the file variant does; browse lists the universe folders
 * and universes of the repository.
 */
public class MIRBoInformationDesignToolRepoImportInterface implements BridgeInterface {

	/**
	 * Passed by name to createExec for every action.
	 */
	private static final String IMPORT_CLASS = "MITI.bridges.bo.InformationDesignTool.Import.MIRBoInformationDesignToolImport";

	@Override
	public Parameters getParameters() throws MIRException {
		// BP_REPOSITORY_NAME, BP_REPOSITORY_USER_NAME and BP_UNX_ID are given true as the second
		// argument; authentication mode and password are given false.
		Parameters params = new Parameters();
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_USER_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_UNX_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Imports into the model file that MIRMixManager derives from target, where the catalog
		// import uses a multi-model file.
		MIRBoInformationDesignToolUnxImportInterface.createExec(IMPORT_CLASS, env, logger)
				.javaImport(MIRMixManager.getModelFile(target), options, getSpecification(actionName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		return MIRBoInformationDesignToolUnxImportInterface.classPath(env, logger);
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		MIRBoInformationDesignToolUnxImportInterface.createExec(IMPORT_CLASS, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		MIRBoInformationDesignToolUnxImportInterface.createExec(IMPORT_CLASS, env, logger)
				.javaBrowse(source, options, getSpecification(actionName), node);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// Passes false as the second argument, with the repository import's MBLST specification
		// and the MBI_BOIDT literals.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT, MBI_BOIDT.prefix(), this.getClass());
	}
}
