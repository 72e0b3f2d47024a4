package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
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
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * 
 * MIRMetaIntegrationRepositoryExport - interface for the MetaIntegration Repository export bridge.  
 *
 */

public class MIRMetaIntegrationRepositoryExportInterface implements BridgeInterface {

    /**
     * JavaBridgeExec loads the bridge by this name, so it must match the export class's fully
     * qualified name. Renaming or moving that class breaks run, test and browse.
     */
    private static final String MAIN_CLASS = "MITI.bridges.metaintegration.mirapi.MIRMetaIntegrationRepositoryExport";
    
    public MIRMetaIntegrationRepositoryExportInterface() {
        super();
    }

	/**
	 * Get parameters specific for this bridge.
	 * @return Object returned from the getParameters query.
	 * @throws MIRException on failure.
	 */
    @Override
	public Parameters getParameters() throws MIRException {
        Parameters parameters = new Parameters();
		// The required flag on URL, user and password matches the getValue(..., true) calls in
		// both base classes; change them together.
		parameters.addParameter(MBC_MIRAPI.BP_MIR_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRAPI.BP_MIR_USER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRAPI.BP_MIR_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRAPI.BP_ADD_TO_CONFIGURATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_MIRAPI.BP_REPOSITORY_CONFIGURATION_PATH, false, null, Parameter.OpenMode.DEFAULT, false);
		// Only the original file is declared for reading. The export accepts either a file or a
		// directory here.
		parameters.addParameter(MBC_MIRAPI.BP_ORIGINAL_FILE, false, null, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBC_MIRAPI.BP_WAIT_FOR_OPERATION, false, null, Parameter.OpenMode.DEFAULT, false);
        return parameters;
    }

	/**
	 * Run the Bridge.
	 * @param bridgeName Bridge name
	 * @param model Model is using during execution. For export bridges an export file.
	 * @param options Bridge options
	 * @param env Bridge environment
	 * @return true if export successful
	 * @throws MIRException
	 */
	@Override
    public boolean run(String bridgeName, File model, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Every entry point builds the same class path and adds the web-services jars before
		// launching.
		ClassPath classPath = configureClassPath(options, env, logger);
		JavaBridgeExec jb = new JavaBridgeExec(logger, MAIN_CLASS, classPath, env);
		jb.appendMitiWebServicesJars();
		File modelFile = MIRMixManager.getModelFile(model);
		File multiModelFile = MIRMixManager.getMultiModelFile(model);
		// A multi-model is exported through its "main.xml" when that file exists; otherwise the
		// single model file is passed.
		if (multiModelFile.isFile() && multiModelFile.getName().equals("main.xml"))
			jb.javaExport(multiModelFile, options);
		else
			jb.javaExport(modelFile, options);
		
		// Always true; failures surface as MIRException from the launch.
		return true;
	}
	
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		File javaPath = env.getJavaDirectory();
		ClassPath classPath = new ClassPath();
		// A missing jar is only logged, and the class path is returned anyway.
		if (!classPath.appendRelativeFilePath(javaPath, "MetaIntegrationRepository.jar", logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	/**
	 * Test the Bridge.
	 * @param bridgeName Bridge name
	 * @param options Bridge options
	 * @param env Bridge environment
	 * @return true if test successful
	 * @throws MIRException
	 */
	@Override
    public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Same launch setup as run, but only the connection test is executed.
		ClassPath classPath = configureClassPath(options, env, logger);
		JavaBridgeExec jb = new JavaBridgeExec(logger, MAIN_CLASS, classPath, env);
		jb.appendMitiWebServicesJars();
		jb.javaTest(options);
		return true;
	}
	
	/**
	 * Browse with the Bridge.
	 * @param bridgeName Bridge name
	 * @param directoryStructureModelFile used during execution.
	 * @param path to start in case the model contains a hierarchy of models
	 * @param options Bridge options
	 * @param env Bridge environment
	 * @param logger Logger
	 * @throws MIRException
	 */
	@Override
    public boolean browse(String bridgeName, File directoryStructureModelFile, String path, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, env, logger);
		
		JavaBridgeExec jb = new JavaBridgeExec(logger, MAIN_CLASS, classPath, env);
		jb.appendMitiWebServicesJars();
		// The path lets browsing start inside a hierarchy of models rather than at its root.
		jb.javaBrowse(directoryStructureModelFile, options, getSpecification(bridgeName), path);
		return true;
	}
	
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT, MBC_MIRAPI.prefix(), getClass());		
	}
}
