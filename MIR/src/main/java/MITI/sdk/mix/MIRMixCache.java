package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Models of a multi-model kept in memory once loaded: a content holds its model from the first
 * loadModel until removeModel. Objects are identified as in a repository: a content by model 0
 * and its ObjectId; an object of a model by the ObjectId of the model's content and its place in
 * the model's file (objects created since the load get negative numbers).
 */
public class MIRMixCache {

	private final MIRMixManager manager;
	private MIRDirectoryStructureModel structure;
	private final Map<MIRObject, ObjectIdentifier> ids = new HashMap<MIRObject, ObjectIdentifier>();
	private final Map<ObjectIdentifier, MIRObject> objects = new HashMap<ObjectIdentifier, MIRObject>();
	private int created = 0;

	public MIRMixCache(MIRMixManager manager) {
		this.manager = manager;
	}

	public File getMultiModelFile() {
		return manager.getMultiModelFile();
	}

	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException {
		structure = manager.loadDirectoryStructure();
		return structure;
	}

	public void saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException {
		manager.saveDirectoryStructure(model);
	}

	/**
	 * The model of the content, loaded from its file the first time; null without a file. Without a
	 * loaded directory structure, the content's own is the one getMirObject finds contents in.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException {
		if (structure == null && content.getRootModel() instanceof MIRDirectoryStructureModel) {
			structure = (MIRDirectoryStructureModel) content.getRootModel();
		}
		if (content.getModel() != null) {
			return content.getModel();
		}
		File file = manager.getFile(content);
		if (!file.isFile()) {
			return null;
		}
		List<MIRObject> loaded = new ArrayList<MIRObject>();
		MIRModel model = (MIRModel) MIRMIXImport.load(file, loaded);
		for (int i = 0; i < loaded.size(); i++) {
			register(loaded.get(i), new ObjectIdentifier(content.getObjectId(), i + 1));
		}
		content.addModel(model);
		return model;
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
			for (Iterator<Map.Entry<MIRObject, ObjectIdentifier>> i = ids.entrySet().iterator(); i.hasNext();) {
				ObjectIdentifier id = i.next().getValue();
				if (id.getModelId() == content.getObjectId()) {
					objects.remove(id);
					i.remove();
				}
			}
		}
	}

	private void register(MIRObject object, ObjectIdentifier id) {
		ids.put(object, id);
		objects.put(id, object);
	}

	public ObjectIdentifier getObjectIdentifier(MIRObject object) {
		if (object instanceof MIRContent) {
			manager.getFile((MIRContent) object);
			return new ObjectIdentifier(0, ((MIRContent) object).getObjectId());
		}
		ObjectIdentifier id = ids.get(object);
		if (id == null) {
			MIRModel model = object.getRootModel();
			MIRContent content = model == null ? null : model.getContent();
			id = new ObjectIdentifier(content == null ? 0 : getObjectIdentifier(content).getObjectId(), -(++created));
			register(object, id);
		}
		return id;
	}

	/**
	 * The object of a loaded model, or else (model 0 or the structure's ModelId) the content of the
	 * directory structure with that ObjectId; null when neither is in memory.
	 */
	public MIRObject getMirObject(ObjectIdentifier id) {
		MIRObject object = objects.get(id);
		if (object == null && structure != null && (id.getModelId() == 0 || id.getModelId() == structure.getModelId())) {
			for (MIRContent content : MIRMixManager.getContents(structure, new ArrayList<MIRContent>())) {
				if (content.getObjectId() == id.getObjectId()) {
					return content;
				}
			}
		}
		return object;
	}
}
