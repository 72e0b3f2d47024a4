/*
 * Folder (code 157) that is itself folder content (parent 158), so folders nest. It keeps two
 * links to folder content: owned contents, paired with MIRFolderContent's Folder link, and
 * referenced contents, paired with its ReferencedByFolder link.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRFolder extends MIRFolderContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRFolder.class, 157, MIRFolderContent.META);
	static final MIRMetaLink L_FOLDER_CONTENT = META.link(286, "FolderContent", 158, true, 3, "Folder");
	static final MIRMetaLink L_REFERENCED_FOLDER_CONTENT = META.link(287, "ReferencedFolderContent", 158, true, 0, "ReferencedByFolder");

	public boolean addFolderContent(MIRFolderContent value) { return _addLink(L_FOLDER_CONTENT, value); }
	/**
	 * Adds through _addLinkUniqueName with '_' as the separator; the overload below takes the
	 * separator from the caller.
	 */
	public boolean addFolderContentUniqueName(MIRFolderContent value) { return _addLinkUniqueName(L_FOLDER_CONTENT, value, '_'); }
	public boolean addFolderContentUniqueName(MIRFolderContent value, char separator) { return _addLinkUniqueName(L_FOLDER_CONTENT, value, separator); }
	public SortedSet<MIRFolderContent> getFolderContents() { return this.<MIRFolderContent>_getLinks(L_FOLDER_CONTENT); }
	public <T extends MIRFolderContent> Iterator<T> getFolderContentIterator() { return this.<T>_getLinkIterator(L_FOLDER_CONTENT); }
	public int getFolderContentCount() { return _getLinkCount(L_FOLDER_CONTENT); }
	/**
	 * Looks up by name among owned contents only, not referenced ones.
	 */
	public MIRFolderContent getFolderContent(String name) { return (MIRFolderContent) _findLink(L_FOLDER_CONTENT, name); }
	/**
	 * A separate link from owned content, with its own iterator, count and contains calls.
	 */
	public boolean addReferencedFolderContent(MIRFolderContent value) { return _addLink(L_REFERENCED_FOLDER_CONTENT, value); }
	public <T extends MIRFolderContent> Iterator<T> getReferencedFolderContentIterator() { return this.<T>_getLinkIterator(L_REFERENCED_FOLDER_CONTENT); }
	public int getReferencedFolderContentCount() { return _getLinkCount(L_REFERENCED_FOLDER_CONTENT); }
	public boolean containsReferencedFolderContent(MIRFolderContent value) { return _containsLink(L_REFERENCED_FOLDER_CONTENT, value); }
}
