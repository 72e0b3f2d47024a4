package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;

import java.io.File;

/**
 * Models of a multi-model kept in memory once loaded: a content holds its model from the first
 * loadModel until removeModel.
 */
public class MIRMixCache {

	private final MIRMixManager manager;

	public MIRMixCache(MIRMixManager manager) {
		this.manager = manager;
	}

	public File getMultiModelFile() {
		return manager.getMultiModelFile();
	}

	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException {
		return manager.loadDirectoryStructure();
	}

	public void saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException {
		manager.saveDirectoryStructure(model);
	}

	/** The model of the content, loaded from its file the first time. */
	public MIRModel loadModel(MIRContent content) throws MIRException {
		return manager.loadModel(content);
	}

	/** Writes the model of the content, which stays in memory. */
	public void saveModel(MIRContent content) throws MIRException {
		manager.saveModel(content);
	}

	/** Drops the model from its content, so that the next loadModel reads its file again. */
	public void removeModel(MIRModel model) {
		MIRContent content = model.getContent();
		if (content != null) {
			content.removeModel();
		}
	}
}
