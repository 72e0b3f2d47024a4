/*
 * Summarizes a cached directory structure, then strips the models from collected contents and
 * saves the structure back. Models are removed only after summarizing, so the summary is built
 * while they are still present. The main entry parses name=value options that follow the path,
 * checks that the path loads as a multi-model, and passes the same file as input and output to
 * process.
 */
package MITI.processor.summary;

import MITI.MIRException;
import MITI.messages.MIR.MIRSDK;
import MITI.processor.Processor;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.summary.Summarizer;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SummaryProcessor extends Processor {

    @Override
    protected void run() throws MIRException {
        // Only the exact string "false" changes the setting; a missing key or any other value
        // leaves it untouched.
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
        // Collects every object of the single type code passed to the collector; the loop treats
        // each one as MIRContent.
        model.depthTraversal(collector);
        for (MIRContent content : (Set<MIRContent>) (Set) collector.getObjects()) {
            content.removeModel();
        }

        cache.saveDirectoryStructure(model);
    }

    /**
     * Adds the lineage summary to a multi-model in place:
     * SummaryProcessor &lt;main.xml or its folder&gt; [name=value ...] (the options, e.g.
     * sdkCaseSensitive=false). Exit code 0 on success, 1 on a bad command line, -1 when the file
     * holds no multi-model or the summary fails.
     */
    public static void main(String[] args) {
        Map<String, String> options = new HashMap<String, String>();
        // Starts at 1 because args[0] is the path.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            // eq < 1 rejects both "foo" (eq = -1) and "=x" (eq = 0). Emptying args makes the usage
            // check below fail. For example, "sdkCaseSensitive=false" gives eq = 16.
            if (eq < 1) {
                args = new String[0];
                break;
            }
            // A repeated name keeps its last value.
            options.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        if (args.length == 0) {
            System.err.println("Usage: SummaryProcessor <main.xml or its folder> [name=value ...]");
            System.exit(1);
        }
        MIRMixManager manager = new MIRMixManager(MIRLogger.getLogger(), new File(args[0]));
        File file = manager.getMultiModelFile();
        try {
            // Null means no multi-model was loaded; the message depends on whether the path is an
            // existing file.
            if (manager.loadDirectoryStructure() == null) {
                (file.isFile() ? MIRSDK.ERR_NOT_A_MULTI_MODEL_FILE : MIRSDK.ERR_MODEL_FILE_NOT_FOUND).log(file.getPath());
                System.exit(-1);
            }
            new SummaryProcessor().process(file, file, options);
        } catch (MIRException e) {
            MIRSDK.EXCEPTION.log(e, e.getMessage());
            System.exit(-1);
        }
        System.exit(0);
    }
}
