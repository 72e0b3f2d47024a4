package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The model files of a bridge operation. A single model is the file getModelFile(dir); a
 * multi-model is a folder whose root file (getMultiModelFile(dir), main.xml) holds the directory
 * structure, and which holds one file per model, named after the ObjectId of its content
 * ("12.xml"). A content without an ObjectId gets the next free one when its file is asked for,
 * and keeps it in the directory structure saved afterwards.
 */
public class MIRMixManager {

	private static final String MODEL_FILE = "model.xml";
	private static final String MULTI_MODEL_FILE = "main.xml";

	private final MIRLogger logger;
	private final File multiModelFile;
	private final byte level;
	/** The highest content ObjectId seen, and the structure last searched for them. */
	private int lastObjectId = 0;
	private MIRObject searchedRoot = null;

	/**
	 * @param file the root file of the multi-model, or the folder that holds it as main.xml
	 */
	public MIRMixManager(MIRLogger logger, File file) {
		this(logger, file, MIRMIXExport.LOW);
	}

	/**
	 * @param level the verboseness level of the files written (see MIRMIXExport)
	 */
	public MIRMixManager(MIRLogger logger, File file, byte level) {
		this.logger = logger;
		this.multiModelFile = file.isDirectory() ? getMultiModelFile(file) : file;
		this.level = level;
	}

	private boolean removeTextualInformation;

	/** The single model file of an operation folder. */
	public static File getModelFile(File directory) {
		return new File(directory, MODEL_FILE);
	}

	/** The root file of the multi-model of an operation folder. */
	public static File getMultiModelFile(File directory) {
		return new File(directory, MULTI_MODEL_FILE);
	}

	public File getMultiModelFile() {
		return multiModelFile;
	}

	/** The file of the model of a content. */
	public File getFile(MIRContent content) {
		int id = content.getObjectId();
		if (id == 0) {
			id = nextObjectId(content);
			content._setAttribute(content.getMetaClass().getAttribute("ObjectId"), id);
		} else {
			lastObjectId = Math.max(lastObjectId, id);
		}
		return new File(multiModelFile.getAbsoluteFile().getParentFile(), id + ".xml");
	}

	/** One more than the highest ObjectId among the contents of the structure holding content. */
	private int nextObjectId(MIRContent content) {
		MIRObject root = content;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		if (root != searchedRoot) {
			searchedRoot = root;
			for (MIRContent c : getContents(root, new ArrayList<MIRContent>())) {
				lastObjectId = Math.max(lastObjectId, c.getObjectId());
			}
		}
		return ++lastObjectId;
	}

	/** Adds the contents aggregated in object (not inside its models) to contents. */
	static List<MIRContent> getContents(MIR_Object object, List<MIRContent> contents) {
		if (object instanceof MIRContent) {
			contents.add((MIRContent) object);
		}
		MIRMetaClass meta = object.getMetaClass();
		for (int i = 0; i < meta.getLinkCount(); i++) {
			if (meta.getLink(i).getType() == MIRMetaLink.AGGREGATION) {
				for (MIR_Object child : object.<MIR_Object>_getLinks(meta.getLink(i))) {
					if (!(child instanceof MIRModel)) {
						getContents(child, contents);
					}
				}
			}
		}
		return contents;
	}

	/** The directory structure of the root file, or null when there is none. */
	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException {
		if (!multiModelFile.isFile()) {
			return null;
		}
		MIRObject root = MIRMIXImport.load(multiModelFile, logger);
		return root instanceof MIRDirectoryStructureModel ? (MIRDirectoryStructureModel) root : null;
	}

	/** Writes the directory structure into the root file, without the models of its contents. */
	public void saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException {
		new MIRMIXExport(level).write(multiModelFile, model);
	}

	/**
	 * The model of a content: the one it holds, or else the one of its file, which the content
	 * then holds; null when it has neither.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException {
		if (content.getModel() != null) {
			return content.getModel();
		}
		File file = getFile(content);
		if (!file.isFile()) {
			return null;
		}
		MIRModel model = (MIRModel) MIRMIXImport.load(file, logger);
		if (model != null) {
			content.addModel(model);
		}
		return model;
	}

	/** Writes the model of a content into the content's file; the content keeps the model. */
	public File saveModel(MIRContent content) throws MIRException {
		File file = getFile(content);
		MIRMIXExport export = new MIRMIXExport(level);
		export.setRemoveTextualInformation(removeTextualInformation);
		export.write(file, content.getModel());
		return file;
	}

	/** Models saved from now on have no textual information (see MIRMIXExport). */
	public void setRemoveTextualInformation(boolean removeTextualInformation) {
		this.removeTextualInformation = removeTextualInformation;
	}

	/**
	 * Writes the model of a content as it is, though it may link to objects of other models or of
	 * the directory structure: only the links among its own objects are written.
	 */
	public void savePartialModel(MIRContent content) throws MIRException {
		saveModel(content);
	}
}
