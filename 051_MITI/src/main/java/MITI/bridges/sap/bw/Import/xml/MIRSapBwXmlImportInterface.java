/*
 * Registers the SAP BW XML import as a bridge. It declares two required parameters, builds a class
 * path holding SapBw.jar from the environment's Java directory, and runs the import class out of
 * process through JavaBridgeExec. Import writes to the model file derived from the target; test
 * only checks the options. browse is not supported.
 */
package MITI.bridges.sap.bw.Import.xml;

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
import MITI.messages.MIRSapBw.MBI_SAPBW;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRSapBwXmlImportInterface implements BridgeInterface {

    /**
     * A slash-separated class name passed to JavaBridgeExec for both import and test.
     */
    private static final String SAP_BW_CLASS = "MITI/bridges/sap/bw/Import/xml/MIRSapBwXmlImport";

    @Override
    public Parameters getParameters() throws MIRException {
        Parameters params = new Parameters();
        // Both directory and language are required; the last flag is true only for the directory.
        params.addParameter(MBI_SAPBW.BP_DIRECTORY, true, null, Parameter.OpenMode.DEFAULT, true);
        params.addParameter(MBI_SAPBW.BP_LANGUAGE, true, null, Parameter.OpenMode.DEFAULT, false);
        return params;
    }

    @Override
    public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        ClassPath classPath = configureClassPath(options, env, logger);
        JavaBridgeExec exec = new JavaBridgeExec(logger, SAP_BW_CLASS, classPath, env);
        File model = MIRMixManager.getModelFile(target);
        BridgeSpecification spec = getSpecification(actionName);
        exec.javaImport(model, options, spec);
        return true;
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();
        // A missing jar is only logged, and the class path is still returned, so execution
        // continues without it.
        if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), "SapBw.jar", logger, true)) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }
        return classPath;
    }

    @Override
    public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        ClassPath classPath = configureClassPath(options, env, logger);
        JavaBridgeExec exec = new JavaBridgeExec(logger, SAP_BW_CLASS, classPath, env);
        exec.javaTest(options);
        return true;
    }

    @Override
    public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        // Always throws, whatever the arguments.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("SapBwXmlImport", "browse"));
    }

    @Override
    public BridgeSpecification getSpecification(String specName) throws MIRException {
        // The specification is looked up by name, using the SAP BW message prefix and this class.
        return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_SAPBWXML_IMPORT, MBI_SAPBW.prefix(), this.getClass());
    }

}
