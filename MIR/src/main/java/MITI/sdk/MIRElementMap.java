/*
 * An element map joins one client element (flagged false) to any number of supplier elements. Both
 * links target metaclass 0, MIRElement, and are the reverse ends of MIRElement's
 * ClientOfElementMap and SupplierOfElementMap.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRElementMap extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRElementMap.class, 197, MIRModelObject.META);
	static final MIRMetaLink L_SUPPLIER_ELEMENT = META.link(299, "SupplierElement", 0, true, 0, "SupplierOfElementMap");
	static final MIRMetaLink L_CLIENT_ELEMENT = META.link(300, "ClientElement", 0, false, 2, "ClientOfElementMap");

	public boolean addSupplierElement(MIRElement value) { return _addLink(L_SUPPLIER_ELEMENT, value); }
	public <T extends MIRElement> Iterator<T> getSupplierElementIterator() { return this.<T>_getLinkIterator(L_SUPPLIER_ELEMENT); }
	public int getSupplierElementCount() { return _getLinkCount(L_SUPPLIER_ELEMENT); }
	public boolean containsSupplierElement(MIRElement value) { return _containsLink(L_SUPPLIER_ELEMENT, value); }
	public MIRElement getClientElement() { return (MIRElement) _getLink(L_CLIENT_ELEMENT); }
	public boolean addClientElement(MIRElement value) { return _addLink(L_CLIENT_ELEMENT, value); }
}
