/*
 * A type that stands for another type through its single Type link.
 */
package MITI.sdk;

public class MIRAliasType extends MIRType {
	static final MIRMetaClass META = new MIRMetaClass(MIRAliasType.class, 6, MIRType.META);
	static final MIRMetaLink L_TYPE = META.link(62, "Type", 3, false, 0, "AliasType");

	public MIRType getType() { return (MIRType) _getLink(L_TYPE); }
	/**
	 * Follows chains of aliases: for an alias of an alias of a base type, the result is that base
	 * type's own actual type. A missing Type link yields null.
	 */
	@Override
	public MIRType getActualType() { return getType() == null ? null : getType().getActualType(); }
}
