package MITI.bridges.javabridgeinterface;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.JBDG;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The class path a bridge needs on top of the home's jars: files and folders that exist, in the
 * order they were appended. Each append says whether it found its file.
 */
public class ClassPath {

	private final List<String> paths = new ArrayList<String>();

	/**
	 * Appends a file (a jar or a folder of classes).
	 */
	public boolean appendFilePath(String path, MIRLogger logger) {
		if (!new File(path).exists()) {
			JBDG.WRN_FILE_NOT_FOUND.log(logger, path);
			return false;
		}
		paths.add(path);
		return true;
	}

	/**
	 * Appends every jar of a folder.
	 */
	public boolean appendFilesInDirectory(File directory, MIRLogger logger) {
		File[] files = directory.listFiles();
		if (files == null) {
			JBDG.WRN_FILE_NOT_FOUND.log(logger, directory.getPath());
			return false;
		}
		BLIB.STS_LOADING_JARS.log(logger, directory.getPath());
		for (File file : files)
			if (file.isFile() && file.getName().toLowerCase().endsWith(".jar"))
				paths.add(file.getPath());
		return true;
	}

	/**
	 * Appends a file given relative to a folder. A missing required file is a warning, a missing
	 * optional one a debug message.
	 */
	public boolean appendRelativeFilePath(File directory, String relativePath, MIRLogger logger, boolean required) {
		File file = new File(directory, relativePath);
		if (!file.exists()) {
			if (required)
				JBDG.WRN_FILE_NOT_FOUND.log(logger, file.getPath());
			else
				BLIB.DBG_OPTIONAL_JAR_NOT_FOUND.log(logger, file.getPath());
			return false;
		}
		paths.add(file.getPath());
		return true;
	}

	public boolean appendRelativeFilePath(String directory, String relativePath, MIRLogger logger, boolean required) {
		return appendRelativeFilePath(new File(directory), relativePath, logger, required);
	}

	/**
	 * Appends required files given relative to a folder; true when all were found.
	 */
	public boolean appendRelativeFilePaths(File directory, String[] relativePaths, MIRLogger logger) {
		boolean found = true;
		for (String relativePath : relativePaths)
			found &= appendRelativeFilePath(directory, relativePath, logger, true);
		return found;
	}

	/**
	 * The class path as the java command takes it.
	 */
	@Override
	public String toString() {
		return String.join(File.pathSeparator, paths);
	}
}
