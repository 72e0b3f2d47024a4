/*
 * Describes the SQL script import to the bridge framework and launches it. It declares the five
 * bridge parameters, checks that the script directory exists, builds a class path from the bridge
 * jar, and then runs MIRSqlScriptImport by class name through JavaBridgeExec. run calls test first
 * and returns false without importing when the check fails; browse is unsupported and always
 * throws.
 */
package MITI.bridges.sqlscript.Import;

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
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRSqlScript.MBI_SQLSCRIPT;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRSqlScriptImportInterface implements BridgeInterface {
    
    /**
     * Must equal the qualified name of the import class. run passes only this string to
     * JavaBridgeExec, so moving or renaming that class requires changing it too.
     */
    private static final String CLASS_NAME = "MITI.bridges.sqlscript.Import.MIRSqlScriptImport";
    private static final String BRIDGE_NAME = "SqlScriptImport";
    private static final String JAR_NAME = "SqlScript.jar";
    
    @Override
    public Parameters getParameters() {
        // Declares the parameters in this order. Only the directory path uses READ mode, and only
        // the directory path and the language pass true as the second argument.
        Parameters oParameters = new Parameters();

        oParameters.addParameter(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH, true, null, Parameter.OpenMode.READ, true);
        oParameters.addParameter(MBI_SQLSCRIPT.BP_LANGUAGE, true, null, Parameter.OpenMode.DEFAULT, true);
        oParameters.addParameter(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_FILTER, false, null, Parameter.OpenMode.DEFAULT, true);
        oParameters.addParameter(MBI_SQLSCRIPT.BP_SCRIPT_FILE_FILTER, false, null, Parameter.OpenMode.DEFAULT, true);
        oParameters.addParameter(MBI_SQLSCRIPT.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);

        return oParameters;
    }
        
    @Override
    public boolean run(String bridgeId, File contextDirectory, MimbOptions oMimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        // Validation runs first; when it fails, the import is not started.
        if (!test(bridgeId, oMimbOptions, bridgeEnvironment, logger))
            return false;
        ClassPath classPath = configureClassPath(oMimbOptions, bridgeEnvironment, logger);
        // The model file is located from the context directory, and the specification comes from
        // getSpecification.
        new JavaBridgeExec(logger, CLASS_NAME, classPath, bridgeEnvironment).javaImport(MIRMixManager.getModelFile(contextDirectory), oMimbOptions, getSpecification(bridgeId));

        return true;
    }
        
    @Override
    public ClassPath configureClassPath(MimbOptions oMimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();

        // A missing SqlScript.jar is only logged; the class path is returned either way, so the
        // launch still proceeds.
        boolean isOk =  classPath.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), JAR_NAME, logger, true);
        if ( !isOk ) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
            return classPath;
        }
        return classPath;
    }
    
    @Override
    public boolean test(String bridgeId, MimbOptions oMimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        String directory = oMimbOptions.getOption(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH.getParameterId()).getValue();
        // An empty value and a path that does not exist both log the same error. A path naming a
        // plain file passes this check; the import then logs a load error for it and finds no
        // scripts.
        if (directory.isEmpty()) {
            MBI_SQLSCRIPT.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, directory);
            return false;
        }

        if (!new File(directory).exists()) {
            MBI_SQLSCRIPT.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, directory);
            return false;
        }

        return true;
    }
    
    @Override
    public boolean browse(String bridgeId, File contextDirectory, String browseType, MimbOptions oMimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
        // Browsing is not supported, so every call throws.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(BRIDGE_NAME, "browse"));
    }
    
    @Override
    public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
        return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_SQLSCRIPT_IMPORT, MBI_SQLSCRIPT.prefix(), this.getClass());
    }
}
