/*
 * Runs the profiling XML export for one model or a directory structure model. Both run overloads
 * hand off to process, which reads the output, profiles directory and profile file options and
 * picks the output target. It then passes the model, a mix cache and that target to a ProfilerSDK
 * built over the chosen profile location, and always closes the SDK afterwards.
 */
package MITI.bridges.MetaIntegrationProfilingXml.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.bridges.profilingxml.common.ProfilerSDK;
import MITI.messages.MIRMetaIntegrationProfilingXml.MBE_PRFL;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.FileNotFoundException;

public class MIRMetaIntegrationProfilingXmlExport
extends JavaBridge
implements ModelExport, MultiModelExport, ModelTest
{
    @Override
    public void run (MIRStoreModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
        // Both run overloads share process; only the static type of the model differs.
        process (model, options, mixManager);
    }

    private void process (MIRModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
        try
        {
            String outputDirectoryName = options.getValue (MBE_PRFL.BP_OUTPUT_DIRECTORY, true);
            File outputDirectory = new File (outputDirectoryName);
            
            File outputFile = outputDirectory;
            // A directory structure model is written into the output directory itself, while any
            // other model goes to a single model.xml inside it.
            if (!(model instanceof MIRDirectoryStructureModel))
            {
                outputFile = new File (outputDirectory, "model.xml");
            }

            String profilesDirName = options.getValue (MBE_PRFL.BP_PROFILE_DIRECTORY, false);
            // The profile file, when set, is the profile used; else the one of the model is taken
            // from the profiles directory.
            String profileFileName = options.getValue (MBE_PRFL.BP_PROFILE_FILE, false);

            // An empty profile file name falls back to the profiles directory, so with profile
            // file "" and profiles directory "profiles" the SDK is built over "profiles".
            File profilesDirectory = new File (profileFileName.isEmpty() ? profilesDirName : profileFileName);

            ProfilerSDK profilerSDK = new ProfilerSDK (profilesDirectory);
            try
            {
                MIRMixCache mixCache = new MIRMixCache (mixManager);
                profilerSDK.processModel (model, mixCache, outputFile);
            }
            finally
            {
                // Closing in finally releases the SDK even when processModel throws.
                profilerSDK.close();
            }
        }
        catch (FileNotFoundException ex)
        {
            // Only FileNotFoundException is wrapped here; MIRException and unchecked exceptions
            // pass through unchanged.
            throw new MIRException (ex.getMessage(), ex);
        }
    }

    @Override
    public boolean test (BridgeOptions options) throws MIRException
    {
        // No option is checked, so the test always reports success.
        return true;
    }

    /**
     * Exports a directory structure model into a directory.
     * @param dsmodel the directory structure model to export.
     * @throws MIRException if an error occurs.
     */
    @Override
    public void run (MIRDirectoryStructureModel dsmodel, BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
        process (dsmodel, options, mixManager);
    }
}
