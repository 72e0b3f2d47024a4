/*
 * Relationship between two classes, one linked as the realization class and the other as the
 * specification class; each link's last argument names the opposite link.
 */
package MITI.sdk;

public class MIRRealization extends MIRRelationship {
	static final MIRMetaClass META = new MIRMetaClass(MIRRealization.class, 41, MIRRelationship.META);
	static final MIRMetaLink L_REALIZATION_CLASS = META.link(140, "RealizationClass", 13, false, 0, "RealizationOfRealization");
	static final MIRMetaLink L_SPECIFICATION_CLASS = META.link(141, "SpecificationClass", 13, false, 0, "SpecificationOfRealization");

	public boolean addRealizationClass(MIRClass value) { return _addLink(L_REALIZATION_CLASS, value); }
	public boolean addSpecificationClass(MIRClass value) { return _addLink(L_SPECIFICATION_CLASS, value); }
}
