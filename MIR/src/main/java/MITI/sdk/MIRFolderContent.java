/*
 * Abstract base (code 158) for anything a folder holds. It has a last modification time and links
 * to its owning folder, to the folders that reference it, and to a directory structure model (code
 * 286). The owning and referencing links pair with MIRFolder's FolderContent and
 * ReferencedFolderContent links.
 */
package MITI.sdk;

import java.util.Iterator;

public abstract class MIRFolderContent extends MIRElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRFolderContent.class, 158, MIRElement.META);
	/**
	 * Registered with null rather than a value, unlike the string, number and boolean attributes
	 * elsewhere; the getter's MIRDate cast lets null through.
	 */
	static final MIRMetaAttribute A_LAST_MODIFICATION_TIME = META.attribute(144, "LastModificationTime", null);
	static final MIRMetaLink L_FOLDER = META.link(283, "Folder", 157, false, 2, "FolderContent");
	static final MIRMetaLink L_REFERENCED_BY_FOLDER = META.link(284, "ReferencedByFolder", 157, true, 0, "ReferencedFolderContent");
	static final MIRMetaLink L_DIRECTORY_STRUCTURE_MODEL = META.link(285, "DirectoryStructureModel", 286, false, 2, "FolderContent");

	public MIRDate getLastModificationTime() { return (MIRDate) _getAttribute(A_LAST_MODIFICATION_TIME); }
	public void setLastModificationTime(MIRDate value) { _setAttribute(A_LAST_MODIFICATION_TIME, value); }
	public MIRFolder getFolder() { return (MIRFolder) _getLink(L_FOLDER); }
	/**
	 * Clears the owning-folder link without naming the folder.
	 */
	public boolean removeFolder() { return _removeLinks(L_FOLDER); }
	public boolean removeDirectoryStructureModel() { return _removeLinks(L_DIRECTORY_STRUCTURE_MODEL); }
	public boolean addReferencedByFolder(MIRFolder value) { return _addLink(L_REFERENCED_BY_FOLDER, value); }
	public <T extends MIRFolderContent> Iterator<T> getReferencedByFolderIterator() { return this.<T>_getLinkIterator(L_REFERENCED_BY_FOLDER); }
	public int getReferencedByFolderCount() { return _getLinkCount(L_REFERENCED_BY_FOLDER); }
	public MIRFolder getReferencedByFolder(String name) { return (MIRFolder) _findLink(L_REFERENCED_BY_FOLDER, name); }
}
