/*
 * Abstract base for folder contents that belong to one model and act as the client of connections.
 * It keeps a model key string and an integer object id. Its ClientOfConnection set pairs with
 * MIRConnection's single ClientContent link, so one content can be the client of many connections
 * while each connection has one client.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRContent extends MIRFolderContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRContent.class, 159, MIRFolderContent.META);
	static final MIRMetaAttribute A_MODEL_KEY = META.attribute(145, "ModelKey", "");
	/**
	 * The default is the int 0, so the stored value is an Integer, which getObjectId's cast and
	 * unboxing expect.
	 */
	static final MIRMetaAttribute A_OBJECT_ID = META.attribute(146, "ObjectId", 0);
	static final MIRMetaLink L_CLIENT_OF_CONNECTION = META.link(288, "ClientOfConnection", 213, true, 3, "ClientContent");
	static final MIRMetaLink L_MODEL = META.link(289, "Model", 218, false, 3, "Content");

	public String getModelKey() { return (String) _getAttribute(A_MODEL_KEY); }
	public void setModelKey(String value) { _setAttribute(A_MODEL_KEY, value); }
	public int getObjectId() { return (Integer) _getAttribute(A_OBJECT_ID); }
	public boolean addClientOfConnection(MIRConnection value) { return _addLink(L_CLIENT_OF_CONNECTION, value); }
	public SortedSet<MIRConnection> getClientOfConnections() { return this.<MIRConnection>_getLinks(L_CLIENT_OF_CONNECTION); }
	public <T extends MIRConnection> Iterator<T> getClientOfConnectionIterator() { return this.<T>_getLinkIterator(L_CLIENT_OF_CONNECTION); }
	public int getClientOfConnectionCount() { return _getLinkCount(L_CLIENT_OF_CONNECTION); }
	public MIRConnection getClientOfConnection(String name) { return (MIRConnection) _findLink(L_CLIENT_OF_CONNECTION, name); }
	/**
	 * Model is single-valued; removeModel() clears it without an argument.
	 */
	public MIRModel getModel() { return (MIRModel) _getLink(L_MODEL); }
	public boolean addModel(MIRModel value) { return _addLink(L_MODEL, value); }
	public boolean removeModel() { return _removeLinks(L_MODEL); }
	/** Multi-model versions live in the repository only; a content of this SDK is part of none. */
	public void removePartOfMultiModelVersion() {
	}
}
