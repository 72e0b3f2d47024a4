package MITI.bridges.metaintegration.xml.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * MIRMetaIntegrationXmlExport - the MetaIntegration XML model export bridge.
 */
public class MIRMetaIntegrationXmlExport extends JavaBridge implements ModelExport, ModelTest {
    /**
     * Test that this bridge can export models.
     *
     * @param options the bridge options
     * @return true
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        return true;
    }

    /**
     * Run the MetaIntegration XML model export bridge.
     *
     * @param model   the MIRStoreModel to export
     * @param options the bridge options
     * @param mgr     the MIR MIX Manager
     * @throws MIRException on error
     */
    @Override
    public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mgr) throws MIRException {
        String pathname = options.getValue(MBE_MIXML.BP_FILE, true);
        File file = new File(pathname);
        MIRLogger logger = MIRLogger.getLogger();

        // Any verboseness enum index other than 0 or 1 keeps the default of 2, so the byte passed
        // to MIRMIXExport is always 0, 1 or 2.
        int level = 2;
        if (options.getEnumValue(MBE_MIXML.BP_VERBOSENESS_LEVEL) == 0) {
            level = 0;
        }
        else if (options.getEnumValue(MBE_MIXML.BP_VERBOSENESS_LEVEL) == 1) {
            level = 1;
        }

        MIRMIXExport mix = new MIRMIXExport((byte) level);
        mix.setRemoveTextualInformation(options.getBooleanValue(MBE_MIXML.BP_REMOVE_TEXTUAL_INFORMATION));
        // The target path comes from the required file option; this process writes the file
        // directly.
        mix.run(file, model, logger);
    }
}
