/*
 * Pairs a source attribute with a destination attribute inside a foreign key. Each end is
 * single-valued here. MIRAttribute holds the matching many-valued links
 * SourceOfAssociationRoleNameMap and DestinationOfAssociationRoleNameMap, so one attribute can
 * appear in many maps.
 */
package MITI.sdk;

public class MIRAssociationRoleNameMap extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRAssociationRoleNameMap.class, 19, MIRModelObject.META);
	static final MIRMetaLink L_SOURCE_ATTRIBUTE = META.link(112, "SourceAttribute", 14, false, 0, "SourceOfAssociationRoleNameMap");
	static final MIRMetaLink L_DESTINATION_ATTRIBUTE = META.link(113, "DestinationAttribute", 14, false, 0, "DestinationOfAssociationRoleNameMap");
	static final MIRMetaLink L_FOREIGN_KEY = META.link(114, "ForeignKey", 22, false, 2, "AssociationRoleNameMap");

	public MIRAttribute getSourceAttribute() { return (MIRAttribute) _getLink(L_SOURCE_ATTRIBUTE); }
	public boolean addSourceAttribute(MIRAttribute value) { return _addLink(L_SOURCE_ATTRIBUTE, value); }
	public MIRAttribute getDestinationAttribute() { return (MIRAttribute) _getLink(L_DESTINATION_ATTRIBUTE); }
	public boolean addDestinationAttribute(MIRAttribute value) { return _addLink(L_DESTINATION_ATTRIBUTE, value); }
	/**
	 * ForeignKey can only be read here; no add method for it is declared in this class.
	 */
	public MIRForeignKey getForeignKey() { return (MIRForeignKey) _getLink(L_FOREIGN_KEY); }
}
