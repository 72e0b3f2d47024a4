/*
 * Stores a column identity's sequence settings as strings, plus a boolean cycle flag, and links
 * the identity to a derived type. isSimilar compares the settings one by one.
 */
package MITI.sdk;

public class MIRIdentity extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRIdentity.class, 154, MIRModelObject.META);
	/**
	 * The empty-string defaults make String the value class for these settings; only Cycle uses
	 * Boolean.
	 */
	static final MIRMetaAttribute A_CACHE = META.attribute(208, "Cache", "");
	static final MIRMetaAttribute A_CYCLE = META.attribute(209, "Cycle", false);
	static final MIRMetaAttribute A_INCREMENT_VALUE = META.attribute(210, "IncrementValue", "");
	static final MIRMetaAttribute A_MAXIMUM_VALUE = META.attribute(211, "MaximumValue", "");
	static final MIRMetaAttribute A_MINIMUM_VALUE = META.attribute(212, "MinimumValue", "");
	static final MIRMetaAttribute A_START_VALUE = META.attribute(213, "StartValue", "");
	static final MIRMetaLink L_DERIVED_TYPE = META.link(414, "DerivedType", 5, false, 2, "Identity");

	public String getCache() { return (String) _getAttribute(A_CACHE); }
	public void setCache(String value) { _setAttribute(A_CACHE, value); }
	public boolean getCycle() { return (Boolean) _getAttribute(A_CYCLE); }
	public void setCycle(boolean value) { _setAttribute(A_CYCLE, value); }
	public String getIncrementValue() { return (String) _getAttribute(A_INCREMENT_VALUE); }
	public void setIncrementValue(String value) { _setAttribute(A_INCREMENT_VALUE, value); }
	public String getMaximumValue() { return (String) _getAttribute(A_MAXIMUM_VALUE); }
	public void setMaximumValue(String value) { _setAttribute(A_MAXIMUM_VALUE, value); }
	public String getMinimumValue() { return (String) _getAttribute(A_MINIMUM_VALUE); }
	public void setMinimumValue(String value) { _setAttribute(A_MINIMUM_VALUE, value); }
	public String getStartValue() { return (String) _getAttribute(A_START_VALUE); }
	public void setStartValue(String value) { _setAttribute(A_START_VALUE, value); }
	/**
	 * Compares start, increment, minimum, maximum, cycle and cache, using equals or ==, and stops
	 * at the first difference; the derived-type link is not compared. Example: both objects have
	 * start "1" and increment "1" but caches "20" and "". Every test runs, only the last one
	 * fails, and the result is false.
	 */
	public boolean isSimilar(MIRIdentity i) {
		return getStartValue().equals(i.getStartValue()) && getIncrementValue().equals(i.getIncrementValue())
				&& getMinimumValue().equals(i.getMinimumValue()) && getMaximumValue().equals(i.getMaximumValue())
				&& getCycle() == i.getCycle() && getCache().equals(i.getCache());
	}
}
