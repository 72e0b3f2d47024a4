/*
 * Exposes an export bridge whose options name an output directory, a .cnx connection file,
 * qualifier and outer-join settings, and repository login values. run, test and browse each run
 * EXPORT_CLASS through an exec built by MIRBoInformationDesignToolUnxImportInterface.createExec.
 * The class path also comes from that interface's classPath, so this export and that import share
 * one setup.
 */
package MITI.bridges.bo.InformationDesignTool.Export;

import MITI.MIRException;
import MITI.bridges.bo.InformationDesignTool.Import.MIRBoInformationDesignToolUnxImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBoInformationDesignToolCommon.MBE_BOIDT;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point of the export of a store model as a data foundation and a business layer:
 * runs MIRBoInformationDesignToolExport in the JVM of the semantic layer SDK (see
 * MIRBoInformationDesignToolUnxImportInterface); browse lists the universe folders of a repository.
 */
public class MIRBoInformationDesignToolUnxExportInterface implements BridgeInterface {

	/**
	 * Handed by name to the shared createExec, the only class-specific input that helper gets.
	 */
	private static final String EXPORT_CLASS = "MITI.bridges.bo.InformationDesignTool.Export.MIRBoInformationDesignToolExport";

	@Override
	public Parameters getParameters() throws MIRException {
		// BP_DIRECTORY and BP_CONNECTION_FILE are the only options given true as the second
		// argument. The connection file's filter is written with a wildcard, as "*.cnx".
		Parameters params = new Parameters();
		params.addParameter(MBE_BOIDT.BP_DIRECTORY, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_CONNECTION_FILE, true, new String[] { "*.cnx" }, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_DATA_MODEL_OUTER_JOINS, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_REPOSITORY_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_REPOSITORY_USER_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	/**
	 * Builds a new exec on each call. Only run, test and browse use it, while configureClassPath
	 * calls the import interface's classPath directly.
	 */
	private JavaBridgeExec createExec(BridgeEnvironment env, MIRLogger logger) {
		return MIRBoInformationDesignToolUnxImportInterface.createExec(EXPORT_CLASS, env, logger);
	}

	@Override
	public boolean run(String actionName, File source, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Exports from the model file that MIRMixManager derives from source; true is the only
		// value returned, so failure shows only as an exception.
		createExec(env, logger).javaExport(MIRMixManager.getModelFile(source), options);
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) {
		return MIRBoInformationDesignToolUnxImportInterface.classPath(env, logger);
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		createExec(env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Browses through the export class, passing this bridge's specification and the node to
		// expand.
		createExec(env, logger).javaBrowse(source, options, getSpecification(actionName), node);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// Passes true as the second argument where both import interfaces pass false, together
		// with the MBLST export specification and the MBE_BOIDT literals.
		return MIRModelBridges.buildSpecification(specName, true, MBLST.BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT, MBE_BOIDT.prefix(), this.getClass());
	}
}
