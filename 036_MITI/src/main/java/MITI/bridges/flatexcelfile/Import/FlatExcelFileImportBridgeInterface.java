/*
 * Tells the launcher which options the flat file import takes and starts the import as a separate
 * Java process. run and test both build the class path from the bridge jar and hand the options to
 * ImportBridge through JavaBridgeExec; run also names the model file of the context directory as
 * the output. browse is refused.
 */
package MITI.bridges.flatexcelfile.Import;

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
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side of the flat file import: one store model from a directory of files, no
 * browse.
 */
public class FlatExcelFileImportBridgeInterface implements BridgeInterface {

    /**
     * Must name the class that JavaBridgeExec starts; renaming ImportBridge without changing this
     * string breaks both run and test.
     */
    private static final String CLASS_NAME = "MITI.bridges.flatexcelfile.Import.ImportBridge";
    private static final String JAR_NAME = "FlatExcelFile.jar";

    @Override
    public Parameters getParameters() {
        Parameters parameters = new Parameters();
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY, true, null, Parameter.OpenMode.READ, true);
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_FILE_FILTER, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_HEADER_LINE_NUMBER, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_COLUMN_SEPARATOR, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_NUMBER_OF_ROWS, false, null, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MBI_FLAT_EXCEL_FILE.BP_ENCODING, false, null, Parameter.OpenMode.DEFAULT, true);
        return parameters;
    }

    @Override
    public boolean run(String bridgeId, File contextDirectory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = configureClassPath(options, environment, logger);
        // true is returned only when javaImport comes back without throwing; a failure reaches the
        // caller as MIRException.
        new JavaBridgeExec(logger, CLASS_NAME, classPath, environment).javaImport(MIRMixManager.getModelFile(contextDirectory), options, getSpecification(bridgeId));
        return true;
    }

    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();
        // A missing jar is only logged, and the class path is returned without it.
        if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), JAR_NAME, logger, true)) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }
        return classPath;
    }

    @Override
    public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // test uses the same class path as run but passes only the options, with no model file.
        new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment).javaTest(options);
        return true;
    }

    @Override
    public boolean browse(String bridgeId, File contextDirectory, String browseType, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // Always throws, whatever the arguments.
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("FlatExcelFileImport", "browse"));
    }

    @Override
    public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
        return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_FLATEXCELFILE_IMPORT, MBI_FLAT_EXCEL_FILE.prefix(), this.getClass());
    }
}
