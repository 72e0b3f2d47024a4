/*
 * Declares the parameters of a Norbevia model repository import and carries out its import, test
 * and browse by handing each to JavaBridgeExec. Each of run, test and browse follows the same
 * order. First configureOptions copies the model option into the repository subset option and sets
 * dependent objects to false. Next the class path is built from the version option. Then
 * getBridgeClass picks the version-specific class and appends "$RepositoryModelImport", because
 * this object is a NorbeviaModelRepositoryImportInterface. Finally the exec tool performs the
 * call. The class holds no fields, so calls share no state.
 */
package MITI.bridges.norbevia.repository.common.interfaces;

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
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The Java based bridge interface for Norbevia repository imports.
 */
public class NorbeviaModelRepositoryImportInterface implements BridgeInterface {
	/*
	 * Description: Norbevia repository bridge parameters
	 */
	public Parameters getParameters() throws MIRException {
		Parameters parameters = new Parameters();
		// Used only by the transformer configuration file parameter at the end, the one parameter
		// given an extension list.
		String[] fileExtensions = {"xml"};

		/*
		 * Bridge properties.
		 */
		parameters.addParameter(MBI_COGNR.BP_VERSION, true, null,
				Parameter.OpenMode.DEFAULT, false);
		// Version, dispatcher URL and model are the only parameters added with true as the second
		// argument; all others pass false.
		parameters.addParameter(MBI_COGNR.BP_DISPATCHER_URL, true, null,
                Parameter.OpenMode.DEFAULT, false);	
		parameters
				.addParameter(MBI_COGNR.BP_LOGIN_NAMESPACE, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_COGNR.BP_LOGIN_USER, false, null,
				Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_COGNR.BP_LOGIN_PASSWORD, false, null,
				Parameter.OpenMode.DEFAULT, false);
		
		/*
		 * Package bridge properties.
		 */
		parameters.addParameter(MBI_COGNR.BP_MODEL, true, null,
                        Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null,
                        Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_COGNR.BP_FOLDER_REPRESENTATION, false,
                        null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(
                        MBI_COGNR.BP_REVERSE_ENGINEER_RELATIONSHIPS, false,
                        null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_COGNR.BP_TABLES_DESIGN_LEVEL, false,
                        null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_COGNR.BP_IGNORE_USAGE_PROPERTY, false, null,
                Parameter.OpenMode.DEFAULT, false);
		// This is the only parameter added with true as the last argument.
		parameters.addParameter(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE, false,
			fileExtensions, Parameter.OpenMode.DEFAULT, true);
		
		return parameters;
	}

	/* (non-Javadoc)
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#run(java.lang.String, java.io.File, MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
     */
    public boolean run(String modelName, File targetFile,
        MimbOptions options, BridgeEnvironment env, MIRLogger logger)
        throws MIRException {
        // initialize the options for this bridge
        ClassPathBuilder.configureOptions(options, this);
        
        // configure the Jar files that we need for this bridge, 
        // then run the actual utility as we determine the exact
        // class name
        ClassPath classPath = configureClassPath(options, env, logger);
        // getBridgeClass reads the version option. For example, the 8.4 version resolves to
        // "MITI/bridges/norbevia/repository/_83/Import/MIRNorbevia83RepositoryImport", and this
        // object's type adds "$RepositoryModelImport".
        String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);

        JavaBridgeExec execTool = new JavaBridgeExec(logger,
                bridgeClass, classPath, env);
        // The target file is passed through MIRMixManager.getModelFile before the import. Browse
        // passes its target file unchanged.
        execTool.javaImport(MIRMixManager.getModelFile(targetFile), options, this.getSpecification(modelName));
        // Returns true whenever javaImport returns. Failures reach the caller as exceptions
        // instead of a false result.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see MITI.bridges.javabridgeinterface.BridgeInterface#configureClassPath(MITI.bridges.javabridgeinterface.MimbOptions, MITI.bridges.javabridgeinterface.BridgeEnvironment)
     */
    public ClassPath configureClassPath(MimbOptions options,
                    BridgeEnvironment env, MIRLogger logger) throws MIRException {
            // ClassPathBuilder logs missing jars instead of throwing, so the class path returned
            // here can lack some entries.
            return ClassPathBuilder.configureClassPath(options, env, logger);
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#test(java.lang.String,
	 *      MITI.bridges.javabridgeinterface.MimbOptions,
	 *      MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
    public boolean test(String bridgeName, MimbOptions options,
            BridgeEnvironment env, MIRLogger logger) throws MIRException {
        // Nothing below assigns success, so test returns true whenever javaTest returns.
        boolean success = true;
    
        // initialize the options for this bridge
        ClassPathBuilder.configureOptions(options, this);
        
        // configure the Jar files that we need for this bridge, then run the
        // actual utility as we determine the exact class name
        ClassPath classPath = configureClassPath(options, env, logger);
        // This uses the same class name as run for the selected version, so test and import run
        // the same bridge class.
        String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);
        
        JavaBridgeExec execTool = new JavaBridgeExec(logger, bridgeClass,
                classPath, env);
        // Unlike run and browse, the test receives only the options, with no specification or
        // target file.
        execTool.javaTest(options);
        return success;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see MITI.bridges.javabridgeinterface.BridgeInterface#browse(java.lang.String,
	 *      java.io.File, java.lang.String,
	 *      MITI.bridges.javabridgeinterface.MimbOptions,
	 *      MITI.bridges.javabridgeinterface.BridgeEnvironment, MITI.util.log.MIRLogger)
	 */
    public boolean browse(String modelName, File targetFile, String browsePath,
                    MimbOptions options, BridgeEnvironment env, MIRLogger logger)
                    throws MIRException {
            boolean success = true;
            // Options must be configured before the class path and class name are computed, as in
            // run and test.
            ClassPathBuilder.configureOptions(options, this);
            ClassPath classPath = configureClassPath(options, env, logger);
            String bridgeClass = ClassPathBuilder.getBridgeClass(options, this);
            JavaBridgeExec execTool = new JavaBridgeExec(logger, bridgeClass,
                            classPath, env);
            // targetFile is passed as given together with browsePath, and the specification is
            // built from modelName just as in run.
            execTool.javaBrowse(targetFile, options, this
                            .getSpecification(modelName), browsePath);
            return success;
    }

	public BridgeSpecification getSpecification(String modelName)
				throws MIRException {
		// Passing this.getClass() and the model repository import spec constant ties the
		// specification to this interface. run and browse both build it on each call.
		return MIRModelBridges.buildSpecification(modelName, false,
				MBLST.BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT, MBI_COGNR.prefix(), this.getClass());
	}

}
