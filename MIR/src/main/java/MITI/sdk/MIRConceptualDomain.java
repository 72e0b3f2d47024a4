/*
 * Models a conceptual domain as a package that holds derived types and forms a supertype/subtype
 * hierarchy with other conceptual domains.
 */
package MITI.sdk;

public class MIRConceptualDomain extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRConceptualDomain.class, 7, MIRPackage.META);
	static final MIRMetaLink L_DERIVED_TYPE = META.link(64, "DerivedType", 5, true, 3, "ConceptualDomain");
	static final MIRMetaLink L_SUPERTYPE_CONCEPTUAL_DOMAIN = META.link(65, "SupertypeConceptualDomain", 7, false, 0, "SubtypeOfConceptualDomain");
	/**
	 * This and the supertype link are the two ends of one self-association: each names the other
	 * as its reverse.
	 */
	static final MIRMetaLink L_SUBTYPE_OF_CONCEPTUAL_DOMAIN = META.link(66, "SubtypeOfConceptualDomain", 7, true, 0, "SupertypeConceptualDomain");

	public boolean addDerivedType(MIRDerivedType value) { return _addLink(L_DERIVED_TYPE, value); }
	public boolean addSupertypeConceptualDomain(MIRConceptualDomain value) { return _addLink(L_SUPERTYPE_CONCEPTUAL_DOMAIN, value); }
}
