package MITI.bridges.HadoopDistributedFileSystem.Import.options;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The options of an HDFS import: where the file system is configured (for the WebHDFS bridge, its
 * URL) and the folders to import.
 */
public class ImportOptions {

	private final String configDir;
	private final Set<String> directories = new LinkedHashSet<String>();

	public ImportOptions(String configDir) {
		this.configDir = configDir;
	}

	public String getConfigDir() {
		return configDir;
	}

	/**
	 * The folders, separated by semicolons or commas; blanks around them are dropped, and no
	 * folder at all means the root folder.
	 */
	public void setDirectories(String dirs) {
		directories.clear();
		for (String dir : (dirs == null ? "" : dirs).split("[;,]")) {
			if (!dir.trim().isEmpty()) {
				directories.add(dir.trim());
			}
		}
		if (directories.isEmpty()) {
			directories.add("/");
		}
	}

	public Set<String> getDirectories() {
		return directories;
	}
}
