/*
 * Links an embedding to two design contents, a client and a supplier, each flagged false and read
 * back with _getLink. Their reverse names match the client and supplier embedding links declared
 * in MIRDiDesignContent.
 */
package MITI.sdk;

public class MIRDiEmbedding extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRDiEmbedding.class, 312, MIRModelObject.META);
	static final MIRMetaLink L_CLIENT_DI_DESIGN_CONTENT = META.link(376, "ClientDiDesignContent", 278, false, 2, "ClientOfDiEmbedding");
	static final MIRMetaLink L_SUPPLIER_DI_DESIGN_CONTENT = META.link(377, "SupplierDiDesignContent", 278, false, 0, "SupplierOfDiEmbedding");

	public MIRDiDesignContent getClientDiDesignContent() { return (MIRDiDesignContent) _getLink(L_CLIENT_DI_DESIGN_CONTENT); }
	public boolean addClientDiDesignContent(MIRDiDesignContent value) { return _addLink(L_CLIENT_DI_DESIGN_CONTENT, value); }
	public MIRDiDesignContent getSupplierDiDesignContent() { return (MIRDiDesignContent) _getLink(L_SUPPLIER_DI_DESIGN_CONTENT); }
	public boolean addSupplierDiDesignContent(MIRDiDesignContent value) { return _addLink(L_SUPPLIER_DI_DESIGN_CONTENT, value); }
}
