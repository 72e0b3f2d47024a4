package MITI.processor;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.util.HashMap;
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

	/** The single model of the output file. */
	protected MIRModel loadModel() throws MIRException {
		return (MIRModel) MIRMIXImport.load(cache.getMultiModelFile(), MIRLogger.getLogger());
	}

	/** Writes the model back into the output file (names, no default values). */
	protected void saveModel(MIRModel model) throws MIRException {
		new MIRMIXExport(MIRMIXExport.CUSTOM).run(cache.getMultiModelFile(), model, MIRLogger.getLogger());
	}

	/** The file or folder that the option names; it must exist. */
	protected File getFile(BridgeOptionLiteral option) throws MIRException {
		File file = new File(options.get(option.getParameterId()));
		if (!file.exists()) {
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(file.getPath()));
		}
		return file;
	}

	/** The model and the objects it aggregates by their path (getPath); the first of those sharing a path. */
	protected static Map<String, MIRObject> getObjectsByPath(MIRModel model) throws MIRException {
		Map<String, MIRObject> objects = new HashMap<String, MIRObject>();
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 0 }).collect(model)) {
			objects.putIfAbsent(object.getPath(), object);
		}
		return objects;
	}
}
