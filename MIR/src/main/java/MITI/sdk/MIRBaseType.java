/*
 * Concrete base type with an empty constructor and a copy constructor that fills the new object
 * through setFrom.
 */
package MITI.sdk;

public class MIRBaseType extends MIRConcreteType {
	static final MIRMetaClass META = new MIRMetaClass(MIRBaseType.class, 4, MIRConcreteType.META);

	public MIRBaseType() {
	}

	public MIRBaseType(MIRBaseType source) {
		setFrom(source);
	}

	public boolean isSimilar(MIRBaseType t) { return super.isSimilar(t); }
}
