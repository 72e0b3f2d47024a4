/*
 * Abstract base that adds system version numbers, a system type string, a store type and an older
 * system-type string to packages, all kept as attributes. Each getter casts or unboxes what
 * _getAttribute returns. The store-type attribute is declared with MIRStoreType.NAMES, the same
 * array MIRStoreType.toString and parseString hand to MIRElementType.
 */
package MITI.sdk;

public abstract class MIRSystemPackage extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRSystemPackage.class, 267, MIRPackage.META);
	/**
	 * The version is kept as three separate int attributes, major, minor and release, not as one
	 * string.
	 */
	static final MIRMetaAttribute A_SYSTEM_MAJOR_VERSION = META.attribute(15, "SystemMajorVersion", 0);
	static final MIRMetaAttribute A_SYSTEM_MINOR_VERSION = META.attribute(16, "SystemMinorVersion", 0);
	static final MIRMetaAttribute A_SYSTEM_RELEASE_VERSION = META.attribute(17, "SystemReleaseVersion", 0);
	static final MIRMetaAttribute A_SYSTEM_TYPE = META.attribute(18, "SystemType", "");
	/**
	 * Declared with a (byte) 0 literal and MIRStoreType.NAMES, so it is the only attribute here
	 * given a list of value names.
	 */
	static final MIRMetaAttribute A_STORE_TYPE = META.attribute(19, "StoreType", (byte) 0, MIRStoreType.NAMES);
	static final MIRMetaAttribute A_SYSTEM_TYPE_OLD = META.attribute(20, "SystemTypeOld", "");

	/**
	 * Unboxes an Integer, so a null stored value would throw NullPointerException; the minor and
	 * release getters behave alike.
	 */
	public int getSystemMajorVersion() { return (Integer) _getAttribute(A_SYSTEM_MAJOR_VERSION); }
	public void setSystemMajorVersion(int value) { _setAttribute(A_SYSTEM_MAJOR_VERSION, value); }
	public int getSystemMinorVersion() { return (Integer) _getAttribute(A_SYSTEM_MINOR_VERSION); }
	public void setSystemMinorVersion(int value) { _setAttribute(A_SYSTEM_MINOR_VERSION, value); }
	public int getSystemReleaseVersion() { return (Integer) _getAttribute(A_SYSTEM_RELEASE_VERSION); }
	public void setSystemReleaseVersion(int value) { _setAttribute(A_SYSTEM_RELEASE_VERSION, value); }
	public String getSystemType() { return (String) _getAttribute(A_SYSTEM_TYPE); }
	public void setSystemType(String value) { _setAttribute(A_SYSTEM_TYPE, value); }
	/**
	 * Returns the raw byte; MIRStoreType.toString gives the name from the same NAMES array.
	 */
	public byte getStoreType() { return (Byte) _getAttribute(A_STORE_TYPE); }
	public void setStoreType(byte value) { _setAttribute(A_STORE_TYPE, value); }
	/**
	 * Casts the SystemTypeOld attribute to String, kept apart from SystemType.
	 */
	public String getSystemTypeOld() { return (String) _getAttribute(A_SYSTEM_TYPE_OLD); }
	public void setSystemTypeOld(String value) { _setAttribute(A_SYSTEM_TYPE_OLD, value); }
}
