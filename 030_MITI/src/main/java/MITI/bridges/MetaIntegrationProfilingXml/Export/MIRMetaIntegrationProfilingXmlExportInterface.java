/*
 * Describes the profiling XML export bridge to the host and launches its Java side. getParameters
 * declares the three options that MIRMetaIntegrationProfilingXmlExport reads back. run and test
 * build a class path from the profiler jars and start JAVA_CLASS through JavaBridgeExec. run
 * passes the multi-model file when a main.xml exists and the single model file otherwise. browse
 * is rejected, and the specification is built from the MBE_PRFL literals.
 */
package MITI.bridges.MetaIntegrationProfilingXml.Export;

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
import MITI.messages.MIRMetaIntegrationProfilingXml.MBE_PRFL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRMetaIntegrationProfilingXmlExportInterface
implements BridgeInterface
{
    /** the java class name of the java bridge */
    private static final String JAVA_CLASS = 
        "MITI.bridges.MetaIntegrationProfilingXml.Export.MIRMetaIntegrationProfilingXmlExport";

    @Override
    public Parameters getParameters() throws MIRException
    {
        Parameters parameters = new Parameters();

        // Only the profile file option gets this filter, so it is offered as an xml file, while
        // the two directory options get none.
        final String[] FILTER_XML = {"xml"};

        // The output directory is opened in DEFAULT mode because the bridge writes there; the
        // profile options are opened in READ mode.
        parameters.addParameter (MBE_PRFL.BP_OUTPUT_DIRECTORY, true, null, Parameter.OpenMode.DEFAULT, true);

        parameters.addParameter (MBE_PRFL.BP_PROFILE_DIRECTORY, true, null, Parameter.OpenMode.READ, false);

        parameters.addParameter (MBE_PRFL.BP_PROFILE_FILE, false, FILTER_XML, Parameter.OpenMode.READ, false);

        return parameters;
    }

    @Override
    public boolean run (String bridgeAlias, File importFile, 
                        MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath (options, environment, logger);
        JavaBridgeExec javaExec = new JavaBridgeExec (logger, JAVA_CLASS, classPath, environment);

        // Both candidate files are derived from the same import file; which one is exported is
        // decided below.
        File mmFile = MIRMixManager.getMultiModelFile (importFile);
        File mFile = MIRMixManager.getModelFile (importFile);
        // A multi-model export needs an existing file named exactly main.xml; any other name, or a
        // missing file, falls back to the single model file.
        if (mmFile.isFile() && mmFile.getName().equals ("main.xml"))
        {
            javaExec.javaExport (mmFile, options);
        }
        else 
        {
            javaExec.javaExport (mFile, options);
        }

        return true;
    }

    /**
     * Jar names relative to the environment's Java directory; all five go on the class path of the
     * launched bridge.
     */
    private static final String[] PROFILER_JARS = 
    {
        "MetaIntegrationProfilingXml.jar",
        "MIRProfiler.jar",
        "MIRProfilerPartnerSDK.jar",
        "MIRStitchingUtil.jar",
        "MIRProfilingBridge-common.jar"
    };

    public ClassPath configureClassPath (MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = new ClassPath ();

        // A false result from appendRelativeFilePaths only logs SOME_JARS_NOT_FOUND. The method
        // does not throw and still returns the class path it built.
        if (!classPath.appendRelativeFilePaths (
                environment.getJavaDirectory(),
                PROFILER_JARS, 
                logger))
        {
            BLIB.SOME_JARS_NOT_FOUND.log (logger);
        }

        return classPath;
    }

    @Override
    public boolean test (String bridgeAlias, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        ClassPath classPath = configureClassPath (options, environment, logger);
        JavaBridgeExec javaExec = new JavaBridgeExec (logger, JAVA_CLASS, classPath, environment);
        // Runs the Java side's test, which here returns true without checking any option.
        javaExec.javaTest (options);
        return true;
    }

    @Override
    public boolean browse (String bridgeAlias, File browseFile, String hint, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
    {
        // Browsing is not offered by this bridge, so every call throws.
        throw new MIRException (MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage ("MetaIntegrationProfilingXmlExport", "browse"));
    }

    @Override
    public BridgeSpecification getSpecification (String bridgeAlias) throws MIRException
    {
        // The MBE_PRFL prefix ties the specification to the literals declared there, including its
        // description and option texts.
        return MIRModelBridges.buildSpecification (bridgeAlias, true, MBLST.BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT, MBE_PRFL.prefix(), getClass());
    }
}
