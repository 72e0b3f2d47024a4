package MITI.processor.summary;

import MITI.MIRException;
import MITI.processor.Processor;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.Summarizer;
import MITI.util.log.MIRLogger;

import java.util.Set;

public class SummaryProcessor extends Processor {

    @Override
    protected void run() throws MIRException {
        // Case sensitivity is only turned off when the option is exactly "false"; a missing option
        // leaves the SDK setting unchanged.
        if ("false".equals(options.get("sdkCaseSensitive"))) {
            MIRObjectCollections.__setSdkCaseSensitive(false);
        }
        boolean forceSummary = false;

        MIRDirectoryStructureModel model = cache.loadDirectoryStructure();

        // Summarize the directory structure
        Summarizer summarizer = new Summarizer(MIRLogger.getLogger(), cache, forceSummary);
        summarizer.summarizeDirectoryStructure(model);

        // Remove the models from the collected contents
        ObjectCollector collector = new ObjectCollector(new short[] { 159 });
        model.depthTraversal(collector);
        // The double cast assumes the collector yields only MIRContent objects.
        for (MIRContent content : (Set<MIRContent>) (Set) collector.getObjects()) {
            content.removeModel();
        }

        // Saved after the models are removed.
        cache.saveDirectoryStructure(model);
    }
}
