/*
 * A feature with a byte Usage attribute defaulting to 0, plus a copy constructor that hands an
 * existing attribute to setFrom.
 */
package MITI.sdk;

public class MIRDataAttribute extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRDataAttribute.class, 105, MIRFeature.META);
	static final MIRMetaAttribute A_USAGE = META.attribute(131, "Usage", (byte) 0);

	public MIRDataAttribute() {
	}

	public MIRDataAttribute(MIRDataAttribute source) {
		setFrom(source);
	}

	public void setUsage(byte value) { _setAttribute(A_USAGE, value); }
}
