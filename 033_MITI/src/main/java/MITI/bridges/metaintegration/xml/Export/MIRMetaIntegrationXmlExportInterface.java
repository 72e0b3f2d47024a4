package MITI.bridges.metaintegration.xml.Export;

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
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * MIRMetaIntegrationXmlExportInterface - the MetaIntegration XML model export bridge interface.
 */
public class MIRMetaIntegrationXmlExportInterface implements BridgeInterface {
    // export class name
    private static final String EXPORT_CLASS = "MITI.bridges.metaintegration.xml.Export.MIRMetaIntegrationXmlExport";

    /**
     * Get the bridge's parameters.
     *
     * @return the parameters
     * @throws MIRException on error
     */
    @Override
    public Parameters getParameters() throws MIRException {
        Parameters parameters = new Parameters();

        // Both xml and xmi are offered as extensions for the target file.
        String[] fileExtensions = new String[] { "xml", "xmi" };
        parameters.addParameter(MBE_MIXML.BP_FILE, true, fileExtensions, Parameter.OpenMode.DEFAULT, true);

        parameters.addParameter(MBE_MIXML.BP_VERBOSENESS_LEVEL, true, null, Parameter.OpenMode.DEFAULT, false);

        parameters.addParameter(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION, false, null, Parameter.OpenMode.DEFAULT, false);

        // The miscellaneous options are read here and passed to JavaBridgeExec through
        // configureMiscellaneousOptions in run and test.
        parameters.addParameter(MBE_MIXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);
        return parameters;
    }

    /**
     * Maps the required verboseness option to the MIX level byte. The LOW id gives 0, the HIGH id
     * gives 1, and any other id gives 2. For example, HIGH yields (byte) 1.
     */
    private byte getMixLevel(MimbOptions mimbOptions) throws MIRException {
        int mixLevel = 2;
        String level = mimbOptions.getOptionValue(MBE_MIXML.BP_VERBOSENESS_LEVEL.getParameterId(), true);
        if (level.equals(MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_LOW.getId())) {
            mixLevel = 0;
        }
        else if (level.equals(MBE_MIXML.BP_VERBOSENESS_LEVEL_ENUM_HIGH.getId())) {
            mixLevel = 1;
        }
        return (byte) mixLevel;
    }

    /**
     * This is true only when the optional remove-textual-information value equals the boolean TRUE
     * id. Any other value counts as false.
     */
    private boolean getObfuscate(MimbOptions mimbOptions) throws MIRException {
        return mimbOptions.getOptionValue(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION.getParameterId(), false).equals(BLIB.BOOLEAN_ENUM_VALUE_TRUE.getId());
    }

    /**
     * Run a JavaBridge specification.
     *
     * @param bridge     the bridge name
     * @param tempFile   a temp file for the model
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger     the MIR Logger
     * @return true for success, else false
     * @throws MIRException on error
     */
    @Override
    public boolean run(String bridge, File tempFile, MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        // Make sure that the model file exists to be exported
        File modelFile = MIRMixManager.getModelFile(tempFile);
        // A missing single-model file ends the export with false. Finding a multi-model file only
        // changes which error is logged; it is never exported.
        if (!modelFile.exists()) {
            File multiModelFile = MIRMixManager.getMultiModelFile(tempFile);
            if (multiModelFile.exists()) {
                MBE_MIXML.ERROR_MULTI_MODEL.log(logger);
            }
            else {
                MBE_MIXML.ERROR_NO_MODEL.log(logger);
            }
            return false;
        }
        // Run the export bridge
        MBE_MIXML.PROCESSING.log(logger);
        String pathname = mimbOptions.getOptionValue(MBE_MIXML.BP_FILE.getParameterId(), true);
        byte mixLevel = getMixLevel(mimbOptions);
        boolean removeText = getObfuscate(mimbOptions);
        // With level 0 and text kept, no export class is started. The temp model file is moved to
        // the target, so it is gone from its temp path afterwards, and the move result is
        // returned.
        if ((mixLevel == 0) && !removeText) {
            // Nothing to transform: move the temp model file to the target file (a relative path
            // is taken from the home, where the export class runs at the other levels)
            File target = new File(pathname);
            return FileUtil.move(modelFile, target.isAbsolute() ? target : new File(environment.getHomeDirectory(), pathname));
        }
        // In every other case EXPORT_CLASS runs through JavaBridgeExec. Failures can only surface
        // as MIRException, because this path always returns true.
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);
        // Get the JavaBridgeExec for the Java class that actually executes the export
        JavaBridgeExec execs = new JavaBridgeExec(logger, EXPORT_CLASS, classPath, environment);
        execs.configureMiscellaneousOptions(mimbOptions, MBE_MIXML.BP_MISCELLANEOUS);
        execs.javaExport(modelFile, mimbOptions);
        return true;
    }

    /**
     * Configure a bridge's ClassPath.  If missing jars, issue a warning.
     *
     * @param mimbOptions the bridge mimb options
     * @param environment the bridge environment
     * @param logger     the MIR Logger
     * @return ClassPath for a bridge
     * @throws MIRException on error
     */
    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();
        boolean ok = true;
        // Configure MetaIntegration XML ClassPath
        File javaDirectory = environment.getJavaDirectory();
        // A missing jar only logs a warning. The class path is still returned and used, so a
        // missing jar shows up later when the class is run.
        ok &= classPath.appendRelativeFilePath(javaDirectory, "MetaIntegrationXml.jar", logger, true);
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
        // This builds the same class path and miscellaneous options as run, so a configuration
        // problem seen by run also shows up here.
        ClassPath classPath = configureClassPath(mimbOptions, environment, logger);
        final JavaBridgeExec execs = new JavaBridgeExec(logger, EXPORT_CLASS, classPath, environment);
        execs.configureMiscellaneousOptions(mimbOptions, MBE_MIXML.BP_MISCELLANEOUS);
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
    public boolean browse(String name, File modelFile, String selection, MimbOptions mimbOptions, BridgeEnvironment environment, final MIRLogger logger) throws MIRException {
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationXmlExport", "browse"));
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
        return MIRModelBridges.buildSpecification(bridge, true, MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT, MBE_MIXML.prefix(), getClass());
    }
}
