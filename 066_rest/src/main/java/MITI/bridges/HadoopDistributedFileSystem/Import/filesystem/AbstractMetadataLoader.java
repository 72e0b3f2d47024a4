package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem;

import MITI.MIRException;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.objects.File;
import MITI.bridges.HadoopDistributedFileSystem.Import.options.ImportOptions;
import MITI.messages.MIRApacheHDFS.MBI_HDFS_COMMON;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the files of the folders of the options, with their sub-folders, from a file system;
 * each kind of access (Java API, REST) lists a folder in its own way.
 */
public abstract class AbstractMetadataLoader {

	protected ImportOptions options;

	private final List<File> files = new ArrayList<File>();

	public AbstractMetadataLoader(ImportOptions options) throws MIRException {
		this.options = options;
	}

	/**
	 * Adds the files of the folder at that path and of all its sub-folders.
	 */
	protected abstract void loadFiles(String path);

	/**
	 * Whether the file system answers.
	 */
	public abstract boolean test();

	protected void addFile(File file) {
		files.add(file);
	}

	public List<File> getFiles() {
		return files;
	}

	/**
	 * Loads the files of every folder of the options; a file system that does not answer ends the
	 * import.
	 */
	public void load() throws MIRException {
		if (!test()) {
			throw new MIRException(MBI_HDFS_COMMON.ERR_CONNECTION_FAILED.getMessage(options.getConfigDir()));
		}
		for (String directory : options.getDirectories()) {
			MBI_HDFS_COMMON.MSG_LOADING_FOLDER.log(directory);
			loadFiles(directory);
		}
	}
}
