/*
 * Top-level object of the LISTSTATUS reply, delegating file and directory selection to its
 * FileStatuses member.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.objects;

import java.util.List;

public class StatusList {
	public StatusListItem FileStatuses;
	
	/**
	 * Static, so each setBasePath call overwrites it for every instance.
	 */
	public static String basePath;
	
	public void debug() {
		this.FileStatuses.debug();
	}
	
	public List<Status> getFiles() {
		return this.FileStatuses.getFiles();
	}
	
	public List<String> getDirectories() {
		return this.FileStatuses.getDirectories();
	}

	public void setBasePath(String path) {
		StatusList.basePath= path;
	}
}
