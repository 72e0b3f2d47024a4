/*
 * Typed accessors for a directory structure model: a byte Type, an ImportDate of type MIRDate, an
 * int ModelId, and two collection links. The links hold folder contents and connection store
 * contents. Both links offer add, unique-name add, set, iterator, count and lookup by name, each
 * forwarding to the inherited helpers with its own constant.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRDirectoryStructureModel extends MIRModel {
	static final MIRMetaClass META = new MIRMetaClass(MIRDirectoryStructureModel.class, 286, MIRModel.META);
	static final MIRMetaAttribute A_TYPE = META.attribute(22, "Type", (byte) 0);
	static final MIRMetaAttribute A_IMPORT_DATE = META.attribute(23, "ImportDate", null);
	static final MIRMetaAttribute A_MODEL_ID = META.attribute(24, "ModelId", 0);
	static final MIRMetaLink L_FOLDER_CONTENT = META.link(42, "FolderContent", 158, true, 3, "DirectoryStructureModel");
	static final MIRMetaLink L_CONNECTION_STORE_CONTENT = META.link(43, "ConnectionStoreContent", 295, true, 3, "ConnectionOfDirectoryStructureModel");

	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public void setImportDate(MIRDate value) { _setAttribute(A_IMPORT_DATE, value); }
	/**
	 * Unboxes an Integer; the int 0 passed for A_MODEL_ID fits that cast.
	 */
	public int getModelId() { return (Integer) _getAttribute(A_MODEL_ID); }
	public boolean addFolderContent(MIRFolderContent value) { return _addLink(L_FOLDER_CONTENT, value); }
	public boolean addFolderContentUniqueName(MIRFolderContent value) { return _addLinkUniqueName(L_FOLDER_CONTENT, value, '_'); }
	/**
	 * The one-argument overload passes '_'; this one forwards the caller's separator.
	 */
	public boolean addFolderContentUniqueName(MIRFolderContent value, char separator) { return _addLinkUniqueName(L_FOLDER_CONTENT, value, separator); }
	public SortedSet<MIRFolderContent> getFolderContents() { return this.<MIRFolderContent>_getLinks(L_FOLDER_CONTENT); }
	public <T extends MIRFolderContent> Iterator<T> getFolderContentIterator() { return this.<T>_getLinkIterator(L_FOLDER_CONTENT); }
	public int getFolderContentCount() { return _getLinkCount(L_FOLDER_CONTENT); }
	/**
	 * Name lookup via _findLink; a null result passes through the cast unchanged.
	 */
	public MIRFolderContent getFolderContent(String name) { return (MIRFolderContent) _findLink(L_FOLDER_CONTENT, name); }
	public boolean addConnectionStoreContent(MIRStoreContent value) { return _addLink(L_CONNECTION_STORE_CONTENT, value); }
	public boolean addConnectionStoreContentUniqueName(MIRStoreContent value) { return _addLinkUniqueName(L_CONNECTION_STORE_CONTENT, value, '_'); }
	public SortedSet<MIRStoreContent> getConnectionStoreContents() { return this.<MIRStoreContent>_getLinks(L_CONNECTION_STORE_CONTENT); }
	public <T extends MIRStoreContent> Iterator<T> getConnectionStoreContentIterator() { return this.<T>_getLinkIterator(L_CONNECTION_STORE_CONTENT); }
	public int getConnectionStoreContentCount() { return _getLinkCount(L_CONNECTION_STORE_CONTENT); }
	public MIRStoreContent getConnectionStoreContent(String name) { return (MIRStoreContent) _findLink(L_CONNECTION_STORE_CONTENT, name); }
}
