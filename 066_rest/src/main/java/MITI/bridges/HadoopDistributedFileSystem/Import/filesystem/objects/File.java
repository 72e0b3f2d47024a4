/*
 * Holds a value object that loaders build from a file status and that AbstractImportBridge reads.
 * All fields are final and set only by the constructor. isFile separates files, which become flat
 * text files, from folders, which become packages.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.objects;

/**
 * A file (or a folder) of the file system, as its status lists it: the folder path holding it,
 * its name, owner, group, times (milliseconds since 1970), sizes and permission.
 */
public class File {

	/**
	 * This is the parent folder, not the full path; the full path is this plus "/" plus name.
	 */
	private final String path;
	private final String group;
	private final String owner;
	private final String name;
	private final long accessTime;
	private final long modificationTime;
	private final long blockSize;
	private final long length;
	private final short replication;
	private final String permission;
	private final boolean isFile;

	/**
	 * Arguments are taken in order, with group before owner, so swapping them at a call site
	 * compiles silently.
	 */
	public File(String path, String group, String owner, String name, long accessTime, long modificationTime, long blockSize, long length,
			short replication, String permission, boolean isFile) {
		this.path = path;
		this.group = group;
		this.owner = owner;
		this.name = name;
		this.accessTime = accessTime;
		this.modificationTime = modificationTime;
		this.blockSize = blockSize;
		this.length = length;
		this.replication = replication;
		this.permission = permission;
		this.isFile = isFile;
	}

	public String getPath() {
		return path;
	}

	public String getGroup() {
		return group;
	}

	public String getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public long getAccessTime() {
		return accessTime;
	}

	public long getModificationTime() {
		return modificationTime;
	}

	public long getBlockSize() {
		return blockSize;
	}

	public long getLength() {
		return length;
	}

	public short getReplication() {
		return replication;
	}

	public String getPermission() {
		return permission;
	}

	public boolean isFile() {
		return isFile;
	}
}
