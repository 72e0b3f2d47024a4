/*
 * A key that can be flagged unique and can be the primary key of a class; many foreign keys can
 * refer to it.
 */
package MITI.sdk;

public class MIRCandidateKey extends MIRKey {
	static final MIRMetaClass META = new MIRMetaClass(MIRCandidateKey.class, 21, MIRKey.META);
	static final MIRMetaAttribute A_UNIQUE_KEY = META.attribute(60, "UniqueKey", false);
	static final MIRMetaLink L_FOREIGN_KEY = META.link(120, "ForeignKey", 22, true, 0, "CandidateKey");
	/**
	 * Single-valued on both ends: MIRClass's PrimaryCandidateKey link names PrimaryOfClass as its
	 * opposite, so the pairing is one-to-one.
	 */
	static final MIRMetaLink L_PRIMARY_OF_CLASS = META.link(121, "PrimaryOfClass", 13, false, 0, "PrimaryCandidateKey");

	public boolean getUniqueKey() { return (Boolean) _getAttribute(A_UNIQUE_KEY); }
	public void setUniqueKey(boolean value) { _setAttribute(A_UNIQUE_KEY, value); }
	public boolean addForeignKey(MIRForeignKey value) { return _addLink(L_FOREIGN_KEY, value); }
	public MIRClass getPrimaryOfClass() { return (MIRClass) _getLink(L_PRIMARY_OF_CLASS); }
	public boolean addPrimaryOfClass(MIRClass value) { return _addLink(L_PRIMARY_OF_CLASS, value); }
}
