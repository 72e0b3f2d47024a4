/*
 * Exposes a single-model Mart import to the Java bridge framework: it declares the bridge's
 * parameters and launches a separate Java bridge class to test, browse or import. run, test and
 * browse follow the same steps. Each builds the class path from two jars, creates a JavaBridgeExec
 * for the class named in the constant, applies the miscellaneous option and then calls the
 * matching exec method. getSpecification supplies the specification that run and browse pass on to
 * the exec.
 */
package MITI.bridges.ca.erwin9mart.Import;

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
import MITI.messages.MIRCaErwin9Mart.MBI_ER9MM;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Java bridge interface for the single model ERwin 9 Mart import.
 *
 */
public class MIRCaErwin9MartImportInterface implements BridgeInterface
{
    /**
     * The class is passed by its fully qualified name as a string, so the compiler would not catch
     * a renamed or moved class.
     */
    private static final String ERWIN9MART_SINGLE_MODEL_IMPORT = "MITI.bridges.ca.erwin9mart.Import.MIRCaErwin9MartSingleModelImport";

    @Override
    public Parameters getParameters() throws MIRException
    {
        // Server name, application name and model selection are the only entries added with true
        // as the second argument. Every entry passes null as the third argument.
        final Parameters parameters = new Parameters();

        // Mart connection and model selection parameters
        parameters.addParameter(MBI_ER9MM.BP_SERVER_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_SERVER_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_USE_IIS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_USE_SSL, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_APPLICATION_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_AUTHENTICATION, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_USER_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9MM.BP_MODEL_SELECTION, true, null, Parameter.OpenMode.DEFAULT, false);

        // Bridge parameters (w/o defaults)
        parameters.addParameter(MBI_ER9.BP_IMPORT_UDPS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9.BP_IMPORT_COLUMN_ORDER, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9.BP_IMPORT_OWNER_SCHEMAS, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_ER9.BP_IMPORT_DIAGRAMS, false, null, Parameter.OpenMode.DEFAULT, false);

        // These are the same MBI_ER9 options that ERwinMIMBTask forwards to the CaErwin9Xml import
        // bridge.
        parameters.addParameter(MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS, false, null, Parameter.OpenMode.DEFAULT,
                false);

        parameters.addParameter(MBI_ER9.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

        return parameters;
    }

    // Starts the Java bridge import on the model file derived from "file".
    @Override
    public boolean run(final String bridgeName, final File file, final MimbOptions options,
            final BridgeEnvironment environment, final MIRLogger logger) throws MIRException
    {
        // The class path is rebuilt on every call from the environment's Java directory, so a
        // missing jar is reported again each time.
        final ClassPath classpath = configureClassPath(options, environment, logger);

        final JavaBridgeExec exec = new JavaBridgeExec(logger, ERWIN9MART_SINGLE_MODEL_IMPORT, classpath, environment);
        // Applies the BP_MISCELLANEOUS value from the options before launch. test and browse do
        // the same, so all three entry points start the bridge with that value applied.
        exec.configureMiscellaneousOptions(options, MBI_ER9.BP_MISCELLANEOUS);

        // MIRMixManager turns the given file into the model file that javaImport receives, whereas
        // browse hands its file over unchanged.
        final File specFile = MIRMixManager.getModelFile(file);
        exec.javaImport(specFile, options, getSpecification(bridgeName));

        // Always returns true, so failures reach the caller only as a MIRException thrown by the
        // calls above.
        return true;
    }

    @Override
    public ClassPath configureClassPath(final MimbOptions options, final BridgeEnvironment environment,
            final MIRLogger logger) throws MIRException
    {
        final ClassPath classPath = new ClassPath();
        final File directory = environment.getJavaDirectory();
        // The single & evaluates both appends, so the Mart jar is still added when the Xml jar is
        // missing. For example, if only CaErwin9Xml.jar is absent, the path holds CaErwin9Mart.jar
        // alone and the message is logged once.
        if (!(classPath.appendRelativeFilePath(directory, "CaErwin9Xml.jar", logger, true)
                & classPath.appendRelativeFilePath(directory, "CaErwin9Mart.jar", logger, true)))
        {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }

        // The class path is returned even when a jar was not found, and callers go on to launch
        // with whatever was added.
        return classPath;
    }

    @Override
    public boolean test(final String bridgeName, final MimbOptions options, final BridgeEnvironment environment,
            final MIRLogger logger) throws MIRException
    {
        final ClassPath classpath = configureClassPath(options, environment, logger);

        final JavaBridgeExec exec = new JavaBridgeExec(logger, ERWIN9MART_SINGLE_MODEL_IMPORT, classpath, environment);
        exec.configureMiscellaneousOptions(options, MBI_ER9.BP_MISCELLANEOUS);
        // Unlike run and browse, no file or specification is given; the test works from the
        // options alone.
        exec.javaTest(options);

        return true;
    }

    @Override
    public boolean browse(final String bridgeName, final File file, final String selection,
            final MimbOptions importOptions, final BridgeEnvironment environment, final MIRLogger logger)
            throws MIRException
    {
        final ClassPath classpath = configureClassPath(importOptions, environment, logger);

        final JavaBridgeExec exec = new JavaBridgeExec(logger, ERWIN9MART_SINGLE_MODEL_IMPORT, classpath, environment);
        exec.configureMiscellaneousOptions(importOptions, MBI_ER9.BP_MISCELLANEOUS);
        // The selection string is passed through unchanged, together with the same specification
        // that run uses.
        exec.javaBrowse(file, importOptions, getSpecification(bridgeName), selection);

        return true;
    }

    @Override
    public BridgeSpecification getSpecification(final String bridgeCode) throws MIRException
    {
        // The false flag and the MBI_ER9MM prefix match the multi-model interface; only the MBLST
        // constant differs.
        return MIRModelBridges.buildSpecification(bridgeCode, false, MBLST.BRIDGE_SPEC_CAERWIN9MART_IMPORT,
                MBI_ER9MM.prefix(), this.getClass());
    }
}
