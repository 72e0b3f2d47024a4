/*
 * A class diagram with a byte Notation and a single link through which it can serve as the default
 * diagram of a design package; the opposite end is named DefaultDiagram.
 */
package MITI.sdk;

public class MIRClassDiagram extends MIRDiagram {
	static final MIRMetaClass META = new MIRMetaClass(MIRClassDiagram.class, 11, MIRDiagram.META);
	static final MIRMetaAttribute A_NOTATION = META.attribute(43, "Notation", (byte) 0);
	static final MIRMetaLink L_DEFAULT_OF_DESIGN_PACKAGE = META.link(70, "DefaultOfDesignPackage", 9, false, 0, "DefaultDiagram");

	public void setNotation(byte value) { _setAttribute(A_NOTATION, value); }
	public boolean addDefaultOfDesignPackage(MIRDesignPackage value) { return _addLink(L_DEFAULT_OF_DESIGN_PACKAGE, value); }
}
