package MITI.processor;

import MITI.MIRException;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Map;

/**
 * A model processor: it changes the models of a model file (a single model or the root file of a
 * multi-model) in place. process copies the input to the output when they differ and runs the
 * processor on the output, through the cache.
 */
public abstract class Processor {

	/** The options of the run, by name. */
	protected Map<String, String> options;

	/** The models of the output file. */
	protected MIRMixCache cache;

	public void process(File input, File output, Map<String, String> options) throws MIRException {
		if (!input.getAbsoluteFile().equals(output.getAbsoluteFile())) {
			FileUtil.copy(input, output);
		}
		this.options = options;
		this.cache = new MIRMixCache(new MIRMixManager(MIRLogger.getLogger(), output));
		run();
	}

	protected abstract void run() throws MIRException;
}
