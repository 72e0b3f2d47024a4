/*
 * Holds the FileStatus array of a listing and splits it by entry type into directory names and
 * file entries.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.objects;

import java.util.ArrayList;
import java.util.List;

public class StatusListItem {
	public ArrayList<Status> FileStatus;

	/**
	 * Starting with an empty list means a reply without a FileStatus array yields no files or
	 * directories.
	 */
	public StatusListItem() {
		FileStatus = new ArrayList<Status>();
	}

	public void debug() {
		for (Status item : this.FileStatus) {
			System.out.println("\n");
			item.debug();
		}
	}
	
	/**
	 * get the directories under this one
	 */
	public List<String> getDirectories() {
		List<String> result = new ArrayList<String> ();
		for (Status item : this.FileStatus) {
			// Matching ignores case; entries of any other type fall in neither list, and a missing
			// type throws NullPointerException.
			if (item.type.equalsIgnoreCase("DIRECTORY")) {
				result.add(item.pathSuffix);
			}
		}
		return result;
	}

	/**
	 * get the files under this directory
	 */
	public List<Status> getFiles() {
		List<Status> result = new ArrayList<Status> ();
		for (Status item : this.FileStatus) {
			if (item.type.equalsIgnoreCase("FILE")) {
				result.add(item);
			}
		}
		return result;
	}
}
