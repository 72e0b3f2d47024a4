/*
 * Connects the repository import bridge to the generic bridge framework. It declares the five
 * bridge parameters. For import, test and browse it builds a class path holding
 * MetaIntegrationRepository.jar, creates a JavaBridgeExec for MAIN_CLASS, adds the web services
 * jars and hands the work to that exec object. Each entry point calls configureClassPath first and
 * appendMitiWebServicesJars before the exec call, so a new entry point should keep that order.
 */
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

public class MIRMetaIntegrationRepositoryImportInterface implements BridgeInterface
{
    /**
     * Class name given to every JavaBridgeExec built in run, test and browse; it must match a
     * class inside the jar that configureClassPath adds.
     */
    private static final String MAIN_CLASS = "MITI.bridges.metaintegration.mirapi.MIRMetaIntegrationRepositoryImport";

    @Override
    public Parameters getParameters() throws MIRException
    {
        Parameters parameters = new Parameters();
        
        // The four connection settings pass true as the second argument, while the original-file
        // parameter passes false and is the only one opened in WRITE mode.
        parameters.addParameter(MBC_MIRAPI.BP_MIR_URL, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBC_MIRAPI.BP_MIR_USER, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBC_MIRAPI.BP_MIR_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBC_MIRAPI.BP_ORIGINAL_FILE, false, null, Parameter.OpenMode.WRITE, true);
        
        return parameters;
    }

    @Override
    public boolean run(String modelName, File mimImportFolder, MimbOptions parameters, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
    {
        // Returns true once javaImport returns, so a caller learns of a failed import through the
        // thrown MIRException rather than through a false result.
        ClassPath classPath = configureClassPath(parameters, bridgeEnvironment, log);
        JavaBridgeExec javaExec = new JavaBridgeExec(log, MAIN_CLASS, classPath, bridgeEnvironment);
        // The target handed to javaImport is the model file that MIRMixManager resolves inside
        // mimImportFolder, not the folder itself.
        File originalFile = MIRMixManager.getModelFile(mimImportFolder);
        
        javaExec.appendMitiWebServicesJars();
        
        javaExec.javaImport(originalFile, parameters, getSpecification(modelName));
        return true;
    }

    @Override
    public ClassPath configureClassPath(MimbOptions parameters, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
    {
        ClassPath classPath = new ClassPath();
        
        // A missing jar is only logged; the method still returns the class path instead of
        // throwing, so the caller goes on with whatever was appended.
        if (!classPath.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(), "MetaIntegrationRepository.jar", log, true))
        {
            BLIB.SOME_JARS_NOT_FOUND.log(log);
        }
        
        return classPath;
    }

    @Override
    public boolean test(String bridgeName, MimbOptions parameters, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
    {
        ClassPath classPath = configureClassPath(parameters, bridgeEnvironment, log);
        JavaBridgeExec javaExec = new JavaBridgeExec(log, MAIN_CLASS, classPath, bridgeEnvironment);
        
        javaExec.appendMitiWebServicesJars();
        
        // Unlike run and browse, the test path builds no bridge specification and passes only the
        // options.
        javaExec.javaTest(parameters);
        return true;
    }

    @Override
    public boolean browse(String bridgeName, File file, String sessionFile, MimbOptions parameters, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
    {
        ClassPath classPath = configureClassPath(parameters, bridgeEnvironment, log);
        JavaBridgeExec javaExec = new JavaBridgeExec(log, MAIN_CLASS, classPath, bridgeEnvironment);
        
        javaExec.appendMitiWebServicesJars();

        // The browse specification is built from the bridge name, and sessionFile is forwarded to
        // javaBrowse as given.
        javaExec.javaBrowse(file, parameters, getSpecification(bridgeName), sessionFile);
        return true;
    }

    @Override
    public BridgeSpecification getSpecification(String bridgeName) throws MIRException
    {
        // Import, test and browse all share this specification source, built from the MBLST import
        // entry and the MBC_MIRAPI prefix with false as the second argument.
        return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT, MBC_MIRAPI.prefix(), getClass());
    }
}
