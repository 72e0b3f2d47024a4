/*
 * Feature subtype whose only member is its own metaclass registration.
 */
package MITI.sdk;

public class MIRQueryFilter extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryFilter.class, 333, MIRFeature.META);
}
