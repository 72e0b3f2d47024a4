package MITI.bridges.metaintegration.xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.BridgeOption;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.Processor;
import MITI.processor.annotation.AnnotationProcessor;
import MITI.processor.diagram.DiagramProcessor;
import MITI.processor.subset.SubsetProcessor;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.config.MimbConfiguration;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MIRMetaIntegrationXmlImport - the MetaIntegration XML model Import bridge.
 */
public class MIRMetaIntegrationXmlImport extends JavaBridge implements ModelImport, ModelTest {
    /**
     * Test that this bridge can Import models.
     *
     * @param options the bridge options
     * @return true
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        return true;
    }

    /**
     * Run the MetaIntegration XML model import bridge.
     *
     * @param options the bridge options
     * @return the imported MIRStoreModel
     * @throws MIRException on error
     */
    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        // Get the process MSG and setup for logging
        MIRLogger logger = MIRLogger.getLogger();
        MBI_MIXML.PROCESSING.log(logger);
        String pathname = options.getValue(MBI_MIXML.BP_FILE, true);
        File tmpModelFile = new File(pathname);

        // Get the BP_ANNOTATION_FILE value
        final String annotationFile = options.getValue(MPROC.BP_ANNOTATION_FILE, false);

        // Get the BP_SUBSET_FILE value
        final String subsetFile = options.getValue(MPROC.BP_SUBSET_FILE, false);

        // Get the BP_DIAGRAMS_DIR value
        final String diagramsDir = options.getValue(MPROC.BP_DIAGRAMS_DIR, false);

        // Process the model
        Map<String, String> modelProcOptions = new HashMap<>();

        // Options
        for (Iterator iterator = options.iterator(); iterator.hasNext();) {
            // Every bridge option is copied by name. Each processor therefore receives the whole
            // option set, not just its own parameter.
            BridgeOption option = (BridgeOption) iterator.next();
            modelProcOptions.put(option.getName(), option.getValue());
        }

        // The processors rewrite the file they run on, so they run on a temporary copy of the model file
        if (!annotationFile.isEmpty() || !subsetFile.isEmpty() || !diagramsDir.isEmpty()) {
            tmpModelFile = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "MIR", ".xml");
            tmpModelFile.deleteOnExit();
            if (!MIRBridgeLib.copyFile(new File(pathname), tmpModelFile)) {
                throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(pathname, tmpModelFile.getPath()));
            }
        }

        // String annotation file is not blank, run Annotation Processor
        if (!annotationFile.isEmpty()) {
            Processor annoProc = new AnnotationProcessor();
            annoProc.process(tmpModelFile, tmpModelFile, modelProcOptions);
        }

        // String subset file is not blank, run Subset Processor
        if (!subsetFile.isEmpty()) {
            Processor ssp = new SubsetProcessor();
            ssp.process(tmpModelFile, tmpModelFile, modelProcOptions);
        }

        // String diagrams directory is not blank, run Diagram Processor
        if (!diagramsDir.isEmpty()) {
            Processor ssp = new DiagramProcessor();
            ssp.process(tmpModelFile, tmpModelFile, modelProcOptions);
        }
        // The loaded model may be null; the name fallback below checks for that before use.
        MIRStoreModel model = (MIRStoreModel) MIRMIXImport.load(tmpModelFile, logger);
        // If no model name was set, set it to the model file name minus extension
        if ((model != null) && model.getName().isEmpty()) {
            String filename = new File(pathname).getName();
            int idx = filename.lastIndexOf(".");
            if (idx != -1) {
                model.setName(filename.substring(0, idx));
            }
        }
        return model;
    }
}
