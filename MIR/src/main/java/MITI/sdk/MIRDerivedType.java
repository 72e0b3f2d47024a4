/*
 * A concrete type derived from another concrete type, with a pattern, exclusive-bound flags, an
 * optional identity and a conceptual domain. Its DerivedFromConcreteType link is the reverse of
 * MIRConcreteType's DerivedType set, and its ConceptualDomain link is the reverse of
 * MIRConceptualDomain's DerivedType set. isSimilar extends the concrete-type comparison with these
 * restriction attributes.
 */
package MITI.sdk;

public class MIRDerivedType extends MIRConcreteType {
	static final MIRMetaClass META = new MIRMetaClass(MIRDerivedType.class, 5, MIRConcreteType.META);
	static final MIRMetaAttribute A_PATTERN = META.attribute(38, "Pattern", "");
	static final MIRMetaAttribute A_LOWER_BOUND_EXCLUSIVE = META.attribute(39, "LowerBoundExclusive", false);
	static final MIRMetaAttribute A_UPPER_BOUND_EXCLUSIVE = META.attribute(40, "UpperBoundExclusive", false);
	static final MIRMetaLink L_IDENTITY = META.link(59, "Identity", 154, false, 3, "DerivedType");
	static final MIRMetaLink L_CONCEPTUAL_DOMAIN = META.link(60, "ConceptualDomain", 7, false, 2, "DerivedType");
	static final MIRMetaLink L_DERIVED_FROM_CONCRETE_TYPE = META.link(61, "DerivedFromConcreteType", 50, false, 0, "DerivedType");

	public MIRDerivedType() {
	}

	public MIRDerivedType(MIRDerivedType source) {
		setFrom(source);
	}

	public String getPattern() { return (String) _getAttribute(A_PATTERN); }
	public void setPattern(String value) { _setAttribute(A_PATTERN, value); }
	/**
	 * Both exclusive flags default to false and are unboxed from Boolean.
	 */
	public boolean getLowerBoundExclusive() { return (Boolean) _getAttribute(A_LOWER_BOUND_EXCLUSIVE); }
	public boolean getUpperBoundExclusive() { return (Boolean) _getAttribute(A_UPPER_BOUND_EXCLUSIVE); }
	public MIRIdentity getIdentity() { return (MIRIdentity) _getLink(L_IDENTITY); }
	public boolean addIdentity(MIRIdentity value) { return _addLink(L_IDENTITY, value); }
	public MIRConcreteType getDerivedFromConcreteType() { return (MIRConcreteType) _getLink(L_DERIVED_FROM_CONCRETE_TYPE); }
	/**
	 * This overload takes the declared MIRConcreteType. An argument typed as MIRType goes to the
	 * next overload instead, whose cast throws ClassCastException for a type that is not concrete.
	 */
	public boolean addDerivedFromConcreteType(MIRConcreteType value) { return _addLink(L_DERIVED_FROM_CONCRETE_TYPE, value); }
	/** For a type held as a MIRType; it must be a concrete type. */
	public boolean addDerivedFromConcreteType(MIRType value) { return addDerivedFromConcreteType((MIRConcreteType) value); }
	/**
	 * The link is single-valued, so this clears it without naming the base type.
	 */
	public boolean removeDerivedFromConcreteType() { return _removeLinks(L_DERIVED_FROM_CONCRETE_TYPE); }
	/** Similar as concrete types, with the same restrictions. */
	public boolean isSimilar(MIRDerivedType t) {
		// This overloads MIRConcreteType.isSimilar rather than overriding it, so the argument's
		// declared type chooses the check: a derived type held as a MIRConcreteType gets only the
		// base comparison. Because && short-circuits, the restriction checks run only after data
		// type, length and scale agree.
		return super.isSimilar(t) && getInitialValue().equals(t.getInitialValue()) && getLowerBound().equals(t.getLowerBound())
				&& getUpperBound().equals(t.getUpperBound()) && getLowerBoundExclusive() == t.getLowerBoundExclusive()
				&& getUpperBoundExclusive() == t.getUpperBoundExclusive() && getPattern().equals(t.getPattern())
				&& getNativeLogicalDataType().equals(t.getNativeLogicalDataType()) && getUserDataType() == t.getUserDataType();
	}
}
