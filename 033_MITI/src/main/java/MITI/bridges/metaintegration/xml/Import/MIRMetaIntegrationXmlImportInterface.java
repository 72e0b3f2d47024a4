package MITI.bridges.metaintegration.xml.Import;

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
import MITI.messages.MIRMetaIntegrationXml.MBI_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * MIRMetaIntegrationXmlImportInterface - the MetaIntegration XML model import bridge interface.
 */
public class MIRMetaIntegrationXmlImportInterface implements BridgeInterface {
    // import class name
    private static final String IMPORT_CLASS = "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImport";

    /**
     * Get the bridge's parameters.
     *
     * @return the parameters
     * @throws MIRException on error
     */
    @Override
    public Parameters getParameters() throws MIRException {
        Parameters parameters = new Parameters();

        String[] fileExtensions = new String[]{"xml", "xmi"};
        // Both xml and xmi are accepted for the source model file.
        parameters.addParameter(MBI_MIXML.BP_FILE, true, fileExtensions, Parameter.OpenMode.DEFAULT, true);

        // Add Model Processor parameters
        String[] csvExtension = new String[]{"csv"};
        // The annotation file takes csv, the subset file reuses the xml/xmi extensions, and the
        // diagrams directory is opened in READ mode. All three are optional.
        parameters.addParameter(MPROC.BP_ANNOTATION_FILE, false, csvExtension, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MPROC.BP_SUBSET_FILE, false, fileExtensions, Parameter.OpenMode.DEFAULT, true);
        parameters.addParameter(MPROC.BP_DIAGRAMS_DIR, false, null, Parameter.OpenMode.READ, true);

        parameters.addParameter(MBI_MIXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);

        return parameters;
    }

    /**
     * Run a JavaBridge specification.
     *
     * @param bridge     the bridge name
     * @param modelFile  a temp file for the model
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger     the MIR Logger
     * @return true for success, else false
     * @throws MIRException on error
     */
    @Override
    public boolean run(String bridge, File modelFile, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        String pathname = mimbOptions.getOptionValue(MBI_MIXML.BP_FILE.getParameterId(), true);
        File source = new File(pathname);
        // If not validating, just copy the source to the temp location
        modelFile = MIRMixManager.getModelFile(modelFile);
        // With validation level NONE the source is copied unchanged and IMPORT_CLASS never runs.
        // The annotation, subset and diagram processors are therefore not applied on this path.
        // The copy result is returned, and on failure both paths are logged.
        if (environment.getValidationLevel() == MIRValidationLevel.NONE) {
            boolean ok = FileUtil.copy(source, modelFile);
            if (!ok) {
                BLIB.DBG_ERROR_COPYING_FILE.log(logger, source.getPath(), modelFile.getPath());
            }
            return ok;
        }
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);
        // Get the JavaBridgeExec for the Java class that actually executes the import
        final JavaBridgeExec execs = new JavaBridgeExec(logger, IMPORT_CLASS, classPath, environment);
        execs.configureMiscellaneousOptions(mimbOptions, MBI_MIXML.BP_MISCELLANEOUS);
        // The specification for this bridge is passed along with the options. Once javaImport
        // returns, run reports true, so failures surface only as MIRException.
        execs.javaImport(modelFile, mimbOptions, getSpecification(bridge));
        return true;
    }

    /**
     * These are the jars for the model processors run inside IMPORT_CLASS. Any of them missing is
     * reported by configureClassPath together with MetaIntegrationXml.jar.
     */
    private static final String[] PROCESSOR_JARS = new String[]{
            "MIRDiagrammer.jar",
            "MIRStitchingUtil.jar",
            "MIRModelProcessor.jar"
    };

    /**
     * Configure a bridge's ClassPath.  If missing jars, issue a warning.
     *
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger      the MIR Logger
     * @return ClassPath for a bridge
     * @throws MIRException on error
     */
    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();
        boolean ok = true;
        // Configure MetaIntegration XML ClassPath
        File javaDirectory = environment.getJavaDirectory();
        // The non-short-circuit & makes the second append run even when the first fails. Every jar
        // is therefore looked up and logged before the single warning.
        ok &= classPath.appendRelativeFilePath(javaDirectory, "MetaIntegrationXml.jar", logger, true) &
                classPath.appendRelativeFilePaths(javaDirectory, PROCESSOR_JARS, logger);
        if (!ok) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }
        return classPath;
    }

    /**
     * Test that this bridge is configured properly.
     *
     * @param name        the bridge name
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger      the MIR Logger
     * @return true if test passed, else false
     * @throws MIRException on error
     */
    @Override
    public boolean test(String name, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // This builds the same class path and miscellaneous options as run, so a missing processor
        // jar is reported here as well.
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);
        final JavaBridgeExec execs = new JavaBridgeExec(logger, IMPORT_CLASS, classPath, environment);
        execs.configureMiscellaneousOptions(mimbOptions, MBI_MIXML.BP_MISCELLANEOUS);
        execs.javaTest(mimbOptions);
        return true;
    }

    /**
     * Browsing is not supported by this bridge.
     *
     * @param name        the bridge name
     * @param modelFile   the file to load
     * @param selection   the selection stack
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger      the logger
     * @return never returns
     * @throws MIRException always
     */
    @Override
    public boolean browse(String name, File modelFile, String selection, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationXmlImport", "browse"));
    }

    /**
     * Get the JavaBridge's specification.
     *
     * @param bridge the bridge
     * @return the bridge specification
     * @throws MIRException on error
     */
    @Override
    public BridgeSpecification getSpecification(String bridge) throws MIRException {
        return MIRModelBridges.buildSpecification(bridge, false, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT, MBI_MIXML.prefix(), getClass());
    }
}
