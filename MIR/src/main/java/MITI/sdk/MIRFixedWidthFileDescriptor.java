/*
 * Fixed-width flat file descriptor (code 326) adding prefix and suffix lengths as int attributes
 * registered with 0.
 */
package MITI.sdk;

public class MIRFixedWidthFileDescriptor extends MIRFlatFileDescriptor {
	static final MIRMetaClass META = new MIRMetaClass(MIRFixedWidthFileDescriptor.class, 326, MIRFlatFileDescriptor.META);
	static final MIRMetaAttribute A_PREFIX_LENGTH = META.attribute(158, "PrefixLength", 0);
	static final MIRMetaAttribute A_SUFFIX_LENGTH = META.attribute(159, "SuffixLength", 0);

	public MIRFixedWidthFileDescriptor() {
	}

	/**
	 * Builds a new descriptor from an existing one through setFrom, a base-class call.
	 */
	public MIRFixedWidthFileDescriptor(MIRFixedWidthFileDescriptor source) {
		setFrom(source);
	}

	public int getPrefixLength() { return (Integer) _getAttribute(A_PREFIX_LENGTH); }
	public void setPrefixLength(int value) { _setAttribute(A_PREFIX_LENGTH, value); }
	public int getSuffixLength() { return (Integer) _getAttribute(A_SUFFIX_LENGTH); }
	public void setSuffixLength(int value) { _setAttribute(A_SUFFIX_LENGTH, value); }
}
