/*
 * A model object that ties a set of defined elements to one store connection and records an
 * ExternalId string for them.
 */
package MITI.sdk;

public class MIRConnectionElement extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionElement.class, 210, MIRModelObject.META);
	static final MIRMetaAttribute A_EXTERNAL_ID = META.attribute(162, "ExternalId", "");
	/**
	 * DefinedElement is set-valued, and addDefinedElement accepts any MIRElement.
	 */
	static final MIRMetaLink L_DEFINED_ELEMENT = META.link(305, "DefinedElement", 0, true, 0, "DefinedByConnectionElement");
	static final MIRMetaLink L_STORE_CONNECTION = META.link(306, "StoreConnection", 216, false, 2, "ConnectionElement");

	public String getExternalId() { return (String) _getAttribute(A_EXTERNAL_ID); }
	public void setExternalId(String value) { _setAttribute(A_EXTERNAL_ID, value); }
	public boolean addDefinedElement(MIRElement value) { return _addLink(L_DEFINED_ELEMENT, value); }
	public boolean addStoreConnection(MIRStoreConnection value) { return _addLink(L_STORE_CONNECTION, value); }
}
